/*
 * Pairs a named discount amount with a flag marking it as a percentage.
 */
package com.dorlelio.finnzer.data.model.response

data class DiscountItemAPIValue(
    val amount: Double,
    val inPercent: Boolean,
    val name: String
)
