/*
 * Holds one state record as an immutable value, with its country, custom fields, audit fields and
 * version.
 */
package com.dorlelio.finnzer.data.model.response

/**
 * The description and descriptionI18nKey properties are typed Any, so callers must check their
 * type before using them.
 */
data class State(
    val code: String,
    val country: CountryX,
    val createdBy: String,
    val createdDatetime: Long,
    val customFields: CustomFieldsXXXXXXXXX,
    val description: Any,
    val descriptionI18nKey: Any,
    val entityStatus: String,
    val id: String,
    val isSystemProfile: Boolean,
    val name: String,
    val updatedBy: String,
    val updatedDatetime: Long,
    val version: Int
)
