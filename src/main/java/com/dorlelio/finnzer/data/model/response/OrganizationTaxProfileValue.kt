/*
 * Reports whether tax is enabled, alongside the tax number and scheme in use.
 */
package com.dorlelio.finnzer.data.model.response

data class OrganizationTaxProfileValue(
    val isTaxEnabled: Boolean,
    val taxNumber: String,
    val taxScheme: TaxScheme
)
