/*
 * Holds a status and message along with a list of per-date receipt summaries.
 */
package com.dorlelio.finnzer.data.model.response

data class RecepietListResponse(
    val message: String,
    val receiptValue: List<ReceiptValue>,
    val status: String
)
