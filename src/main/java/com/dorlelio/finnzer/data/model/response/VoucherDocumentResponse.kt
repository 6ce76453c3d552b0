/*
 * Carries a response status and message plus one voucher: date, number, remarks, account line
 * items, and optional bank, supplier and customer values.
 */
package com.dorlelio.finnzer.data.model.response

data class VoucherDocumentResponse(
    val status: String,
    val message: String,
    val docDate: String,
    val docNumber: String,
    val remarks: String,
    val lineItems: List<LineItem>,
    val bank: String?,
    val supplier: String?,
    val customer: String?
) {
    /**
     * One account line, pairing a chart-of-accounts value with an amount and a credit-or-debit
     * flag.
     */
    data class LineItem(
        val chartOfAccounts: String,
        val amount: Double,
        val creditOrDebit: Boolean
    )
}
