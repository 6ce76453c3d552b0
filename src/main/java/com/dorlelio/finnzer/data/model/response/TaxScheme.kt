/*
 * Describes one tax scheme record with its code, name, country, custom fields, status, version and
 * audit fields.
 */
package com.dorlelio.finnzer.data.model.response

/**
 * descriptionI18nKey is typed Any, so readers must check its runtime type before using it.
 */
data class TaxScheme(
    val code: String,
    val country: Country,
    val createdBy: String,
    val createdDatetime: Long,
    val customFields: CustomFieldsX,
    val description: String,
    val descriptionI18nKey: Any,
    val entityStatus: String,
    val id: String,
    val isSystemProfile: Boolean,
    val name: String,
    val updatedBy: String,
    val updatedDatetime: Long,
    val version: Int
)
