/*
 * Holds a required mobile and OTP string; equality and hashing cover both.
 */
package com.dorlelio.finnzer.data.model.request

data class VerifyOtpRequest(
    val mobile: String,
    val otp: String
)
