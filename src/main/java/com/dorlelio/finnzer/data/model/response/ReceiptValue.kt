/*
 * Holds a receipt count and a text total for one date, and implements Serializable.
 */
package com.dorlelio.finnzer.data.model.response

import java.io.Serializable

data class ReceiptValue(
    val receiptCount: Int,
    val receiptDate: String,
    val receiptTotal: String
): Serializable
