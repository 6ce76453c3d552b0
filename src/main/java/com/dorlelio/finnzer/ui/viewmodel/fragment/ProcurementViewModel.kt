/*
 * Runs the procurement screen's network calls on the IO dispatcher and reports each outcome
 * through LiveData fields that the UI observes. Each of the four request methods launches a
 * coroutine in viewModelScope, calls Repository, then routes the response by its status code.
 * Success goes to a method-specific field (mStoreList, mItemList, mTax or mProceed). Invalid-data
 * and general-failure statuses post the server message to mError, and authentication failure posts
 * to mServerError. Any other status or thrown exception posts a fixed text to mError, and every
 * method posts "hide" to mProgress in finally so the indicator clears on both paths. The methods
 * share only these fields and each returns its Job, so a caller can cancel or join a request.
 */
package com.dorlelio.finnzer.ui.viewmodel.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorlelio.finnzer.data.model.request.ListPageRequest
import com.dorlelio.finnzer.data.model.request.LookupPageRequest
import com.dorlelio.finnzer.data.model.response.ListPageResponse
import com.dorlelio.finnzer.data.model.response.LookupPageResponse
import com.dorlelio.finnzer.data.model.response.SubmissionResponse
import com.dorlelio.finnzer.data.model.response.TaxResponse
import com.dorlelio.finnzer.data.network.Repository
import com.dorlelio.finnzer.util.AppConstants
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProcurementViewModel : ViewModel() {

    /**
     * Receives "hide" only from getList, once a list page request finishes, whether it succeeded
     * or failed.
     */
    var mSwipeRefresh: MutableLiveData<String> = MutableLiveData()
    var mProgress: MutableLiveData<String> = MutableLiveData()
    /**
     * Gets the server's own message for invalid-data and general-failure statuses, or a fixed text
     * for unknown statuses and exceptions.
     */
    var mError: MutableLiveData<String> = MutableLiveData()
    /**
     * Kept apart from mError so observers can react to an authentication-failure status on its
     * own.
     */
    var mServerError: MutableLiveData<String> = MutableLiveData()
    var mStoreList: MutableLiveData<LookupPageResponse> = MutableLiveData()
    var mItemList: MutableLiveData<ListPageResponse> = MutableLiveData()
    var mTax: MutableLiveData<TaxResponse> = MutableLiveData()
    var mProceed: MutableLiveData<SubmissionResponse> = MutableLiveData()

    /**
     * Searches stores using a fixed criteria string, page 0 and LOOKUP_PAGE_SIZE, with searchParam
     * placed in the parameter map. Unlike calculateTax and submitProcurement it posts no "show"
     * before the call; it only posts "hide" when done.
     */
    fun getStoreLookup(searchParam: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = Repository.getLookup(
                    "inventory",
                    AppConstants.Lookup.STORE.code,
                    LookupPageRequest(
                        "t.code = 'GENERALSTORE'", 0, AppConstants.LOOKUP_PAGE_SIZE,
                        LookupPageRequest.ParamMap(searchParam)
                    )
                )
                // The lookup result is read as raw text and parsed here with Gson, while the other
                // methods receive an already typed response from Repository. A parse failure lands
                // in the catch below.
                val responseJson: LookupPageResponse =
                    Gson().fromJson(
                        response.string(),
                        LookupPageResponse::class.java) as LookupPageResponse
                // postValue hands the value to the main thread; if one field is posted several
                // times before that runs, observers see only the last value.
                when (responseJson.status) {
                    AppConstants.ResponseCodes.SUCCESS.code -> {
                        mStoreList.postValue(responseJson)
                    }
                    AppConstants.ResponseCodes.INVALID_DATA.code -> {
                        mError.postValue(responseJson.message)
                    }
                    AppConstants.ResponseCodes.GENERAL_FAILURE.code -> {
                        mError.postValue(responseJson.message)
                    }
                    AppConstants.ResponseCodes.AUTHENTICATION_FAILURE.code -> {
                        mServerError.postValue("Token expired! Login again")
                    }
                    else -> {
                        mError.postValue("Something went wrong!")
                    }
                }
            } catch (e: Exception) {
                // Any exception from the call or the parsing ends up here with the same text,
                // whatever its cause.
                mError.postValue("Network request failed!")

            } finally {
                mProgress.postValue("hide")
            }
        }
    }

    /**
     * Fetches one page of the list, sending page with LIST_PAGE_SIZE and a body built from
     * criteria and specName. No page count is kept here, so the caller chooses each page number.
     */
    fun getList(
        page: Int,
        criteria: HashMap<String, String>,
        specName: String
    ): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = Repository.getList(
                    page, AppConstants.LIST_PAGE_SIZE, ListPageRequest(
                        criteria,
                        specName
                    )
                )
                val responseLoginJson: ListPageResponse =
                    response

                when (responseLoginJson.status) {
                    AppConstants.ResponseCodes.SUCCESS.code -> {
                        mItemList.postValue(responseLoginJson)
                    }
                    AppConstants.ResponseCodes.INVALID_DATA.code -> {
                        mError.postValue(responseLoginJson.message)
                    }
                    AppConstants.ResponseCodes.GENERAL_FAILURE.code -> {
                        mError.postValue(responseLoginJson.message)
                    }
                    AppConstants.ResponseCodes.AUTHENTICATION_FAILURE.code -> {
                        mServerError.postValue("Token expired! Login again")
                    }
                    else -> {
                        mError.postValue("Something went wrong!")
                    }
                }
            } catch (e: Exception) {
                mError.postValue("Network request failed!")
            } finally {
                // Both indicator fields get "hide", whichever one the caller started.
                mSwipeRefresh.postValue("hide")
                mProgress.postValue("hide")
            }
        }
    }

    fun calculateTax(requestBody: JsonObject):Job {
        return viewModelScope.launch(Dispatchers.IO) {
            // Posted from the IO coroutine before the request, so the indicator turns on through
            // postValue rather than at the moment the method is called.
            mProgress.postValue("show")
            try {
                // The "procurement" argument is fixed, and requestBody is passed on as the caller
                // built it.
                val response = Repository.calculateTax(
                    "procurement", requestBody)
                when (response.status) {
                    AppConstants.ResponseCodes.SUCCESS.code -> {
                        mTax.postValue(response)
                    }
                    AppConstants.ResponseCodes.INVALID_DATA.code -> {
                        mError.postValue(response.message)
                    }
                    AppConstants.ResponseCodes.GENERAL_FAILURE.code -> {
                        mError.postValue(response.message)
                    }
                    AppConstants.ResponseCodes.AUTHENTICATION_FAILURE.code -> {
                        mServerError.postValue("Token expired! Login again")
                    }
                    else -> {
                        mError.postValue("Something went wrong!")
                    }
                }
            } catch (e: Exception) {
                mError.postValue("Network request failed!")

            } finally {
                mProgress.postValue("hide")
            }
        }
    }

    /**
     * Sends procurement_type and the caller-built body. A success response goes to mProceed for
     * the observer to act on, while failures follow the same routing as the other methods.
     */
    fun submitProcurement(procurement_type: String, requestBody: JsonObject):Job {
        return viewModelScope.launch(Dispatchers.IO) {
            mProgress.postValue("show")
            try {
                val response = Repository.submitProcurement(procurement_type, requestBody)
                when (response.status) {
                    AppConstants.ResponseCodes.SUCCESS.code -> {
                        mProceed.postValue(response)
                    }
                    AppConstants.ResponseCodes.INVALID_DATA.code -> {
                        mError.postValue(response.message)
                    }
                    AppConstants.ResponseCodes.GENERAL_FAILURE.code -> {
                        mError.postValue(response.message)
                    }
                    AppConstants.ResponseCodes.AUTHENTICATION_FAILURE.code -> {
                        mServerError.postValue("Token expired! Login again")
                    }
                    else -> {
                        mError.postValue("Something went wrong!")
                    }
                }
            } catch (e: Exception) {
                mError.postValue("Network request failed!")

            } finally {
                mProgress.postValue("hide")
            }
        }
    }
}
