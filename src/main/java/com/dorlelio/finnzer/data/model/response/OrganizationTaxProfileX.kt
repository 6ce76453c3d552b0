/*
 * Holds one tax profile: tax number, scheme, system-profile flag, status, version, and who created
 * and last updated it, with Long timestamps.
 */
package com.dorlelio.finnzer.data.model.response

data class OrganizationTaxProfileX(
    val createdBy: String,
    val createdDatetime: Long,
    val customFields: CustomFieldsXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX,
    val entityStatus: String,
    val id: String,
    val isSystemProfile: Boolean,
    val taxNumber: String,
    val taxScheme: TaxSchemeX,
    val updatedBy: String,
    val updatedDatetime: Long,
    val version: Int
)
