/*
 * Holds one country record from a response as read-only values: code, names and nationality,
 * creator and updater with their Long timestamps, a status, a version and nested custom fields.
 */
package com.dorlelio.finnzer.data.model.response

data class CountryXX(
    val code: String,
    val createdBy: String,
    val createdDatetime: Long,
    val customFields: CustomFieldsXXXXXXXXXX,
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
