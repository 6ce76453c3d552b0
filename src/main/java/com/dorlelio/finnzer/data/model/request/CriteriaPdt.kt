/*
 * Product filter whose orgIdUuid is written under the literal key orgId|uuid.
 */
package com.dorlelio.finnzer.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

 class CriteriaPdt {
    @SerializedName("orgId|uuid")
    @Expose
    var orgIdUuid: String? = null

    @SerializedName("productName")
    @Expose
    var productName: String? = null
}
