/*
 * Holds a currency's code, id, name and symbol as strings.
 */
package com.dorlelio.finnzer.data.model.response

data class DefaultCurrency(
    val currencyCode: String,
    val currencyId: String,
    val currencyName: String,
    val currencySymbol: String
)
