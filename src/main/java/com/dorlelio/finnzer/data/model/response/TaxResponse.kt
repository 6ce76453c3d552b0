/*
 * Holds a tax result: charge and discount totals as amounts and percents, the tax total, status
 * and message.
 */
package com.dorlelio.finnzer.data.model.response

import java.io.Serializable

data class TaxResponse(
    val chargesTotalInAmt: Double,
    val chargesTotalInPercent: Double,
    val discountInPercent: Double,
    val discountTotalInAmt: Double,
    val message: String,
    val status: String,
    val taxTotal: Double
) : Serializable
