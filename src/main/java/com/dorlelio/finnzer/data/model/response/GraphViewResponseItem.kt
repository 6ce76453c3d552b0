/*
 * Holds one graph entry with a label, invoice and receipt amounts, a system-profile flag and a
 * version; the remaining fields are typed Any, so callers must cast them before use.
 */
package com.dorlelio.finnzer.data.model.response

data class GraphViewResponseItem(
    val filter: Any,
    val id: Any,
    val invoiceAmount: Double,
    val isSystemProfile: Boolean,
    val label: String,
    val orgCode: Any,
    val orgId: Any,
    val orgName: Any,
    val receiptAmount: Double,
    val reportMonth: Any,
    val updatedBy: Any,
    val updatedDatetime: Any,
    val version: Int
)
