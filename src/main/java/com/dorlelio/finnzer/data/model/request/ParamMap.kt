/*
 * Mutable codeParam and searchParam strings, both null until set; this type is separate from the
 * ParamMap nested in LookupPageRequest.
 */
package com.dorlelio.finnzer.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ParamMap {
    @SerializedName("codeParam")
    @Expose
    var codeParam: String? = null

    @SerializedName("searchParam")
    @Expose
    var searchParam: String? = null
}
