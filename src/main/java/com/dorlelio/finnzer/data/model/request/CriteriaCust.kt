/*
 * Holds three nullable strings, each sent under the JSON key its SerializedName sets.
 */
package com.dorlelio.finnzer.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CriteriaCust {
    @SerializedName("customerName")
    @Expose
    var customerName: String? = null

    @SerializedName("customerPhone")
    @Expose
    var customerPhone: String? = null

    /**
     * The key contains a literal pipe, so it can never match the property name itself.
     */
    @SerializedName("orgId|uuid")
    @Expose
    var orgIdUuid: String? = null
}
