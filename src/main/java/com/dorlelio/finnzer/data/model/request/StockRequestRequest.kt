/*
 * Stock request body with the same fields as StockIssueRequest, with items serialized under
 * "lineItemAPIValue".
 */
package com.dorlelio.finnzer.data.model.request

import com.google.gson.annotations.SerializedName

data class StockRequestRequest(
    val issueStoreId: String,
    val requestStoreId: String,
    val docDate: String,
    @SerializedName("lineItemAPIValue")
    val lineItemApivalue: List<ItemList>
)
