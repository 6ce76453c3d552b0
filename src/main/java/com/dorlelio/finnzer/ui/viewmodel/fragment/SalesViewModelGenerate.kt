package com.dorlelio.finnzer.ui.viewmodel.fragment

import com.dorlelio.finnzer.data.model.response.GeneratorResponse
import com.dorlelio.finnzer.data.model.response.InvoicePaymentStatusResponse
import com.dorlelio.finnzer.data.model.response.TrackPaymentStatusResponse
import com.dorlelio.finnzer.data.network.Repository
import com.google.gson.Gson
import okhttp3.ResponseBody

internal suspend fun SalesViewModel.generate(
    invoiceType: String, invoiceId: String,
    generatorType: String
) {
    try {
        val response = Repository.generate(
            invoiceType, invoiceId,
            generatorType
        ) as ResponseBody

        // Both matches ignore case. Payment-status for smartinvoice or collectionrequest parses
        // into its own type and LiveData; any other pair parses as GeneratorResponse.
        if (invoiceType.equals("smartinvoice", true)
            && generatorType.equals("payment-status", true)
        ) {
            // response.string() consumes the body, so each branch reads it exactly once.
            val stringResponse = Gson().fromJson(
                response.string(),
                InvoicePaymentStatusResponse::class.java
            ) as InvoicePaymentStatusResponse

            mInvoicePayment.postValue(stringResponse)
        } else if (invoiceType.equals("collectionrequest", true)
            && generatorType.equals("payment-status", true)
        ) {
            val stringResponse = Gson().fromJson(
                response.string(),
                TrackPaymentStatusResponse::class.java
            ) as TrackPaymentStatusResponse

            mCollectionPayment.postValue(stringResponse)
        } else {
            val stringResponse = Gson().fromJson(
                response.string(),
                GeneratorResponse::class.java
            ) as GeneratorResponse
            mGenerate.postValue(stringResponse)
        }
    } catch (e: Exception) {
        // A failed request, a failed ResponseBody cast or a JSON parse error all land here.
        mError.postValue("Network request failed!")
    }
}
