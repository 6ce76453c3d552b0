/*
 * Carries the same fields as InvoicereceiptSummaryMTD; only the type of customFields differs.
 */
package com.dorlelio.finnzer.data.model.response

/**
 * This is a plain class, so equality is by reference and no copy() is generated.
 */
class InvoicereceiptSummaryYTD(val createdBy: Any, val createdDatetime: Any,
                               val customFields: CustomFieldsXXXG, val entityStatus: Any, val filter: String,
                               val id: Any, val invoiceAmount: Double, val isSystemProfile: Boolean, val orgCode: Any,
                               val orgId: Any, val orgName: Any, val receiptAmount: Double, val updatedBy: Any,
                               val updatedDatetime: Any, val version: Int)
