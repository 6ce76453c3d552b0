/*
 * One invoice status: code, name, id, entity status, custom fields.
 */
package com.dorlelio.finnzer.data.model.response

data class InvoiceStatus(
    val code: String,
    val customFields: CustomFields1,
    val entityStatus: String,
    val id: String,
    val name: String
)
