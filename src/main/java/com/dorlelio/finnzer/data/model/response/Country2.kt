/*
 * Holds one country record as an immutable data class, with audit fields (creator, updater and
 * Long timestamps) and a version number.
 */
package com.dorlelio.finnzer.data.model.response

/**
 * descriptionI18nKey and isdCode are typed Any, so they accept any value; equality and copy cover
 * all fifteen properties.
 */
data class Country2(
    val code: String,
    val createdBy: String,
    val createdDatetime: Long,
    val customFields: CountryCustomFields,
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
