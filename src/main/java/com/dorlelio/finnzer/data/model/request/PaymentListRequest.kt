/*
 * Uses the same key layout as PayRequestListing, but its criteria field takes a CriteriaReq
 * instead of a CriteriaPay.
 */
package com.dorlelio.finnzer.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentListRequest {
    @SerializedName("criteria")
    @Expose
    var criteria: CriteriaReq? = null

    @SerializedName("dateFTCriteria")
    @Expose
    var dateFTCriteria: DateFTCriteria? = null
}
