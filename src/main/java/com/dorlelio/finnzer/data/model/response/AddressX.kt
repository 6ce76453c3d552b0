/*
 * Holds one address record from a response: street lines, nested city, country and state values,
 * contact details, audit user and timestamp fields, and a version number, all read-only and set
 * once through the constructor.
 */
package com.dorlelio.finnzer.data.model.response

/**
 * Equality, hashing and copy cover every listed property; fields typed Any can hold a value of any
 * type, so callers must check its type before use.
 */
data class AddressX(
    val additionalNumber: Any,
    val addressLine1: String,
    val addressLine2: String,
    val buildingNumber: Any,
    val city: CityX,
    val country: CountryXXXXXXX,
    val createdBy: String,
    val createdDatetime: Long,
    val customFields: CustomFieldsXXXXXXXXXXXXXXXXXXXXXXXXXXXX,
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
    val state: StateXXX,
    val type: TypeXX,
    val updatedBy: String,
    val updatedDatetime: Long,
    val version: Int,
    val webSite: Any
)
