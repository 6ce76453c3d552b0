/*
 * Loads customer and sales lists one page at a time and publishes results, errors and progress
 * through LiveData that a screen observes. loadCustomerList reads the search text as either a name
 * or a phone number and wraps it with the stored organisation id in a request. It then posts
 * "show", the result or an error, and then "hide". getList turns a string map into a JSON body
 * under the key "criteria" and fetches on the IO dispatcher. It returns its Job so the caller can
 * cancel it.
 */
package com.dorlelio.finnzer.ui.viewmodel.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorlelio.finnzer.data.model.request.CriteriaCust
import com.dorlelio.finnzer.data.model.request.CustomerListRequest
import com.dorlelio.finnzer.data.model.response.CustomerListResponse
import com.dorlelio.finnzer.data.model.response.SalesListPageResponse
import com.dorlelio.finnzer.data.network.Repository
import com.dorlelio.finnzer.util.AppConstants
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.PreferenceManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.HashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CustomerFragmentViewModel : ViewModel() {

    var mProgress = MutableLiveData<String>()
    var merror = MutableLiveData<String>()
    var mServerError = MutableLiveData<String>()
    var mCustList = MutableLiveData<CustomerListResponse>()
    var mList = MutableLiveData<SalesListPageResponse>()

    fun loadCustomerList(searchParam: String, page: Int) {
        val cust = CriteriaCust()
        // Empty search sends both fields blank. Text containing a number, as judged by
        // CommonFunctions.containNumber, goes to customerPhone only. For example, "98a" becomes
        // the phone filter, while "abc" becomes the name filter.
        if (searchParam == "") {

            cust.customerName = ""
            cust.customerPhone = ""

        } else if (CommonFunctions.containNumber(searchParam)) {

            cust.customerName = ""
            cust.customerPhone = searchParam

        } else {
            cust.customerName = searchParam
            cust.customerPhone = ""
        }
        cust.orgIdUuid = PreferenceManager.getInstance()!!.orgId
        val custlistparam = CustomerListRequest()
        custlistparam.criteria = cust
        viewModelScope.launch {
            //loading bar status one
            mProgress.postValue("show")
            try {
                mCustList.postValue(
                    Repository.customerListing(
                        custReq = custlistparam,
                        pageAPi = page
                    )
                )

            } catch (e: Exception) {
                merror.postValue("Network request failed!")
            } finally {
                //loading bar status two
                mProgress.postValue("hide")
            }
        }
    }

    /**
     * Unlike loadCustomerList, this posts only "hide" in finally and never "show", so any loading
     * indicator must be raised by the caller.
     */
    fun getList(page: Int, criteria: HashMap<String, String>, sales_type: String): Job {

        return viewModelScope.launch(Dispatchers.IO) {

            // For example, a map {status=paid} becomes the body {"criteria":{"status":"paid"}}.
            var jresp = JsonParser().parse(Gson().toJson(criteria))
            var finalresp = JsonObject()
            finalresp.add("criteria", jresp)


            try {
                mList.postValue(Repository.getSalesList(sales_type, page, AppConstants.LIST_PAGE_SIZE, finalresp))
            } catch (e: Exception) {
                // Rethrowing cancellation lets cancelling the returned Job end the coroutine
                // without posting the error message. The finally block still posts "hide".
                if (e is CancellationException) throw e


                merror.postValue("Network request failed!")
            } finally {
                mProgress.postValue("hide")
            }

        }
    }
}
