/*
 * Holds a status and message along with an image UUID string.
 */
package com.dorlelio.finnzer.data.model.response

data class QrResponse(
    val message: String,
    val qrImageUuid: String,
    val status: String
)
