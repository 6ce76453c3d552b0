/*
 * Groups a bank, remarks, document date and voucher line items.
 */
package com.dorlelio.finnzer.data.model.request

data class BankVoucherRequest(
    val bank  : String,
    val remarks : String,
    val docDate : String,
    val lineItems : List<VoucherList>
)
