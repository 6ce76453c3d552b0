/*
 * Holds the same fifteen country properties as Country2; only customFields differs, typed as
 * CountryExtendedCustomFields.
 */
package com.dorlelio.finnzer.data.model.response

/**
 * Equality, hashCode and copy use every constructor property, so two instances that differ only in
 * version are not equal.
 */
data class CountryExtended(
    val code: String,
    val createdBy: String,
    val createdDatetime: Long,
    val customFields: CountryExtendedCustomFields,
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
