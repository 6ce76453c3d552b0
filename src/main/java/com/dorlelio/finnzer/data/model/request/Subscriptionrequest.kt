/*
 * Gson-mapped subscription request; every field is nullable, defaults to null and is marked
 * @Expose.
 */
package com.dorlelio.finnzer.data.model.request

import com.google.gson.JsonArray
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Subscriptionrequest {
    /**
     * The JVM accessor names become getorderBy and setorderBy, not getOrderBy.
     */
    @SerializedName("orderBy")
    @Expose
    @get:JvmName("getorderBy")
    @set:JvmName("setorderBy")
    var orderBy: JsonArray? = null

    @SerializedName("specName")
    @Expose
    var specName: String? = null

    @SerializedName("criteria")
    @Expose
    var criteria: Criteria? = null
}
