/*
 * Holds one country record from a response, with its code, name, nationality, audit users and Long
 * timestamps, status, version and custom fields.
 */
package com.dorlelio.finnzer.data.model.response

/**
 * Equality, hashing and copy cover all fifteen properties; descriptionI18nKey and isdCode are
 * typed Any, so any non-null value fits.
 */
data class CountryXXXXXX(
    val code: String,
    val createdBy: String,
    val createdDatetime: Long,
    val customFields: CustomFieldsXXXXXXXXXXXXXXXXXXXXXXXXX,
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
