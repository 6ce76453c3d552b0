/*
 * Carries the same country fields as CountryXX, differing only in the custom-fields type;
 * descriptionI18nKey and isdCode are typed Any, so readers must cast them before use.
 */
package com.dorlelio.finnzer.data.model.response

data class CountryXXX(
    val code: String,
    val createdBy: String,
    val createdDatetime: Long,
    val customFields: CustomFieldsXXXXXXXXXXXX,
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
