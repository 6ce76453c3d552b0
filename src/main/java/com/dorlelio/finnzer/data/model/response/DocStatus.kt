/*
 * Describes one document status entry: code, name, description, custom fields, creator and
 * updater, and timestamps.
 */
package com.dorlelio.finnzer.data.model.response

/**
 * Several fields are typed Any, so callers must cast them before use.
 */
data class DocStatus(
    val code: String,
    val createdBy: String,
    val createdDatetime: Long,
    val customFields: CustomFields7,
    val description: String,
    val descriptionI18nKey: Any,
    val entityStatus: String,
    val id: String,
    val isSystemProfile: Any,
    val name: String,
    val sortOrder: Any,
    val updatedBy: String,
    val updatedDatetime: Long,
    val version: Any
)
