/*
 * Holds one currency record as a read-only data class; description and descriptionI18nKey are
 * typed Any, so readers must check their type before use.
 */
package com.dorlelio.finnzer.data.model.response

data class CurrencyXX(
    val code: String,
    val createdBy: String,
    val createdDatetime: Long,
    val customFields: CustomFieldsXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX,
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
