/*
 * Stock transfer request moving items from one store to another, with items serialized under
 * "lineItemAPIValue".
 */
package com.dorlelio.finnzer.data.model.request

import com.google.gson.annotations.SerializedName

data class StockTransferRequest (

    val fromStoreId : String,

    val toStoreId: String,

    val docDate: String,

    @SerializedName("lineItemAPIValue")
    val lineItemApivalue: List<ItemList>
)
