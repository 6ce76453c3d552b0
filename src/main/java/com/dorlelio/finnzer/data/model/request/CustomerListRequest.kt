package com.dorlelio.finnzer.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Wraps a single filter under the JSON key criteria; when it is null, default Gson omits it.
 */
class CustomerListRequest {
    @SerializedName("criteria")
    @Expose
    var criteria: CriteriaCust? = null

}
