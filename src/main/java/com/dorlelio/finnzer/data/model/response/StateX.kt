/*
 * Holds one state record with the same fields as State; only the types of country and customFields
 * differ.
 */
package com.dorlelio.finnzer.data.model.response

/**
 * The generated equals, hashCode and copy use all fourteen constructor properties.
 */
data class StateX(
    val code: String,
    val country: CountryXXX,
    val createdBy: String,
    val createdDatetime: Long,
    val customFields: CustomFieldsXXXXXXXXXXXXX,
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
