/*
 * Holds one user id string, serialized under the literal key "userId|uuid" with the pipe included.
 */
package com.dorlelio.finnzer.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationRequestCriteria {
    @SerializedName("userId|uuid")
    @Expose
    var userIdUuid: String? = null
}
