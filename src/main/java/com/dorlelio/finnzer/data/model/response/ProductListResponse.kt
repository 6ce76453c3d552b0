/*
 * Paged list of Product items with position and count fields; sort is typed Any.
 */
package com.dorlelio.finnzer.data.model.response

data class ProductListResponse(
    val content: List<Product>,
    val first: Boolean,
    val last: Boolean,
    val number: Int,
    val numberOfElements: Int,
    val size: Int,
    val sort: Any,
    val totalElements: Int,
    val totalPages: Int
)
