/*
 * Groups a CriteriaPay and a DateFTCriteria under the JSON keys "criteria" and "dateFTCriteria";
 * both are null until set.
 */
package com.dorlelio.finnzer.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PayRequestListing {
    @SerializedName("criteria")
    @Expose
    var criteria: CriteriaPay? = null

    @SerializedName("dateFTCriteria")
    @Expose
    var dateFTCriteria: DateFTCriteria? = null
}
