/*
 * Holds one country record from a response, including its audit fields and a version number.
 */
package com.dorlelio.finnzer.data.model.response

/**
 * descriptionI18nKey and isdCode are typed Any, so callers must cast them before use.
 */
data class Countrys(
    val code: String,
    val createdBy: String,
    val createdDatetime: Long,
    val customFields: CustomFieldsXXXXXX,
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
