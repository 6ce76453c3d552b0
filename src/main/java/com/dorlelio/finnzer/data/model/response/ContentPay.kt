/*
 * Payment document tied to an invoiceId; Serializable, with nullable amount, date, email and
 * phone.
 */
package com.dorlelio.finnzer.data.model.response

import java.io.Serializable

data class ContentPay(
    val amount: Double?,
    val customerName: String,
    val docDate: String?,
    val docNumber: String,
    val docStatus: String,
    val email: String?,
    val phone: String?,
    val invoiceId: String
):Serializable
