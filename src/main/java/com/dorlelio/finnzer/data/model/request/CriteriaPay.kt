/*
 * Holds three nullable strings, each written under the JSON key its annotation names.
 */
package com.dorlelio.finnzer.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CriteriaPay {
    @SerializedName("customerName")
    @Expose
    var customerName: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    /**
     * Renaming orgIdUuid keeps the JSON key, since the pipe key comes from the annotation.
     */
    @SerializedName("orgId|uuid")
    @Expose
    var orgIdUuid: String? = null
}
