/*
 * Immutable payment request result; Java serialization of it also needs Customer to be
 * Serializable.
 */
package com.dorlelio.finnzer.data.model.response

import java.io.Serializable

data class PaymentRequestResponse(
    val amount: Double,
    val customer: Customer,
    val docDate: String,
    val docNumber: String,
    val invoiceId: String,
    val message: String,
    val status: String
)
:Serializable
