/*
 * Describes a mailing status by code, id, name, entity status and custom fields.
 */
package com.dorlelio.finnzer.data.model.response

data class MailingStatus(
    val code: String,
    val customFields: CustomFieldsX1,
    val entityStatus: String,
    val id: String,
    val name: String
)
