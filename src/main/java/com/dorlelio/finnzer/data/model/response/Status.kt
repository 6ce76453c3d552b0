/*
 * Holds one status record with its code, name, description, sort order, creator and updater
 * details and custom fields.
 */
package com.dorlelio.finnzer.data.model.response

/**
 * Fields typed Any carry no type checks, so code that reads them must cast them first.
 */
data class Status(
    val code: String,
    val createdBy: String,
    val createdDatetime: Long,
    val customFields: CustomFields5,
    val description: String,
    val descriptionI18nKey: Any,
    val entityStatus: String,
    val id: String,
    val isSystemProfile: Any,
    val name: String,
    val sortOrder: Int,
    val updatedBy: String,
    val updatedDatetime: Long,
    val version: Any
)
