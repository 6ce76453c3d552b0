/*
 * Holds one city record as an immutable value, with nested country, state and custom-field objects
 * plus audit timestamps and a version.
 */
package com.dorlelio.finnzer.data.model.response

/**
 * Generated equality covers all fifteen properties; the description fields are typed Any and
 * accept any non-null value.
 */
data class City(
    val code: String,
    val country: Countrys,
    val createdBy: String,
    val createdDatetime: Long,
    val customFields: CityCustomFields,
    val description: Any,
    val descriptionI18nKey: Any,
    val entityStatus: String,
    val id: String,
    val isSystemProfile: Boolean,
    val name: String,
    val state: State,
    val updatedBy: String,
    val updatedDatetime: Long,
    val version: Int
)
