/*
 * Carries the result of a submission as a status string and a message.
 */
package com.dorlelio.finnzer.data.model.response

data class SubmissionResponse(
    val status: String,
    val message: String
)
