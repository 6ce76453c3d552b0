/*
 * Builds a paged subscription-list request for one customer name on the ViewModel's coroutine
 * scope and sends it through Repository. Results come back only through three LiveData fields.
 * mProgress gets SHOW before the call and HIDE after it, whatever the outcome. subResp receives
 * the response, and merror receives AppConstants.ERROR when any exception is thrown.
 */
package com.dorlelio.finnzer.ui.viewmodel.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorlelio.finnzer.data.model.request.Criteria
import com.dorlelio.finnzer.data.model.request.Subscriptionrequest
import com.dorlelio.finnzer.data.model.response.SubResponse
import com.dorlelio.finnzer.data.network.Repository
import com.dorlelio.finnzer.util.AppConstants
import com.google.gson.Gson
import com.google.gson.JsonArray
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SubscriptionFragmentViewModel : ViewModel() {

    var subResp = MutableLiveData<SubResponse>()
    var mProgress = MutableLiveData<String>()
    var merror = MutableLiveData<String>()

    /*Function to get Subscription list*/
    fun getSubscriptionList(custname: String, page: Int): Job {
        // The returned Job lets the caller cancel or wait for the call, and viewModelScope cancels
        // it when the ViewModel is cleared.
        return viewModelScope.launch {

            /*setting request data*/
            val criteria = Criteria()
            criteria.customerName = custname
            criteria.docNumber = ""
            criteria.subscriptionStatus = ""
            criteria.entityStatusEnum = "com.erp.core.domain.base.EntityStatusEnum.ACTIVE"

            val orderBy = JsonArray()
            orderBy.add("o.createdDatetime DESC")
            orderBy.add("o.docDate DESC")

            val subscriptionrequest = Subscriptionrequest()
            // SpecName.SUBSCRIPTION's code tells the server which listing this request is for.
            subscriptionrequest.specName = AppConstants.SpecName.SUBSCRIPTION.code
            subscriptionrequest.orderBy = orderBy
            subscriptionrequest.criteria = criteria

            /*signature generation*/
            var random = (0 until 10).random()
            // The signature is a random digit from 0 to 9, a dot, then the length of the criteria
            // serialised by Gson. For a digit 3 and a 120-character JSON it reads "3.120", so it
            // depends on the customer name and the other criteria fields set above.
            var signature = random.toString() + "." + Gson().toJson(criteria).length
            /*signature end*/

            //check for network failure and loading screen
            mProgress.postValue(AppConstants.SHOW)
            try {
                val request =
                    Repository.subscriptionListing(subscriptionrequest, page, signature)
                subResp.postValue(request)
            } catch (ex: Exception) {
                merror.postValue(AppConstants.ERROR)
            } finally {
                mProgress.postValue(AppConstants.HIDE)
            }

        }

    }

}
