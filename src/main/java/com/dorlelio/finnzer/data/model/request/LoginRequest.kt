/*
 * Holds a required mobile and authority string; equality compares both values.
 */
package com.dorlelio.finnzer.data.model.request

data class LoginRequest(
    val mobile: String,
    val authority: String
)
