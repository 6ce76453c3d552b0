/*
 * Holds one invoice row; amounts are Double and only customer email and phone may be null.
 */
package com.dorlelio.finnzer.data.model.response

data class Invoice(
    val amount: Double,
    val customerName: String,
    val dateTime: String,
    val id: String,
    val invoiceNumber: String,
    val paymentStatus: String,
    val pendingAmount: Double,
    val customerEmail: String?, // Nullable
    val customerPhone: String? // Nullable
)
