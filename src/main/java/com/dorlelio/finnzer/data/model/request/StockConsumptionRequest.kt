/*
 * Stock consumption request for one store, whose item list Gson writes under the
 * "lineItemAPIValue" key.
 */
package com.dorlelio.finnzer.data.model.request

import com.google.gson.annotations.SerializedName

data class StockConsumptionRequest (


    val storeId: String,

    val docDate: String,

    val remarks: String,

    @SerializedName("lineItemAPIValue")
    val lineItemApivalue: List<ItemList>

)
