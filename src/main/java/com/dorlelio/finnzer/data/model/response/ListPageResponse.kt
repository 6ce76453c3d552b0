/*
 * Wraps one page of a list response with its status, message and paging metadata.
 */
package com.dorlelio.finnzer.data.model.response

data class ListPageResponse(val status: String, val message: String,
                       val data: Data
) {
    /**
     * content is an untyped List<Any>, so callers must cast its items, and sort may be null.
     */
    data class Data(val content: List<Any>,
               val last: Boolean, val totalPages: Int, val totalElements: Long, val first: Boolean, val size: Long,
               val number: Long, val sort: Any?, val numberOfElements: Long
    )
}
