/*
 * Immutable holder for one procurement entry; only remarks is nullable, amount is a Double.
 */
package com.dorlelio.finnzer.data.model.response

data class ProcurementListItem(
    val supplier: String,
    val store: String,
    val docNumber: String,
    val id: String,
    val remarks: String?,
    val docStatus: String,
    val dateTime: String,
    val amount: Double,
)
