/*
 * Identifies a document by its id together with its document number.
 */
package com.dorlelio.finnzer.data.model.response

data class Document(
    val id: String,
    val docNumber: String
)
