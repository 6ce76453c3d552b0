/*
 * Holds one state record from a response, with its country, custom fields, version and who created
 * and last updated it and when.
 */
package com.dorlelio.finnzer.data.model.response

/**
 * As a data class, equality, hashCode and copy use all fourteen properties; description and
 * descriptionI18nKey are typed Any, so they accept any value.
 */
data class StateXX(
    val code: String,
    val country: CountryXXXXXX,
    val createdBy: String,
    val createdDatetime: Long,
    val customFields: CustomFieldsXXXXXXXXXXXXXXXXXXXXXXXXXX,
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
