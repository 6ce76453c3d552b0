/*
 * Carries a document's line items, its requesting and issuing stores, status and message.
 */
package com.dorlelio.finnzer.data.model.response

data class DocumentItemResponse(
    val status: String,
    val message: String,
    val docNumber: String,
    val requestStore: Store,
    val issueStore: Store,
    val lineItems: List<ListItem>
)
