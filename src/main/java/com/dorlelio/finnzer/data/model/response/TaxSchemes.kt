/*
 * Holds one tax scheme record as an immutable value, with audit fields and a version alongside its
 * code and name.
 */
package com.dorlelio.finnzer.data.model.response

/**
 * The timestamps are Long values, while descriptionI18nKey is typed Any and must be cast before
 * use.
 */
data class TaxSchemes(
    val code: String,
    val country: CountryXXXX,
    val createdBy: String,
    val createdDatetime: Long,
    val customFields: CustomFieldsXXXXXXXXXXXXXXXXXXXXX,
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
