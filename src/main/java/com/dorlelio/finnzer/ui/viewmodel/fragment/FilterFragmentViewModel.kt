/*
 * Fetches status lookup lists for a filter screen and publishes them through LiveData. Each load
 * method builds a request for the first page of 20 entries, keyed by a code parameter. It then
 * calls Repository.paymentStatusLookUp in a viewModelScope coroutine, which is cancelled when the
 * ViewModel is cleared. Both methods write to the same fields, so mPayStatus holds whichever
 * response arrived last.
 */
package com.dorlelio.finnzer.ui.viewmodel.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorlelio.finnzer.data.model.request.ParamMap
import com.dorlelio.finnzer.data.model.request.PaymentStatusLookUpRequest
import com.dorlelio.finnzer.data.model.response.PaymentListLookUpResponse
import com.dorlelio.finnzer.data.network.Repository

import kotlinx.coroutines.launch

class FilterFragmentViewModel : ViewModel() {
    /**
     * Gets "show" before each request and "hide" once it ends, whether it succeeded or failed.
     */
    var mProgress = MutableLiveData<String>()
    var merror = MutableLiveData<String>()
    var mServerError = MutableLiveData<String>()
    var mPayStatus = MutableLiveData<PaymentListLookUpResponse>()
    fun loadPaymentStatus(){
        var pamMap = ParamMap()
        pamMap.codeParam="INVOICESTATUS"
        pamMap.searchParam = ""
        var request = PaymentStatusLookUpRequest()
        request.pageNumber=0
        request.pageSize=20
        request.where=""
        request.paramMap=pamMap

        viewModelScope.launch {
            mProgress.postValue("show")
            try {
                // Any Exception here, including network failure, ends up as the fixed message in
                // merror.
                val response = Repository.paymentStatusLookUp(request)
                mPayStatus.postValue(response)


            } catch (e: java.lang.Exception) {
                merror.postValue("Network request failed!")

            }
            finally {
                mProgress.postValue("hide")
            }

        }
    }
    /**
     * Builds the same request as loadPaymentStatus except for the code parameter; on success
     * "hide" is posted twice.
     */
    fun loadPaymentRequestStatus(){
        var pamMap = ParamMap()
        pamMap.codeParam="COLLECTIONREQUESTSTATUS"
        pamMap.searchParam = ""
        var request = PaymentStatusLookUpRequest()
        request.pageNumber=0
        request.pageSize=20
        request.where=""
        request.paramMap=pamMap

        viewModelScope.launch {
            try {
            mProgress.postValue("show")
                val response = Repository.paymentStatusLookUp(request)
                mProgress.postValue("hide")
                mPayStatus.postValue(response)


            } catch (e: java.lang.Exception) {
                merror.postValue("Network request failed!")

            }finally {
                mProgress.postValue("hide")
            }

        }
    }

}
