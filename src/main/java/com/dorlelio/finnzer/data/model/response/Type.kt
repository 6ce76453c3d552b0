/*
 * Holds one type record with the same audit fields as TaxSchemes, but with looser types.
 */
package com.dorlelio.finnzer.data.model.response

/**
 * isSystemProfile, sortOrder and version are typed Any here, so reading them needs a cast or type
 * check.
 */
data class Type(
    val code: String,
    val createdBy: String,
    val createdDatetime: Long,
    val customFields: CustomFieldsXXXX,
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
