package com.dorlelio.finnzer.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Combines two optional filters, field criteria and a docDate list, and Gson leaves out whichever
 * is null by default.
 */
class InvoiceListRequest {
    @SerializedName("criteria")
    @Expose
    var criteria: CriteriaInv? = null

    @SerializedName("dateFTCriteria")
    @Expose
    var dateFTCriteria: DateFTCriteria? = null

}
