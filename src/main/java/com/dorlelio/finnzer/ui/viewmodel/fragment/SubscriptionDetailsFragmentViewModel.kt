/*
 * Loads a subscription's details and its payment history for an invoice, using the token stored in
 * PreferenceManager. Each call posts "show" and then "hide" on mProgress, puts a successful result
 * on subResp or mPayResponse, and puts error text on merror. A status of "0000" means success.
 * Both calls share mProgress and merror, so when two calls overlap, the first one to finish posts
 * "hide".
 */
package com.dorlelio.finnzer.ui.viewmodel.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorlelio.finnzer.data.model.response.PaymentHistoryResponse
import com.dorlelio.finnzer.data.model.response.SubscriptionDetails
import com.dorlelio.finnzer.data.network.Repository
import com.dorlelio.finnzer.util.PreferenceManager

import kotlinx.coroutines.launch

class SubscriptionDetailsFragmentViewModel : ViewModel()  {
    var subResp = MutableLiveData<SubscriptionDetails>()
    var mPayResponse = MutableLiveData<PaymentHistoryResponse>()
    var mProgress = MutableLiveData<String>()
    var merror = MutableLiveData<String>()
    fun subscriptionDetails(invoiceId: String?) {
        viewModelScope.launch {
            mProgress.postValue("show")
            try {
                // A null instance, invoiceId or token makes "!!" throw inside the try, so the
                // screen shows "Network request failed!" and does not crash.
                val pref= PreferenceManager.getInstance()!!
                val response = Repository.subDetails(invoiceId!!,pref.token!!)
                if (response.status == "0000") {
                    subResp.postValue(response)
                } else {
                    merror.postValue(response.message)

                }
            } catch (e: Exception) {
                merror.postValue("Network request failed!")

            } finally {
                mProgress.postValue("hide")

            }
        }
    }
    fun paymentHistyryList(invoiceId: String) {
        // Here "show" is posted before the launch, not inside it, but postValue still delivers it
        // on the main thread.
        mProgress.postValue("show")
        viewModelScope.launch {
            try {
                val pre=PreferenceManager.getInstance()!!
                val paymentHistoryResponse = Repository.paymentHistory(invoiceId, pre.token!!)
                if (paymentHistoryResponse.status == "0000") mPayResponse.postValue(
                    paymentHistoryResponse
                )
                else {
                    merror.postValue(paymentHistoryResponse.message)
                }

            } catch (e: Exception) {
                merror.postValue("Network request failed!")
            } finally {
                mProgress.postValue("hide")
            }


        }

    }
}
