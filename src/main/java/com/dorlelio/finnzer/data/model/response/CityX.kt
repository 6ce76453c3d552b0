/*
 * Holds the same fifteen fields as City, but nests CityX-specific country, state and custom-field
 * types.
 */
package com.dorlelio.finnzer.data.model.response

/**
 * Every property is non-null, so construction needs a value for each, including both description
 * fields.
 */
data class CityX(
    val code: String,
    val country: CityXCountry,
    val createdBy: String,
    val createdDatetime: Long,
    val customFields: CityXCustomFields,
    val description: Any,
    val descriptionI18nKey: Any,
    val entityStatus: String,
    val id: String,
    val isSystemProfile: Boolean,
    val name: String,
    val state: CityXState,
    val updatedBy: String,
    val updatedDatetime: Long,
    val version: Int
)
