/*
 * Pairs a collection request id with its PaymentStatus value.
 */
package com.dorlelio.finnzer.data.model.response

data class TrackPaymentStatusResponse(
    val collectionRequestId: String,
    val paymentStatus: PaymentStatus
)
