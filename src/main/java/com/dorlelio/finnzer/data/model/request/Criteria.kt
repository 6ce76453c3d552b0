/*
 * Filter fields for list queries, each written by Gson under its SerializedName key.
 */
package com.dorlelio.finnzer.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Criteria {
    @SerializedName("customer_name")
    @Expose
    var customerName: String? = null

    @SerializedName("docNumber")
    @Expose
     var docNumber: String?=null

    /**
     * The JSON key is the literal string entityStatus|enum, pipe included, and differs from the
     * Kotlin name.
     */
    @SerializedName("entityStatus|enum")
    @Expose
    var entityStatusEnum: String? = null

    @SerializedName("subscription_status")
    @Expose
    var subscriptionStatus: String? = null
}
