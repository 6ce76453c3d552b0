/*
 * Pairs a string-to-string criteria map with a spec name in one immutable value.
 */
package com.dorlelio.finnzer.data.model.request

data class ListPageRequest(
    val criteria: HashMap<String,String>,
    val specName :String
)
