/*
 * Pairs an untyped content list with a last flag; check element types before use.
 */
package com.dorlelio.finnzer.data.model.response

data class SalesListPageResponse(
    val content: List<Any>,
    val last: Boolean
)
