/*
 * Holds one customer record as an immutable data class, grouping identity, contact, audit and
 * status fields with nested types such as Organization, PersonCustomer and Status.
 */
package com.dorlelio.finnzer.data.model.response

/**
 * Only customerName is nullable; Any-typed properties take any non-null value, and equals,
 * hashCode and copy cover every listed property.
 */
data class Customers(
    val addresses: List<Addresse>,
    val category: Any,
    val code: String,
    val corporateCustomer: Any,
    val createdBy: String,
    val createdDatetime: Long,
    val currency: Any,
    val customFields: CustomFieldsXXXXX,
    val customerCode: String,
    val customerEmail: String,
    val customerName: String?,
    val customerPhone: String,
    val customerSource: Any,
    val description: String,
    val descriptionI18nKey: Any,
    val entityStatus: String,
    val featureCode: Any,
    val `group`: Any,
    val id: String,
    val isSystemProfile: Boolean,
    val logoUuid: Any,
    val name: String,
    val organization: Organization,
    val personCustomer: PersonCustomer,
    val status: Status,
    val taxNumber: Any,
    val type: TypeXXX,
    val updatedBy: String,
    val updatedDatetime: Long,
    val vatNumber: Any,
    val version: Int
)
