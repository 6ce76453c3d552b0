/*
 * Gson request body that wraps an optional RecepietCriteria under the "criteria" key, null by
 * default.
 */
package com.dorlelio.finnzer.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RecepietPerDayRequest {
    @SerializedName("criteria")
    @Expose

    var criteria: RecepietCriteria? = null
}
