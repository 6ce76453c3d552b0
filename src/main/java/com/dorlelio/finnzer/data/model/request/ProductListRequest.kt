/*
 * Wraps a nullable CriteriaPdt under the JSON key "criteria"; it is null until assigned.
 */
package com.dorlelio.finnzer.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProductListRequest {
    @SerializedName("criteria")
    @Expose
    var criteria: CriteriaPdt? = null
}
