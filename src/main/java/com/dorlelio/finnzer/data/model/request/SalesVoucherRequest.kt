/*
 * Sales voucher request body with customer, remarks, document date and VoucherList line items.
 */
package com.dorlelio.finnzer.data.model.request

data class SalesVoucherRequest(

    val customer: String,

    val remarks: String,

    val docDate: String,

    val lineItems: List<VoucherList>
)
