/*
 * Has the same fifteen properties as Country, but types customFields as CustomFieldsXXXXXXXX;
 * descriptionI18nKey and isdCode are typed Any, so they accept any non-null value.
 */
package com.dorlelio.finnzer.data.model.response

data class CountryX(
    val code: String,
    val createdBy: String,
    val createdDatetime: Long,
    val customFields: CustomFieldsXXXXXXXX,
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
