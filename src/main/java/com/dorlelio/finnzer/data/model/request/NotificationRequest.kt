/*
 * Wraps a nullable criteria object under the JSON key "criteria"; it is null until assigned.
 */
package com.dorlelio.finnzer.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationRequest {
    @SerializedName("criteria")
    @Expose
    var criteria: NotificationRequestCriteria? = null
}
