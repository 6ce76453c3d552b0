/*
 * Immutable holder for two non-null strings, message and status, compared by value.
 */
package com.dorlelio.finnzer.data.model.response

data class SendInvoiceMailResposne(
    val message: String,
    val status: String
)
