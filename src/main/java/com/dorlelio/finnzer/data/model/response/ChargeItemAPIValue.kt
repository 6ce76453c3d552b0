/*
 * Carries a named charge amount plus a boolean, inPercentage, stored alongside it.
 */
package com.dorlelio.finnzer.data.model.response

data class ChargeItemAPIValue(
    val amount: Double,
    val inPercentage: Boolean,
    val name: String
)
