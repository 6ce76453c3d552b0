/*
 * Immutable invoice record with total and pending amounts, customer contact details, status fields
 * and a PDF path typed as Any.
 */
package com.dorlelio.finnzer.data.model.response

data class ContentInv(
    val amount: Double,
    val customerName: String,
    val dateTime: String,
    val id: String,
    val invoiceNumber: String,
    val message: String,
    val paymentStatus: String,
    val pdfPath: Any,
    val status: String,
    val pendingAmount: Double,
    val customerEmail: String,
    val customerPhone: String,
)
