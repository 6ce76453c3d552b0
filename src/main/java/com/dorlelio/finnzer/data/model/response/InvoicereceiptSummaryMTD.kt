/*
 * Holds one response record that pairs an invoice amount with a receipt amount, along with
 * organisation and audit fields.
 */
package com.dorlelio.finnzer.data.model.response

/**
 * This is a plain class rather than a data class, so instances compare by identity, and the fields
 * typed Any carry values of unspecified type.
 */
class InvoicereceiptSummaryMTD(val createdBy: Any,
                               val createdDatetime: Any,
                               val customFields: CustomFieldsXXG, val entityStatus: Any,
                               val filter: String, val id: Any, val invoiceAmount: Double,
                               val isSystemProfile: Boolean, val orgCode: Any, val orgId: Any,
                               val orgName: Any, val receiptAmount: Double, val updatedBy: Any,
                               val updatedDatetime: Any, val version: Int)
