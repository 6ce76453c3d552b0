/*
 * Read-only holder for one address record, mixing text, Long and Int fields with nested city,
 * country, state, type and custom-field objects.
 */
package com.dorlelio.finnzer.data.model.response

/**
 * No property is nullable, and those typed Any must be cast before use; the generated equals and
 * copy cover every property.
 */
data class Address(
    val additionalNumber: Any,
    val addressLine1: String,
    val addressLine2: String,
    val buildingNumber: Any,
    val city: City,
    val country: CountryXX,
    val createdBy: String,
    val createdDatetime: Long,
    val customFields: CustomFieldsXXXXXXXXXXX,
    val email: String,
    val entityStatus: Any,
    val fax: Any,
    val flatNumber: Any,
    val floorNumber: Any,
    val id: String,
    val isSystemProfile: Boolean,
    val neighborhood: Any,
    val phone: Any,
    val pinNumber: String,
    val postBox: String,
    val state: StateX,
    val type: TypeX,
    val updatedBy: String,
    val updatedDatetime: Long,
    val version: Int,
    val webSite: Any
)
