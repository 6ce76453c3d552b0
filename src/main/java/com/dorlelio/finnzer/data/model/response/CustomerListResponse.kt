/*
 * Wraps a list of CustomerDetails with counts, flags and an untyped sort value; unlike its
 * elements, it is not Serializable.
 */
package com.dorlelio.finnzer.data.model.response

data class CustomerListResponse(
    val content: List<CustomerDetails>,
    val first: Boolean,
    val last: Boolean,
    val number: Int,
    val numberOfElements: Int,
    val size: Int,
    val sort: Any,
    val totalElements: Int,
    val totalPages: Int
)
