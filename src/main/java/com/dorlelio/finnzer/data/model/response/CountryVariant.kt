/*
 * Mirrors Country3 field for field, except that customFields holds CustomFieldValuesVariant, so
 * the two classes are not interchangeable.
 */
package com.dorlelio.finnzer.data.model.response

/**
 * As a data class, equals, hashCode and copy cover all fifteen constructor properties, including
 * version and both timestamps.
 */
data class CountryVariant(
    val code: String,
    val createdBy: String,
    val createdDatetime: Long,
    val customFields: CustomFieldValuesVariant,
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
