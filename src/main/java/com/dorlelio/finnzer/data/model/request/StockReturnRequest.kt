/*
 * Stock return request for an issuing and a requesting store, with a document number and items
 * under "lineItemAPIValue".
 */
package com.dorlelio.finnzer.data.model.request

import com.google.gson.annotations.SerializedName

data class StockReturnRequest (

    val docNumber: String,

    val issueStoreId: String,

    val requestStoreId: String,

    val docDate: String,

    @SerializedName("lineItemAPIValue")
    val lineItemApivalue: List<ItemList>
)
