/*
 * Mutable invoice payload for Gson, where each property is written under its SerializedName key
 * and starts null.
 */
package com.dorlelio.finnzer.data.model.request

import com.dorlelio.finnzer.data.model.response.ChargeItemAPIValue
import com.dorlelio.finnzer.data.model.response.DiscountItemAPIValue
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreateInvoiceRequest {
    @SerializedName("chargeItemAPIValue")
    @Expose
    var chargeItemAPIValue: List<ChargeItemAPIValue>? = null
    @SerializedName("customerId")
    @Expose
    var customerId: String? = null

    @SerializedName("discount")
    @Expose
    var discount: String? = null
    @SerializedName("discountItemAPIValue")
    @Expose
    var discountItemAPIValue: List<DiscountItemAPIValue>? = null
    @SerializedName("docDate")
    @Expose
    var docDate: String? = null
    @SerializedName("lineItemAPIValue")
    @Expose
    var lineItemAPIValue: List<LineItemAPIValue>? = null
    /**
     * netAmount and total are nullable Doubles, while discount and tax are Strings, so callers
     * format those two themselves.
     */
    @SerializedName("netAmount")
    @Expose
    var netAmount: Double? = null
    /**
     * A nullable Boolean gives three states; null is dropped from default Gson output rather than
     * sent as false.
     */
    @SerializedName("sendMail")
    @Expose
    var sendMail: Boolean? = null
    @SerializedName("sendSms")
    @Expose
    var sendSms: Boolean? = null
    @SerializedName("tax")
    @Expose
    var tax: String? = null
    @SerializedName("total")
    @Expose
    var total: Double? = null

}
