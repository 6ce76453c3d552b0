/*
 * Mutable line item whose item, quantity and rate all start null and map to JSON keys of the same
 * names.
 */
package com.dorlelio.finnzer.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LineItemAPIValue {
    @SerializedName("item")
    @Expose
    var item: Item? = null

    @SerializedName("quantity")
    @Expose
    var quantity: Int? = null

    @SerializedName("rate")
    @Expose
    var rate: Double? = null
}
