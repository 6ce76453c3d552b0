/*
 * Holds one status entry with audit fields; its data-class equality and copy use all fourteen
 * constructor properties.
 */
package com.dorlelio.finnzer.data.model.response

/**
 * Fields typed Any accept any non-null value, so callers must check or cast before use.
 */
data class ApprovalStatus(
    val code: String,
    val createdBy: String,
    val createdDatetime: Long,
    val customFields: CustomFields,
    val description: String,
    val descriptionI18nKey: Any,
    val entityStatus: String,
    val id: String,
    val isSystemProfile: Any,
    val name: String,
    val sortOrder: Any,
    val updatedBy: String,
    val updatedDatetime: Long,
    val version: Any
)
