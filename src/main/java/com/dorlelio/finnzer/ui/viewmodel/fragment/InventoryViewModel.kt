/*
 * Runs inventory network calls as coroutines in viewModelScope and reports each outcome through
 * MutableLiveData fields that the UI observes. Each loader builds a request, calls Repository and
 * routes the response by its status code. Success posts the response to a result field. Invalid
 * data and general failure post the server message to mError, authentication failure posts a fixed
 * text to mServerError, and any other status posts a generic text. Exceptions become "Network
 * request failed!", and a finally block posts "hide" to mProgress on every path, but only
 * getDocumentItems, submitStock and getPdf post "show" themselves.
 */
package com.dorlelio.finnzer.ui.viewmodel.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorlelio.finnzer.data.model.request.ListPageRequest
import com.dorlelio.finnzer.data.model.request.LookupPageRequest
import com.dorlelio.finnzer.data.model.response.DocumentItemResponse
import com.dorlelio.finnzer.data.model.response.ListPageResponse
import com.dorlelio.finnzer.data.model.response.LookupPageResponse
import com.dorlelio.finnzer.data.model.response.SubmissionResponse
import com.dorlelio.finnzer.data.network.Repository
import com.dorlelio.finnzer.util.AppConstants
import com.dorlelio.finnzer.util.PreferenceManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import java.util.HashMap

class InventoryViewModel : ViewModel() {

    /**
     * Only getList posts here, and it posts only "hide" after a list load finishes or fails.
     */
    var mSwipeRefresh = MutableLiveData<String>()
    /**
     * Carries the strings "show" and "hide" rather than a boolean, so observers compare the text.
     */
    var mProgress = MutableLiveData<String>()
    var mError = MutableLiveData<String>()
    /**
     * Receives only the authentication-failure text, kept apart from the ordinary messages posted
     * to mError.
     */
    var mServerError = MutableLiveData<String>()
    var mStoreList = MutableLiveData<LookupPageResponse>()
    /**
     * Holds item lookup results from getItemLookup, while mItemList holds paged list results from
     * getList, which use a different response type.
     */
    var mItemList2 = MutableLiveData<LookupPageResponse>()
    var mItemList = MutableLiveData<ListPageResponse>()
    var mDocumentList = MutableLiveData<LookupPageResponse>()
    var mDocumentItemList = MutableLiveData<DocumentItemResponse>()
    var mProceed = MutableLiveData<SubmissionResponse>()
    /**
     * Holds the raw body from getPdf, which this class never reads, so the observer consumes the
     * stream.
     */
    var mPdf = MutableLiveData<ResponseBody>()

    /**
     * Doubles each single quote so a value cannot end the quoted literal in a filter string, e.g.
     * O'Brien becomes O''Brien, giving st.id = 'O''Brien'.
     */
    private fun quoteLiteral(value: String): String = value.replace("'", "''")

    fun getStoreLookup(searchParam: String): Job = viewModelScope.launch(Dispatchers.IO) {
        val paramMap = LookupPageRequest.ParamMap(searchParam = searchParam)
        // The filter text is fixed to the GENERALSTORE code and needs no quoting; only the first
        // page of 10 matches is requested, and searchParam narrows it.
        val lookupRequest =
            LookupPageRequest("t.code = 'GENERALSTORE'", pageNumber = 0, pageSize = 10, paramMap = paramMap)

        try {
            val responseBody = Repository.getLookup(
                "inventory",
                AppConstants.Lookup.STORE.code,
                lookupRequest
            )
            // string() reads the whole body in one pass. A malformed body makes Gson throw, and
            // the catch below handles it like a network failure.
            val getLookupResponse =
                Gson().fromJson(responseBody.string(), LookupPageResponse::class.java)
            // INVALID_DATA and GENERAL_FAILURE take the same path, showing the server's own
            // message.
            when (getLookupResponse.status) {
                AppConstants.ResponseCodes.SUCCESS.code -> {
                    mStoreList.postValue(getLookupResponse)
                }
                AppConstants.ResponseCodes.INVALID_DATA.code -> {
                    mError.postValue(getLookupResponse.message)
                }
                AppConstants.ResponseCodes.GENERAL_FAILURE.code -> {
                    mError.postValue(getLookupResponse.message)
                }
                AppConstants.ResponseCodes.AUTHENTICATION_FAILURE.code -> {
                    mServerError.postValue("Token expired! Login again")
                }
                else -> mError.postValue("Something went wrong!")
            }
        } catch (e: Exception) {
            mError.postValue("Network request failed!")
        } finally {
            // Runs after success, a handled status or an exception, so a spinner shown by the
            // caller is always dismissed.
            mProgress.postValue("hide")
        }
    }

