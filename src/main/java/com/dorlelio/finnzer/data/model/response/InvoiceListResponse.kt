/*
 * One page of invoices: content list, page number, size, totals and first/last flags.
 */
package com.dorlelio.finnzer.data.model.response

data class InvoiceListResponse(
    val content: List<ContentInv>,
    val first: Boolean,
    val last: Boolean,
    val number: Int,
    val numberOfElements: Int,
    val size: Int,
    val sort: Any,
    val totalElements: Int,
    val totalPages: Int
)
