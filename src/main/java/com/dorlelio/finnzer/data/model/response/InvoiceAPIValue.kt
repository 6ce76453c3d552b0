/*
 * Holds one invoice: charge, discount and line item lists with customer id, document date, tax and
 * totals.
 */
package com.dorlelio.finnzer.data.model.response

data class InvoiceAPIValue(
    val chargeItemAPIValue: List<ChargeItemAPIValue>,
    val customerId: String,
    val discount: Any,
    val discountItemAPIValue: List<DiscountItemAPIValue>,
    val docDate: Long,
    val lineItemAPIValue: List<LineItemAPIValue>,
    val netAmount: Double,
    val tax: String,
    val total: Double
)
