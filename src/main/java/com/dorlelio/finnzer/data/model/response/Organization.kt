/*
 * Holds one organization record as a response model, grouping its address, business type,
 * contacts, currency, tax profile and custom fields with identity, status, audit and version
 * values, and has no behavior of its own.
 */
package com.dorlelio.finnzer.data.model.response

/**
 * As a data class, its generated equals, hashCode and copy use every property; fields typed Any
 * are non-null Kotlin values that callers must check or cast before use.
 */
data class Organization(
    val address: Address,
    val businessType: BusinessType,
    val code: String,
    val contacts: List<Contact>,
    val createdBy: String,
    val createdDatetime: Long,
    val currency: CurrencyX,
    val customFields: CustomFieldsXXXXXXXXXXXXXXXXXX,
    val description: Any,
    val descriptionI18nKey: Any,
    val disableEditCustomerName: Any,
    val employeeUserMap: Any,
    val enableAcceptBtninTermsandConditions: Boolean,
    val enableMailPopup: Boolean,
    val enableMultiPaymentPlugins: Any,
    val enableOnlyManualNotification: Boolean,
    val entityStatus: String,
    val group: Any,
    val id: String,
    val isServiceAgentEnabled: Any,
    val isSystemProfile: Boolean,
    val licenseNumber: Any,
    val logoUuid: String,
    val name: String,
    val organizationTaxProfile: OrganizationTaxProfile,
    val parentOrgId: Any,
    val rootOrgId: Any,
    val subDomainName: String,
    val timeZone: String,
    val type: Any,
    val updatedBy: String,
    val updatedDatetime: Long,
    val version: Int
)
