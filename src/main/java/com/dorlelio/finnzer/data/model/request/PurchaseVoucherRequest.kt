/*
 * Immutable body holding a supplier, remarks, a document date string and voucher line items.
 */
package com.dorlelio.finnzer.data.model.request

data class PurchaseVoucherRequest (

    val supplier: String,
    val remarks: String,
    val docDate : String,
    val lineItems : List<VoucherList>
)