    fun getItemLookup(storeId: String, searchParam: String): Job =
        viewModelScope.launch(Dispatchers.IO) {
            val paramMap = LookupPageRequest.ParamMap(searchParam = searchParam)
            // Restricts items to the chosen store. storeId is quoted because it comes from the
            // caller and is placed between single quotes.
            val lookupRequest = LookupPageRequest(
                "st.id = '${quoteLiteral(storeId)}'",
                pageNumber = 0,
                pageSize = 10,
                paramMap = paramMap
            )

            try {
                val responseBody = Repository.getLookup(
                    "inventory",
                    AppConstants.Lookup.ITEM.code,
                    lookupRequest
                )
                val getLookupResponse =
                    Gson().fromJson(responseBody.string(), LookupPageResponse::class.java)
                when (getLookupResponse.status) {
                    AppConstants.ResponseCodes.SUCCESS.code -> {
                        mItemList2.postValue(getLookupResponse)
                    }
                    AppConstants.ResponseCodes.INVALID_DATA.code -> {
                        mError.postValue(getLookupResponse.message)
                    }
                    AppConstants.ResponseCodes.GENERAL_FAILURE.code -> {
                        mError.postValue(getLookupResponse.message)
                    }
                    AppConstants.ResponseCodes.AUTHENTICATION_FAILURE.code -> {
                        mServerError.postValue("Token expired! Login again")
                    }
                    else -> mError.postValue("Something went wrong!")
                }
            } catch (e: Exception) {
                mError.postValue("Network request failed!")
            } finally {
                mProgress.postValue("hide")
            }
        }

    fun getDocumentLookup(path: String, searchParam: String): Job =
        viewModelScope.launch(Dispatchers.IO) {
            val paramMap = LookupPageRequest.ParamMap(searchParam = searchParam)
            // The organisation id from preferences scopes the document lookup to its branch. path
            // picks which lookup to run under the "inventory" module.
            val pm = PreferenceManager.getInstance()
            val lookupRequest = LookupPageRequest(
                "o.branch.id = '${quoteLiteral(pm!!.orgId.toString())}'",
                pageNumber = 0,
                pageSize = 10,
                paramMap = paramMap
            )

            try {
                val responseBody = Repository.getLookup(
                    "inventory", path,
                    lookupRequest
                )
                val getLookupResponse =
                    Gson().fromJson(responseBody.string(), LookupPageResponse::class.java)
                when (getLookupResponse.status) {
                    AppConstants.ResponseCodes.SUCCESS.code -> {
                        mDocumentList.postValue(getLookupResponse)
                    }
                    AppConstants.ResponseCodes.INVALID_DATA.code -> {
                        mError.postValue(getLookupResponse.message)
                    }
                    AppConstants.ResponseCodes.GENERAL_FAILURE.code -> {
                        mError.postValue(getLookupResponse.message)
                    }
                    AppConstants.ResponseCodes.AUTHENTICATION_FAILURE.code -> {
                        mServerError.postValue("Token expired! Login again")
                    }
                    else -> mError.postValue("Something went wrong!")
                }
            } catch (e: Exception) {
                mError.postValue("Network request failed!")
            } finally {
                mProgress.postValue("hide")
            }
        }

