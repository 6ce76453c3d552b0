/*
 * Mirrors TaxScheme field for field but nests TaxSchemeCountry and TaxSchemeCustomFields instead
 * of Country and CustomFieldsX.
 */
package com.dorlelio.finnzer.data.model.response

/**
 * Unlike TaxResponse, it does not implement Serializable, so it cannot be put through Java
 * serialization as is.
 */
data class TaxSchemeX(
    val code: String,
    val country: TaxSchemeCountry,
    val createdBy: String,
    val createdDatetime: Long,
    val customFields: TaxSchemeCustomFields,
    val description: String,
    val descriptionI18nKey: Any,
    val entityStatus: String,
    val id: String,
    val isSystemProfile: Boolean,
    val name: String,
    val updatedBy: String,
    val updatedDatetime: Long,
    val version: Int
)
