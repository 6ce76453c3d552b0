/*
 * Holds a store query: a where filter, paging values and a search parameter.
 */
package com.dorlelio.finnzer.data.model.request

data class StoreRequest(
    val `where`: String,
    val pageNumber: Int,
    val pageSize: Int,
    val paramMap: ParamMap
) {
    data class ParamMap(
        val searchParam: String
    )
}
