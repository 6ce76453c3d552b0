/*
 * Holds one contact record as immutable properties; as a data class, its equality, hashing, copy
 * and text form are built from every constructor property, and it nests its custom fields in a
 * ContactCustomFields value.
 */
package com.dorlelio.finnzer.data.model.response

/**
 * Properties typed Any are non-nullable but accept a value of any type, so readers must check the
 * runtime type before use.
 */
data class ContactX(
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
    val customFields: ContactCustomFields,
    val designation: Any,
    val dob: Any,
    val email: Any,
    val entityStatus: Any,
    val extension: Any,
    val fax: Any,
    val firstName: String,
    val gender: Any,
    val id: String,
    val isSystemProfile: Boolean,
    val lastName: Any,
    val middleName: Any,
    val mobileNo: Any,
    val others: Any,
    val personName: String,
    val phone: Any,
    val preferredLanguage: Any,
    val skypeId: Any,
    val title: Any,
    val updatedBy: String,
    val updatedDatetime: Long,
    val version: Int
)
