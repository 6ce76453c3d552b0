/*
 * Carries an error code, an error description and a message, all as non-null strings.
 */
package com.dorlelio.finnzer.data.model.response

data class NotificationReadResponse(
    val errorCode: String,
    val errorDescription: String,
    val message: String
)
