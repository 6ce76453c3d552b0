/*
 * Builds a customer search for the invoice flow and fetches one page of results through
 * Repository, reporting through LiveData. loadCustomerList sorts the search text with isNumber and
 * adds the stored organisation id. It then launches a coroutine that posts "show" and "hide" on
 * mProgress around the call. The coroutine posts either the response to mCustList or a fixed
 * message to merror.
 */
package com.dorlelio.finnzer.ui.viewmodel.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorlelio.finnzer.data.model.request.CriteriaCust
import com.dorlelio.finnzer.data.model.request.CustomerListRequest
import com.dorlelio.finnzer.data.model.response.CustomerListResponse
import com.dorlelio.finnzer.data.network.Repository
import com.dorlelio.finnzer.util.PreferenceManager

import kotlinx.coroutines.launch

class AddInvoiceOneFragmentViewModel : ViewModel() {
    var mProgress = MutableLiveData<String>()
    var merror = MutableLiveData<String>()
    var mServerError = MutableLiveData<String>()
    var mCustList = MutableLiveData<CustomerListResponse>()

    /**
     * True only when every character passes Character.isDigit; null or empty gives false, so
     * "98765" is true but "+98765" or "98 765" is false.
     */
    fun isNumber(s: String?): Boolean {
        if (s.isNullOrEmpty()) return false
        for (c in s.toCharArray()) {
            if (!Character.isDigit(c)) return false
        }
        return true
    }

    fun loadCustomerList(searchParam: String, page: Int) {
        val customer = CriteriaCust()

        // At most one criteria field gets the text: empty input clears both, all-digit input goes
        // to phone, and anything else, such as "Ann 2", goes to name.
        if (searchParam == "") {
            customer.customerName = ""
            customer.customerPhone = ""
        } else if (isNumber(searchParam)) {
            customer.customerName = ""
            customer.customerPhone = searchParam
        } else {
            customer.customerName = searchParam
            customer.customerPhone = ""
        }

        // The !! throws before the coroutine starts if getInstance returns null, so that failure
        // reaches the caller, not merror.
        val preferenceManager = PreferenceManager.getInstance()!!
        val orgId = preferenceManager.orgId
        customer.orgIdUuid = orgId

        val customerListRequest = CustomerListRequest()
        customerListRequest.criteria = customer
        viewModelScope.launch {
            mProgress.postValue("show")
            try {
                val response =
                    Repository.customerListing(customerListRequest, page)

                mCustList.postValue(response)
            } catch (e: Exception) {
                merror.postValue("Network request failed!")
            } finally {
                mProgress.postValue("hide")
            }
        }
    }
}
