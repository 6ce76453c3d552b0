/*
 * Holds a currency record with the same fields as Currency, except that its custom fields use the
 * CustomFieldsXXXXXXXXXXXXXXXXX type.
 */
package com.dorlelio.finnzer.data.model.response

/**
 * Data class equality compares all fourteen properties, so records that differ only in version or
 * timestamps are not equal.
 */
data class CurrencyX(
    val code: String,
    val createdBy: String,
    val createdDatetime: Long,
    val customFields: CustomFieldsXXXXXXXXXXXXXXXXX,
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
