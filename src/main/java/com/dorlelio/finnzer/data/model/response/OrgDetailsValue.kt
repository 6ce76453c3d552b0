/*
 * Pairs an organization's id and name with its default currency.
 */
package com.dorlelio.finnzer.data.model.response

data class OrgDetailsValue(
    val defaultCurrency: DefaultCurrency,
    val name: String,
    val orgId: String
)
