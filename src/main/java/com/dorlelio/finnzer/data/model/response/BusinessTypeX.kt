/*
 * Holds the same fourteen business type properties as BusinessType, differing only in the type of
 * its customFields property.
 */
package com.dorlelio.finnzer.data.model.response

/**
 * Being a data class, equals, hashCode and copy use all fourteen constructor properties.
 */
data class BusinessTypeX(
    val code: String,
    val createdBy: String,
    val createdDatetime: Long,
    val customFields: CustomFieldsXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX,
    val description: String,
    val descriptionI18nKey: String,
    val entityStatus: String,
    val id: String,
    val isSystemProfile: Any,
    val name: String,
    val sortOrder: Any,
    val updatedBy: String,
    val updatedDatetime: Long,
    val version: Any
)