    fun getList(page: Int, criteria: HashMap<String, String>, specName: String): Job =
        viewModelScope.launch(Dispatchers.IO) {
            // Criteria and specName are forwarded unchanged. The caller supplies the page number,
            // and every page uses AppConstants.LIST_PAGE_SIZE rows.
            val listPageRequest = ListPageRequest(criteria, specName)
            try {
                // Unlike the lookups, Repository.getList returns an already parsed response, so no
                // Gson step is needed here.
                val getListPageResponse = Repository.getList(page, AppConstants.LIST_PAGE_SIZE, listPageRequest)
                when (getListPageResponse.status) {
                    AppConstants.ResponseCodes.SUCCESS.code -> {
                        mItemList.postValue(getListPageResponse)
                    }
                    AppConstants.ResponseCodes.INVALID_DATA.code -> {
                        mError.postValue(getListPageResponse.message)
                    }
                    AppConstants.ResponseCodes.GENERAL_FAILURE.code -> {
                        mError.postValue(getListPageResponse.message)
                    }
                    AppConstants.ResponseCodes.AUTHENTICATION_FAILURE.code -> {
                        mServerError.postValue("Token expired! Login again")
                    }
                    else -> mError.postValue("Something went wrong!")
                }
            } catch (e: Exception) {
                mError.postValue("Network request failed!")
            } finally {
                // Both indicators are hidden because a list load can be started by pull-to-refresh
                // or by a normal load showing mProgress.
                mSwipeRefresh.postValue("hide")
                mProgress.postValue("hide")
            }
        }

    fun getDocumentItems(docType: String, docNumber: String): Job =
        viewModelScope.launch(Dispatchers.IO) {
            // Posts "show" itself, so callers do not need to raise the spinner before starting
            // this load.
            mProgress.postValue("show")
            try {
                val documentItemResponse = Repository.getDocumentItems(docType, docNumber)
                when (documentItemResponse.status) {
                    AppConstants.ResponseCodes.SUCCESS.code -> {
                        mDocumentItemList.postValue(documentItemResponse)
                    }
                    AppConstants.ResponseCodes.INVALID_DATA.code -> {
                        mError.postValue(documentItemResponse.message)
                    }
                    AppConstants.ResponseCodes.GENERAL_FAILURE.code -> {
                        mError.postValue(documentItemResponse.message)
                    }
                    AppConstants.ResponseCodes.AUTHENTICATION_FAILURE.code -> {
                        mServerError.postValue("Token expired! Login again")
                    }
                    else -> mError.postValue("Something went wrong!")
                }
            } catch (e: Exception) {
                mError.postValue("Network request failed!")
            } finally {
                mProgress.postValue("hide")
            }
        }

    fun submitStock(inventory_type: String, requestBody: JsonObject): Job =
        viewModelScope.launch(Dispatchers.IO) {
            mProgress.postValue("show")
            try {
                // inventory_type and the JSON body go to Repository as given. No validation or
                // quoting happens here.
                val submissionResponse = Repository.submitStock(inventory_type, requestBody)
                when (submissionResponse.status) {
                    AppConstants.ResponseCodes.SUCCESS.code -> {
                        // A successful submission goes to mProceed, which the screen can use to
                        // move on, while failures reuse the shared error fields.
                        mProceed.postValue(submissionResponse)
                    }
                    AppConstants.ResponseCodes.INVALID_DATA.code -> {
                        mError.postValue(submissionResponse.message)
                    }
                    AppConstants.ResponseCodes.GENERAL_FAILURE.code -> {
                        mError.postValue(submissionResponse.message)
                    }
                    AppConstants.ResponseCodes.AUTHENTICATION_FAILURE.code -> {
                        mServerError.postValue("Token expired! Login again")
                    }
                    else -> mError.postValue("Something went wrong!")
                }
            } catch (e: Exception) {
                mError.postValue("Network request failed!")
            } finally {
                mProgress.postValue("hide")
            }
        }

    /**
     * Launched without Dispatchers.IO, so it starts on the scope's default Main dispatcher.
     * postValue still delivers the results to observers.
     */
    fun getPdf(templateName: String, documentId: String): Job = viewModelScope.launch {
        mProgress.postValue("show")
        try {
            val pm = PreferenceManager.getInstance()!!
            val convertedToken = pm.token
            // A missing PreferenceManager instance or a null token throws a NullPointerException
            // inside the try, which the catch reports as "Network request failed!".
            val responseBody = Repository.getPdf(templateName, documentId, convertedToken!!)
            // No status check happens here: any body that Repository returns is posted as the PDF.
            mPdf.postValue(responseBody)
        } catch (e: Exception) {
            mError.postValue("Network request failed!")
        } finally {
            mProgress.postValue("hide")
        }
    }
}
