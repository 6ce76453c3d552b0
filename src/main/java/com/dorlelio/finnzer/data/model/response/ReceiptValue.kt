package com.dorlelio.finnzer.data.model.response

/**
 * receiptTotal is a String while receiptCount is Int, so parse it before any arithmetic.
 */
data class ReceiptValue(
    val receiptCount: Int,
    val receiptDate: String,
    val receiptTotal: String
)
