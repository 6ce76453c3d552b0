/*
 * Reports a notification count as an Int, along with status and message strings.
 */
package com.dorlelio.finnzer.data.model.response

data class NotificationCOuntResponse(
    val count: Int,
    val message: String,
    val status: String
)
