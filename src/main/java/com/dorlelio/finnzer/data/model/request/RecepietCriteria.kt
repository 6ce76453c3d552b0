/*
 * Holds orgIdUuid under the literal JSON key "orgId|uuid" and receiptDate as a plain string; both
 * are null until set.
 */
package com.dorlelio.finnzer.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RecepietCriteria {
    @SerializedName("orgId|uuid")
    @Expose
    var orgIdUuid: String? = null

    @SerializedName("receiptDate")
    @Expose
    var receiptDate: String? = null
}
