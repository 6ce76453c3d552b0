/*
 * Pairs a document id with invoice, mailing and payment status objects.
 */
package com.dorlelio.finnzer.data.model.response

data class InvoicePaymentStatusResponse(
    val documentId: String,
    val invoiceStatus: InvoiceStatus,
    val mailingStatus: MailingStatus,
    val paymentStatus: PaymentStatus1
)
