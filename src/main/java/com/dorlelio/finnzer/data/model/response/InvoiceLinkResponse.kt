/*
 * Wraps one invoice mail link as a single string field.
 */
package com.dorlelio.finnzer.data.model.response

data class InvoiceLinkResponse(
    val mailLink: String
)
