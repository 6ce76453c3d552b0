/*
 * Holds one currency record as an immutable value with its code, name, symbol, creation and update
 * stamps, status and version.
 */
package com.dorlelio.finnzer.data.model.response

/**
 * Every property is non-null, and the two description properties accept a value of any type.
 */
data class Currency(
    val code: String,
    val createdBy: String,
    val createdDatetime: Long,
    val customFields: CustomFieldsX,
    val description: Any,
    val descriptionI18nKey: Any,
    val entityStatus: String,
    val id: String,
    val isSystemProfile: Boolean,
    val name: String,
    val symbol: String,
    val updatedBy: String,
    val updatedDatetime: Long,
    val version: Int
)
