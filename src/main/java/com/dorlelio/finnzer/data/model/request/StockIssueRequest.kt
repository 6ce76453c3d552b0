/*
 * Stock issue request naming the issuing and requesting stores, with items serialized under
 * "lineItemAPIValue".
 */
package com.dorlelio.finnzer.data.model.request

import com.google.gson.annotations.SerializedName

data class StockIssueRequest(
    val issueStoreId: String,
    val requestStoreId: String,
    val docDate: String,
    @SerializedName("lineItemAPIValue")
    val lineItemApivalue: List<ItemList>
)
