/*
 * Carries a payment link together with its message and status text.
 */
package com.dorlelio.finnzer.data.model.response

data class GenerateLinkResponse(
    val message: String,
    val paymentLink: String,
    val status: String
)
