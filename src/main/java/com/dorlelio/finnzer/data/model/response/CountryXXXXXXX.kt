/*
 * Holds one country record from a response, with audit fields, entity status, a system-profile
 * flag, a version and custom fields.
 */
package com.dorlelio.finnzer.data.model.response

/**
 * Every property is non-null; as a data class, equals, hashCode and copy use all fifteen
 * properties.
 */
data class CountryXXXXXXX(
    val code: String,
    val createdBy: String,
    val createdDatetime: Long,
    val customFields: CustomFieldsXXXXXXXXXXXXXXXXXXXXXXXXXXX,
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
