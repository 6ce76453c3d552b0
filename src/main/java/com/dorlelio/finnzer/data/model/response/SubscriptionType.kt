/*
 * Holds one subscription type's code, name, sort order, audit stamps and custom fields as an
 * immutable value.
 */
package com.dorlelio.finnzer.data.model.response

/**
 * Fields declared Any take any non-null value, with no narrower type fixed.
 */
data class SubscriptionType(
    val code: String,
    val createdBy: String,
    val createdDatetime: Long,
    val customFields: CustomFieldsXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX,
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
