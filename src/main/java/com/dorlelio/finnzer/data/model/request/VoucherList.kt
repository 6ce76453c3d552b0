/*
 * One voucher line: an account reference, an amount and a credit-or-debit flag.
 */
package com.dorlelio.finnzer.data.model.request

data class VoucherList(
    val chartOfAccounts: String,
    val amount: Double,
    val creditOrDebit: Boolean
)
