/*
 * Requests a tax calculation for a JSON body through Repository.calculateTax and maps the response
 * status onto LiveData. mProgress gets "show" and "hide" around the call, and a success posts
 * mTaxResponse. Failures go to merror, except authentication failure, which goes to mServerError.
 */
package com.dorlelio.finnzer.ui.viewmodel.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorlelio.finnzer.data.model.response.TaxResponse
import com.dorlelio.finnzer.data.network.Repository
import com.dorlelio.finnzer.util.AppConstants
import com.google.gson.JsonObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AddInvoiceTwoFragmentViewModel : ViewModel() {
    var mProgress = MutableLiveData<String>()
    var merror = MutableLiveData<String>()
    var mServerError = MutableLiveData<String>()
    var mTaxResponse = MutableLiveData<TaxResponse>()

    /**
     * Runs on Dispatchers.IO and returns the launched Job so a caller can cancel or join it;
     * postValue is needed because setValue is allowed only on the main thread.
     */
    fun calculateTax(requestBody: JsonObject): Job = viewModelScope.launch(Dispatchers.IO) {
        mProgress.postValue("show")
        try {

            val taxResponse = Repository.calculateTax("product", requestBody)
            val finalResponse = taxResponse?.status

            // Codes are checked in order. Invalid-data and general-failure both forward the server
            // message, while a null status or an unlisted code falls through to the generic text.
            if (finalResponse == AppConstants.ResponseCodes.SUCCESS.code) {
                mTaxResponse.postValue(taxResponse)
            } else if (finalResponse == AppConstants.ResponseCodes.INVALID_DATA.code) {
                merror.postValue(taxResponse?.message)
            } else if (finalResponse == AppConstants.ResponseCodes.GENERAL_FAILURE.code) {
                merror.postValue(taxResponse?.message)
            } else if (finalResponse == AppConstants.ResponseCodes.AUTHENTICATION_FAILURE.code) {
                mServerError.postValue("Token expired! Login again")
            } else {
                merror.postValue("Something went wrong!")
            }
        } catch (e: Exception) {
            merror.postValue("Network request failed!")
        } finally {
            mProgress.postValue("hide")
        }
    }
}
