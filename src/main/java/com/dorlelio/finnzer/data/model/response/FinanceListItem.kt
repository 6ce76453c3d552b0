/*
 * Holds one finance record: amount, document number, date and status, plus an optional supplier,
 * customer or bank.
 */
package com.dorlelio.finnzer.data.model.response

import java.io.Serializable

data class FinanceListItem(
    val id: String,
    val amount: Double,
    val docNumber: String,
    val docDate: String,
    val docStatus: String,
    val supplier: String?,
    val customer: String?,
    val bank: String?
): Serializable
