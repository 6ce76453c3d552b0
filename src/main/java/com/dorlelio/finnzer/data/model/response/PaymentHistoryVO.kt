/*
 * Holds one payment entry, whose amount, date and description may be null; it implements
 * java.io.Serializable.
 */
package com.dorlelio.finnzer.data.model.response

import java.io.Serializable

data class PaymentHistoryVO(
    val description: Any?,
    val paymentAmount: Double?,
    val paymentDate: String?,
    val paymentNo: Int,
    val paymentStatus: String,
    val paymentType: String
): Serializable
