/*
 * Immutable holder for three non-null strings: error code, description and message.
 */
package com.dorlelio.finnzer.data.model.response

data class SmartLoginResponse(
    val errorCode: String,
    val errorDescription: String,
    val message: String
)
