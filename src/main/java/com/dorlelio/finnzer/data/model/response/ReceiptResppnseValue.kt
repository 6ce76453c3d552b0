/*
 * Holds one receipt's amount, customer and identifiers, with a date-time that may be null.
 */
package com.dorlelio.finnzer.data.model.response

data class ReceiptResppnseValue(
    val amount: Double,
    val customerName: String,
    val dateAndTime: String?,
    val receiptId: String,
    val receiptNo: String
)
