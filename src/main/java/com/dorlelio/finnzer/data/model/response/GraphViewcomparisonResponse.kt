/*
 * Holds one response record: audit and organisation fields plus the Daily, MTD and YTD
 * invoicereceipt summary objects.
 */
package com.dorlelio.finnzer.data.model.response

/**
 * Fields typed Any carry no compile-time type, so callers must check or cast them before use.
 */
data class GraphViewcomparisonResponse(
    val createdBy: Any,
    val createdDatetime: Any,
    val customFields: CustomFieldsG,
    val entityStatus: Any,
    val id: Any,
    val invoicereceiptSummaryDaily: InvoicereceiptSummaryDaily,
    val invoicereceiptSummaryMTD: InvoicereceiptSummaryMTD,
    val invoicereceiptSummaryYTD: InvoicereceiptSummaryYTD,
    val isSystemProfile: Boolean,
    val orgCode: Any,
    val orgId: Any,
    val orgName: Any,
    val updatedBy: Any,
    val updatedDatetime: Any,
    val version: Int
) {
}
