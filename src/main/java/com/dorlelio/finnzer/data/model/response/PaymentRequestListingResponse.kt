/*
 * Holds one page of ContentPay items plus paging flags and counts; sort is typed only as Any.
 */
package com.dorlelio.finnzer.data.model.response

data class PaymentRequestListingResponse(
    val content: List<ContentPay>,
    val first: Boolean,
    val last: Boolean,
    val number: Int,
    val numberOfElements: Int,
    val size: Int,
    val sort: Any,
    val totalElements: Int,
    val totalPages: Int
)
