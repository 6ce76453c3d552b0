/*
 * Immutable holder for five non-null strings: error details, message, name and reference number.
 */
package com.dorlelio.finnzer.data.model.response

data class SignUpResponse(
    val errorCode: String,
    val errorDescription: String,
    val message: String,
    val name: String,
    val referenceNo: String
)
