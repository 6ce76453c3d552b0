/*
 * Describes one tax profile of an organization, linking a tax number to its tax scheme, with
 * creator, updater, timestamps, status and version fields.
 */
package com.dorlelio.finnzer.data.model.response

data class OrganizationTaxProfile(
    val createdBy: String,
    val createdDatetime: Long,
    val customFields: CustomFieldsXXXXXXXXXXXXXXXXXXX,
    val entityStatus: String,
    val id: String,
    val isSystemProfile: Boolean,
    val taxNumber: String,
    val taxScheme: TaxSchemes,
    val updatedBy: String,
    val updatedDatetime: Long,
    val version: Int
)
