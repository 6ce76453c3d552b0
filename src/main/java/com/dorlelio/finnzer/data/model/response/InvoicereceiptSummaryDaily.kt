/*
 * Holds invoice and receipt amounts for a filter, plus organisation and audit fields typed Any.
 */
package com.dorlelio.finnzer.data.model.response

/**
 * As a plain class rather than a data class, it gets no generated equals, toString or copy.
 */
class InvoicereceiptSummaryDaily(
    val createdBy: Any,
    val createdDatetime: Any,
    val customFields: CustomFieldsXG,
    val entityStatus: Any,
    val filter: String,
    val id: Any,
    val invoiceAmount: Double,
    val isSystemProfile: Boolean,
    val orgCode: Any,
    val orgId: Any,
    val orgName: Any,
    val receiptAmount: Double,
    val updatedBy: Any,
    val updatedDatetime: Any,
    val version: Int
)
