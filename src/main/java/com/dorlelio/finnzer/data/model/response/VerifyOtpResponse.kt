/*
 * Carries two token strings alongside an error code, error description and message.
 */
package com.dorlelio.finnzer.data.model.response

data class VerifyOtpResponse(
    val accessToken: String,
    val errorCode: String,
    val errorDescription: String,
    val message: String,
    val token: String
)
