/*
 * Declares an empty class with no properties, so instances carry no data.
 */
package com.dorlelio.finnzer.data.model.request

class Item()
