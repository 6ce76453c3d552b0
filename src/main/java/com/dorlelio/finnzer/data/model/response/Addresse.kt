/*
 * Holds one address record as an immutable data class, so equals, hashCode, toString and copy are
 * generated from all its fields.
 */
package com.dorlelio.finnzer.data.model.response

/**
 * Fields typed Any take any non-null value of any type, so callers must check the type before
 * using them.
 */
data class Addresse(
    val additionalNumber: Any,
    val addressLine1: String,
    val addressLine2: Any,
    val buildingNumber: Any,
    val city: Any,
    val country: Any,
    val createdBy: String,
    val createdDatetime: Long,
    val customFields: CustomFieldsXXX,
    val email: Any,
    val entityStatus: String,
    val fax: Any,
    val flatNumber: Any,
    val floorNumber: Any,
    val id: String,
    val isSystemProfile: Boolean,
    val neighborhood: Any,
    val phone: String,
    val pinNumber: Any,
    val postBox: Any,
    val state: Any,
    val type: Type,
    val updatedBy: String,
    val updatedDatetime: Long,
    val version: Int
)
