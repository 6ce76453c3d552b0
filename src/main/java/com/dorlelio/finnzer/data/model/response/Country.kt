/*
 * Holds one country record as an immutable value (code, name, nationality, status and creation and
 * update audit fields), with equality, hashing and copy generated from all fifteen properties.
 */
package com.dorlelio.finnzer.data.model.response

data class Country(
    val code: String,
    val createdBy: String,
    val createdDatetime: Long,
    val customFields: CustomFields,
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
