/*
 * Fetches two kinds of payment status for an invoice id through Repository on the view model's
 * coroutine scope and publishes each result on its own LiveData field. Both calls post "hide" to
 * mProgress in finally but never post "show", so the caller is the one that shows progress, and
 * these calls only clear it. Any failure posts the same fixed message on merror.
 */
package com.dorlelio.finnzer.ui.viewmodel.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorlelio.finnzer.data.model.response.InvoicePaymentStatusResponse
import com.dorlelio.finnzer.data.model.response.TrackPaymentStatusResponse
import com.dorlelio.finnzer.data.network.Repository

import kotlinx.coroutines.launch

class QrFragmentViewModel : ViewModel(){

    var mProgress = MutableLiveData<String>()
    var merror = MutableLiveData<String>()
    var paymentStatusResponse = MutableLiveData<InvoicePaymentStatusResponse>()
    var PRstatusresponse = MutableLiveData<TrackPaymentStatusResponse>()

    fun trackPayment(invoiceId: String?) {
        viewModelScope.launch {
            try {
                // invoiceId!! throws inside the try, so a null id is caught and reported as
                // "Network request failed!" instead of crashing.
                val detail = Repository.invoicetrackpayment(invoiceId!!)
                paymentStatusResponse.postValue(detail)
            }catch (exc: Exception){
                merror.postValue("Network request failed!")
            }
            finally {
                mProgress.postValue("hide")
            }
        }
    }

    fun paymentreqtrackpaymentstatus(invoiceId: String?) {
        viewModelScope.launch {
            try {
                val PRtrack = Repository.PaymentReqtrackPaymentStatus(invoiceId!!)
                PRstatusresponse.postValue(PRtrack)
            }catch (exc: Exception){
                merror.postValue("Network request failed!")
            }
            finally {
                mProgress.postValue("hide")
            }
        }
    }

}
