/*
 * Carries only a message string and an integer status.
 */
package com.dorlelio.finnzer.data.model.response

data class TokenResponse(
    val message: String,
    val status: Int
)
