package com.dorlelio.finnzer.ui.viewmodel.fragment

import com.dorlelio.finnzer.data.model.response.SalesSubmissionResponse
import com.dorlelio.finnzer.data.network.Repository
import com.google.gson.JsonObject

internal suspend fun SalesViewModel.generatePaymentLink(invoiceId: String) {
    val body = JsonObject()
    // The request body is {"invoiceId": invoiceId}.
    body.addProperty("invoiceId",invoiceId)

    mProgress.postValue("show")
    try {
        val response = Repository.generatePaymentLink(body) as SalesSubmissionResponse
        // The whole response is posted without checking its status, which leaves that to mSubmit
        // observers.
        mSubmit.postValue(response)
    } catch (e: Exception) {
        mError.postValue("Network request failed!")
    } finally {
        mProgress.postValue("hide")
    }
}
