/*
 * Runs finance-related network calls on IO coroutines tied to the view model's lifetime and
 * reports their results through LiveData fields that a screen observes. Each call maps the
 * response status to one of these outcomes: a success payload, an error message, a separate
 * authentication-failure signal, or a generic failure. Every field is written with postValue
 * because the work runs off the main thread, where setValue is not allowed.
 */
package com.dorlelio.finnzer.ui.viewmodel.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorlelio.finnzer.data.model.request.ListPageRequest
import com.dorlelio.finnzer.data.model.response.ListPageResponse
import com.dorlelio.finnzer.data.model.response.SubmissionResponse
import com.dorlelio.finnzer.data.model.response.VoucherDocumentResponse
import com.dorlelio.finnzer.data.network.Repository
import com.dorlelio.finnzer.util.AppConstants
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FinanceViewModel : ViewModel() {

    /**
     * Carries only the string "hide", which getList posts at the start of each request.
     */
    var mSwipeRefresh = MutableLiveData<String>()
    /**
     * Receives "show" when getVoucher or submitFinance starts, and "hide" from the finally block
     * of all three calls.
     */
    var mProgress = MutableLiveData<String>()
    var mError = MutableLiveData<String>()
    /**
     * Gets only the fixed token-expired text, so observers can treat any value here as a sign that
     * the user must log in again.
     */
    var mServerError = MutableLiveData<String>()
    /**
     * The three fields below receive a response only when its status equals the SUCCESS code.
     */
    var mList = MutableLiveData<ListPageResponse>()
    var mProceed = MutableLiveData<SubmissionResponse>()
    var mVoucher = MutableLiveData<VoucherDocumentResponse>()

    /**
     * Builds a ListPageRequest from the criteria and specName, then asks for the given page at the
     * fixed page size AppConstants.LIST_PAGE_SIZE, and returns the launched Job.
     */
    fun getList(page: Int, criteria: HashMap<String, String>, specName: String) =
        viewModelScope.launch(Dispatchers.IO) {
            val listRequest = ListPageRequest(
                criteria, specName
            )
            // The swipe indicator is hidden before the repository call runs, so it clears whatever
            // the outcome.
            mSwipeRefresh.postValue("hide")
            try {
                apply {
                    try {
                        val listResponse =
                            Repository.getList(page, AppConstants.LIST_PAGE_SIZE, listRequest)
                        // INVALID_DATA and GENERAL_FAILURE forward the server's own message to
                        // mError. Any status not listed here, for example a new code, falls
                        // through to the generic message.
                        if (listResponse.status == AppConstants.ResponseCodes.SUCCESS.code) {
                            mList.postValue(listResponse)
                        } else if (listResponse.status == AppConstants.ResponseCodes.INVALID_DATA.code) {
                            mError.postValue(listResponse.message)
                        } else if (listResponse.status == AppConstants.ResponseCodes.GENERAL_FAILURE.code) {
                            mError.postValue(listResponse.message)
                        } else if (listResponse.status == AppConstants.ResponseCodes.AUTHENTICATION_FAILURE.code) {
                            mServerError.postValue("Token expired! Login again")
                        } else {
                            mError.postValue("Something went wrong!")
                        }
                    } catch (ex: Exception) {
                        mError.postValue("Network request failed!")
                    }
                }
            } finally {
                // Runs after success, error or caught exception alike, so a progress indicator
                // shown for the list is always hidden.
                mProgress.postValue("hide")
            }
        }

    /**
     * Looks up one voucher by finance type and document number and puts the result in mVoucher.
     * The progress indicator is shown before the request.
     */
    fun getVoucher(finance_type: String, document_number: String) = viewModelScope.launch(Dispatchers.IO) {
        mProgress.postValue("show")
        try {
            apply {
                try {
                    val voucherResponse = Repository.getVoucher(finance_type, document_number)
                    if (voucherResponse.status == AppConstants.ResponseCodes.SUCCESS.code) {
                        mVoucher.postValue(voucherResponse)
                    } else if (voucherResponse.status == AppConstants.ResponseCodes.INVALID_DATA.code) {
                        mError.postValue(voucherResponse.message)
                    } else if (voucherResponse.status == AppConstants.ResponseCodes.GENERAL_FAILURE.code) {
                        mError.postValue(voucherResponse.message)
                    } else if (voucherResponse.status == AppConstants.ResponseCodes.AUTHENTICATION_FAILURE.code) {
                        mServerError.postValue("Token expired! Login again")
                    } else {
                        mError.postValue("Something went wrong!")
                    }
                } catch (ex: Exception) {
                    mError.postValue("Network request failed!")
                }
            }
        } finally {
            mProgress.postValue("hide")
        }
    }

    /**
     * Sends the JSON body as given for the finance type. Only a SUCCESS response reaches mProceed;
     * every other status uses the same error handling as the other calls.
     */
    fun submitFinance(finance_type: String, requestBody: JsonObject) = viewModelScope.launch(Dispatchers.IO) {
        mProgress.postValue("show")
        try {
            apply {
                try {
                    val loginResponse = Repository.submitFinance(finance_type, requestBody)
                    if (loginResponse.status == AppConstants.ResponseCodes.SUCCESS.code) {
                        mProceed.postValue(loginResponse)
                    } else if (loginResponse.status == AppConstants.ResponseCodes.INVALID_DATA.code) {
                        mError.postValue(loginResponse.message)
                    } else if (loginResponse.status == AppConstants.ResponseCodes.GENERAL_FAILURE.code) {
                        mError.postValue(loginResponse.message)
                    } else if (loginResponse.status == AppConstants.ResponseCodes.AUTHENTICATION_FAILURE.code) {
                        mServerError.postValue("Token expired! Login again")
                    } else {
                        mError.postValue("Something went wrong!")
                    }
                } catch (ex: Exception) {
                    mError.postValue("Network request failed!")
                }
            }
        } finally {
            mProgress.postValue("hide")
        }
    }

}
