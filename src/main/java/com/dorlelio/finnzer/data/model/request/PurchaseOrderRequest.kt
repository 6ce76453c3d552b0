/*
 * Immutable request holding a store id, a supplier id, a document date and an item list.
 */
package com.dorlelio.finnzer.data.model.request

import com.google.gson.annotations.SerializedName

data class PurchaseOrderRequest(
    val storeId: String,
    val supplierId: String,
    val docDate: String,
    @SerializedName("lineItemAPIValue")
    val lineItemApivalue: List<ItemList>
)
