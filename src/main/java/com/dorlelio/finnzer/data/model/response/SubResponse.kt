/*
 * Describes one page of results: the Content items plus page number, size, element and page counts
 * and first and last flags.
 */
package com.dorlelio.finnzer.data.model.response

data class SubResponse(
    val content: List<Content>,
    val first: Boolean,
    val last: Boolean,
    val number: Int,
    val numberOfElements: Int,
    val size: Int,
    val sort: Any,
    val totalElements: Int,
    val totalPages: Int
)
