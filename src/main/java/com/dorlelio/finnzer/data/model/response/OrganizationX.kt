/*
 * Holds one organization record from a response, with its address, business type, contacts,
 * currency, tax profile, custom fields, status flags and audit fields nested as their own types.
 */
package com.dorlelio.finnzer.data.model.response

/**
 * Every property is a read-only, non-null val, so a changed record is made with copy(); equality
 * and hashCode cover all properties, including those typed Any, which compare through their own
 * runtime equals.
 */
data class OrganizationX(
    val address: AddressX,
    val businessType: BusinessTypeX,
    val code: String,
    val contacts: List<ContactX>,
    val createdBy: String,
    val createdDatetime: Long,
    val currency: CurrencyXX,
    val customFields: CustomFields2,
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
    val organizationTaxProfile: OrganizationTaxProfileX,
    val parentOrgId: Any,
    val rootOrgId: Any,
    val subDomainName: String,
    val timeZone: String,
    val type: Any,
    val updatedBy: String,
    val updatedDatetime: Long,
    val version: Int
)
