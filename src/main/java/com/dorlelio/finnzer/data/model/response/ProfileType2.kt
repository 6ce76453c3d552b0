/*
 * Holds one profile type record, with both timestamps as Long and its custom fields nested in a
 * CustomFields6.
 */
package com.dorlelio.finnzer.data.model.response

/**
 * Four properties are typed Any, so each accepts any non-null value.
 */
data class ProfileType2(
    val code: String,
    val createdBy: String,
    val createdDatetime: Long,
    val customFields: CustomFields6,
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
