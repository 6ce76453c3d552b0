/*
 * Holds a detailed profile type with the same fields as ProfileType, except that customFields uses
 * ProfileTypeDetailCustomFields.
 */
package com.dorlelio.finnzer.data.model.response

/**
 * Every property is non-null, and the three Any-typed properties need type checks before use.
 */
data class ProfileTypeDetail(
    val code: String,
    val createdBy: String,
    val createdDatetime: Long,
    val customFields: ProfileTypeDetailCustomFields,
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
