/*
 * Holds one profile type from a response as an immutable value. Data-class equality and copy cover
 * all fourteen properties.
 */
package com.dorlelio.finnzer.data.model.response

/**
 * isSystemProfile, sortOrder and version are typed Any, so callers must check or cast them before
 * use.
 */
data class ProfileType(
    val code: String,
    val createdBy: String,
    val createdDatetime: Long,
    val customFields: ProfileTypeCustomFields,
    val description: String,
    val descriptionI18nKey: String,
    val entityStatus: String,
    val id: String,
    val isSystemProfile: Any,
    val name: String,
    val sortOrder: Any,
    val updatedBy: String,
    val updatedDatetime: Long,
    val version: Any
)
