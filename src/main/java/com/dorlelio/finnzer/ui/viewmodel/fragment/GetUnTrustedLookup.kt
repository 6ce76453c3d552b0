package com.dorlelio.finnzer.ui.viewmodel.fragment

import androidx.lifecycle.viewModelScope
import com.dorlelio.finnzer.data.model.request.LookupPageRequest
import com.dorlelio.finnzer.data.model.response.PaymentListLookUpResponseItem
import com.dorlelio.finnzer.data.network.Repository
import com.dorlelio.finnzer.util.CommonFunctions
import kotlinx.coroutines.launch

/**
 * Runs on viewModelScope, so it is cancelled with the view model. postValue lets results reach
 * observers from any thread.
 */
fun SalesViewModel.getUnTrustedLookup(codeParam: String) = viewModelScope.launch {
    try{
        var request = LookupPageRequest(
            "",
            0, 100,
            LookupPageRequest.ParamMap("", codeParam)
        )
        val response = Repository.getUnTrustedLookup("invoice","SYSTEMTYPELOOKUP", request)
        // Parses the raw body into a list. A parse failure lands in the same catch as a network
        // error.
        val fltrResponse: ArrayList<PaymentListLookUpResponseItem> = CommonFunctions.convertToCustomClassArray(
            response.string(),
            PaymentListLookUpResponseItem::class.java
        )
        mLookUpResponse.postValue(fltrResponse)
    } catch (ex: Exception) {
        mError.postValue("Network request failed!")
    } finally {
        // Runs on success, failure and cancellation, so the progress indicator is hidden in every
        // case.
        mProgress.postValue("hide")
    }
}
