/*
 * Holds one country record from a response, with identity, naming, dial code, status and audit
 * timestamps, as an immutable value.
 */
package com.dorlelio.finnzer.data.model.response

/**
 * descriptionI18nKey and isdCode are typed Any, so callers must check their runtime type before
 * use; equality compares all fifteen fields.
 */
data class Country3(
    val code: String,
    val createdBy: String,
    val createdDatetime: Long,
    val customFields: CustomFieldValues,
    val description: String,
    val descriptionI18nKey: Any,
    val entityStatus: String,
    val id: String,
    val isSystemProfile: Boolean,
    val isdCode: Any,
    val name: String,
    val nationality: String,
    val updatedBy: String,
    val updatedDatetime: Long,
    val version: Int
)
