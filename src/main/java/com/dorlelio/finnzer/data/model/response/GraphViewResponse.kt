/*
 * Gives a list of graph view items its own class by extending ArrayList.
 */
package com.dorlelio.finnzer.data.model.response

class GraphViewResponse : ArrayList<GraphViewResponseItem>()
