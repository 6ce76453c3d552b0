/*
 * Holds the same state fields as StateXX but nests CountryXXXXXXXX and a different custom-fields
 * type.
 */
package com.dorlelio.finnzer.data.model.response

/**
 * None of the properties are nullable, and all fourteen take part in equality and copy.
 */
data class StateXXX(
    val code: String,
    val country: CountryXXXXXXXX,
    val createdBy: String,
    val createdDatetime: Long,
    val customFields: CustomFieldsXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX,
    val description: Any,
    val descriptionI18nKey: Any,
    val entityStatus: String,
    val id: String,
    val isSystemProfile: Boolean,
    val name: String,
    val updatedBy: String,
    val updatedDatetime: Long,
    val version: Int
)
