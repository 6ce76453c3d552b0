/*
 * Pairs the invoice value with its id, a status string and a message.
 */
package com.dorlelio.finnzer.data.model.response

data class CreateInvoiceResponse(
    val invoiceAPIValue: InvoiceAPIValue,
    val message: String,
    val status: String,
    val invoiceId: String
)
