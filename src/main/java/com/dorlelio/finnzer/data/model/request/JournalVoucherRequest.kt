/*
 * Immutable request body holding remarks, a document date string and a list of VoucherList line
 * items.
 */
package com.dorlelio.finnzer.data.model.request

data class JournalVoucherRequest (

    val remarks : String,
    val docDate : String,
    val lineItems : List<VoucherList>

)
