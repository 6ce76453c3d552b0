/*
 * Holds one person customer record as an immutable value, with name, contact, audit and version
 * details plus nested custom-field and organization objects.
 */
package com.dorlelio.finnzer.data.model.response

/**
 * As a data class, equals, hashCode, toString and copy cover every listed property. The many
 * Any-typed fields get no type checking, so callers must test or cast them before use.
 */
data class PersonCustomer(
    val addField1: Any,
    val addField2: Any,
    val addField3: Any,
    val addField4: Any,
    val addField5: Any,
    val age: Any,
    val ageUom: Any,
    val contactName: Any,
    val createdBy: String,
    val createdDatetime: Long,
    val customFields: CustomFields2,
    val designation: Any,
    val dob: Any,
    val email: String,
    val entityStatus: String,
    val extension: Any,
    val fax: Any,
    val firstName: String,
    val gender: Any,
    val id: String,
    val isSystemProfile: Boolean,
    val lastName: String,
    val middleName: Any,
    val mobileNo: Any,
    val organization: OrganizationX,
    val others: Any,
    val personName: String,
    val phone: String,
    val preferredLanguage: Any,
    val skypeId: Any,
    val title: Any,
    val updatedBy: String,
    val updatedDatetime: Long,
    val version: Int
)
