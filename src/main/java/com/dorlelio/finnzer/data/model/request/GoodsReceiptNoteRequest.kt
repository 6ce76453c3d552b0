/*
 * Only the line items are renamed, to lineItemAPIValue; the other fields keep their property
 * names.
 */
package com.dorlelio.finnzer.data.model.request

import com.google.gson.annotations.SerializedName

data class GoodsReceiptNoteRequest(

    val storeId: String,
    val supplierId: String,
    val docDate: String,
    @SerializedName("lineItemAPIValue")
    val lineItemApivalue: List<ItemList>
)
