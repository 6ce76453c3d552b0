/*
 * Response with a status, a message and the Supplier read from the supplierDetails key.
 */
package com.dorlelio.finnzer.data.model.response

import com.google.gson.annotations.SerializedName

data class AddSupplierResponse(
    val status: String,
    val message: String,
    @SerializedName("supplierDetails") val supplierDetails: Supplier
)
