/*
 * Connects the sales screens to Repository. Each public method starts a coroutine on
 * viewModelScope with Dispatchers.IO, makes one Repository call and publishes the result through
 * the MutableLiveData fields. It uses postValue because the work runs off the main thread. Calls
 * that check a status code route it the same way: the success code posts the payload, invalid-data
 * and general-failure codes post the server message to mError, the authentication-failure code
 * posts to mServerError, and any other code posts a generic message. Several methods share mSubmit
 * and mList, so an observer sees whichever call finished last.
 */
package com.dorlelio.finnzer.ui.viewmodel.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorlelio.finnzer.data.model.request.LookupPageRequest
import com.dorlelio.finnzer.data.model.response.GeneratorResponse
import com.dorlelio.finnzer.data.model.response.InvoicePaymentStatusResponse
import com.dorlelio.finnzer.data.model.response.PaymentListLookUpResponseItem
import com.dorlelio.finnzer.data.model.response.SalesListPageResponse
import com.dorlelio.finnzer.data.model.response.SalesSubmissionResponse
import com.dorlelio.finnzer.data.model.response.TaxResponse
import com.dorlelio.finnzer.data.model.response.TrackPaymentStatusResponse
import com.dorlelio.finnzer.data.network.Repository
import com.dorlelio.finnzer.util.AppConstants
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.PreferenceManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

/**
 * The LiveData fields keep their last posted value, so an observer that attaches later still
 * receives the latest result of each kind.
 */
class SalesViewModel : ViewModel() {
    /**
     * Filled only by getUnTrustedLookup with the parsed lookup items.
     */
    var mLookUpResponse = MutableLiveData<List<PaymentListLookUpResponseItem>>()
    /**
     * Receives only the string "hide". The list, subscription and collection loaders post it
     * before their request runs.
     */
    var mSwipeRefresh = MutableLiveData<String>()
    /**
     * Carries "show" or "hide". Every method except generate posts "hide" in a finally block, so
     * it arrives after a success or a caught failure alike.
     */
    var mProgress = MutableLiveData<String>()
    var mPaymentProcess = MutableLiveData<String>()
    /**
     * Holds either the server's own message, for invalid-data and general-failure codes, or one of
     * the fixed texts for other codes and thrown exceptions.
     */
    var mError = MutableLiveData<String>()
    /**
     * Posted only with the expired-token text when a response carries the authentication-failure
     * code, which lets observers handle it apart from ordinary errors.
     */
    var mServerError = MutableLiveData<String>()
    /**
     * Shared by getSalesList, getUnTrustedSalesList, getSubList and getNotificationList. Each post
     * replaces the previous page with the one just fetched.
     */
    var mList = MutableLiveData<SalesListPageResponse>()
    /**
     * Shared by submissions, subscription details, e-mail sending, payment links, collections and
     * notification reads, so its observers must know which call they started.
     */
    var mSubmit = MutableLiveData<SalesSubmissionResponse>()
    /**
     * Set only by the payment-history branch of getSubscriptionDetails.
     */
    var mSubscriptionPaymentHistory = MutableLiveData<SalesSubmissionResponse>()
    /**
     * Starts as false and is set to true only when a delete succeeds. Nothing in this class resets
     * it.
     */
    var isDelete = MutableLiveData<Boolean>(false)
    var mTaxResponse = MutableLiveData<TaxResponse>()
    var mGenerate = MutableLiveData<GeneratorResponse>()
    var mInvoicePayment = MutableLiveData<InvoicePaymentStatusResponse>()
    var mCollectionPayment = MutableLiveData<TrackPaymentStatusResponse>()

    /**
     * Raw body from Repository.getPdf. It is posted unread, leaving the stream for the observer to
     * consume.
     */
    var mPdf = MutableLiveData<ResponseBody>()


    fun getUnTrustedLookup(codeParam: String) = viewModelScope.launch(Dispatchers.IO) {
        try{
            var request = LookupPageRequest(
                "",
                0, 100,
                LookupPageRequest.ParamMap("", codeParam)
            )
            // The raw body is read once with string() and converted into a list of lookup items. A
            // parse failure is reported the same way as a network failure.
            val response = Repository.getUnTrustedLookup("invoice","SYSTEMTYPELOOKUP", request)
            val fltrResponse: ArrayList<PaymentListLookUpResponseItem> = CommonFunctions.convertToCustomClassArray(
                response.string(),
                PaymentListLookUpResponseItem::class.java
            )
            mLookUpResponse.postValue(fltrResponse)
        } catch (ex: Exception) {
            mError.postValue("Network request failed!")
        } finally {
            mProgress.postValue("hide")
        }
    }

    /**
     * Loads one page of sales records of the given type, filtered by the criteria map.
     */
    fun getSalesList(
        page: Int,
        criteria: HashMap<String, String>,
        salesType: String
    ) = viewModelScope.launch(Dispatchers.IO) {
        // Serializes the map with Gson and nests it under a "criteria" key. For example,
        // {status=paid} becomes {"criteria":{"status":"paid"}}.
        val jsonObject = JsonObject().apply {
            add(
                "criteria",
                JsonParser().parse(Gson().toJson(criteria))
            )
        }

        // The refresh indicator is hidden before the request starts, not after it finishes.
        mSwipeRefresh.postValue("hide")
        try {
            // The cast means an unexpected return type throws inside the try block and is reported
            // as a network failure.
            val response = Repository.getSalesList(salesType, page, AppConstants.LIST_PAGE_SIZE, jsonObject) as SalesListPageResponse

            mList.postValue(response)
        } catch (e: Exception) {
            mError.postValue("Network request failed!")
        } finally {
            mProgress.postValue("hide")
        }
    }

    /**
     * Like getSalesList, but the caller supplies the complete JSON body, so no "criteria" wrapping
     * is added here.
     */
    fun getUnTrustedSalesList(
        page: Int,
        body: JsonObject,
        sales_type: String
    ) = viewModelScope.launch(Dispatchers.IO) {
        mSwipeRefresh.postValue("hide")
        try {
            val result = Repository.getUnTrustedSalesList(sales_type, page, AppConstants.LIST_PAGE_SIZE, body)
            mList.postValue(result)
        } catch (e: Exception) {
            mError.postValue("Network request failed!")
        } finally {
            mProgress.postValue("hide")
        }
    }

    /**
     * Loads one page using the hsValue argument and a caller-built body. The page is posted to the
     * shared mList.
     */
    fun getSubList(
        page: Int,
        requestBody: JsonObject,
        hsValue: String
    ) = viewModelScope.launch(Dispatchers.IO) {
        mSwipeRefresh.postValue("hide")
        try {
            val result = Repository.getSubList(page, AppConstants.LIST_PAGE_SIZE, hsValue, requestBody)
            mList.postValue(result)
        } catch (e: Exception) {
            mError.postValue("Network request failed!")
        } finally {
            mProgress.postValue("hide")
        }
    }

    /**
     * Fetches either subscription details or payment history, depending on type.
     */
    fun getSubscriptionDetails(id : String, type : String) =
        viewModelScope.launch(Dispatchers.IO) {
            mSwipeRefresh.postValue("hide")
            val criteria :String?
            if (type.equals("subscription_details",ignoreCase = true)){
                criteria = "subscription/recurringinvoice/"+id+"/"+
                        PreferenceManager.getInstance()!!.token
            }else{
                criteria = "recurringinvoice/"+id+"/paymenthistory/"+
                        PreferenceManager.getInstance()!!.token
            }
            try {
                // The token travels inside the request path built above, not as a separate
                // argument.
                val result = Repository.getSubscriptionDetails(criteria)

                when (result.status) {
                    AppConstants.ResponseCodes.SUCCESS.code -> {
                        if (type.equals("subscription_details",ignoreCase = true)){
                            mSubmit.postValue(result)
                        }else{
                            mSubscriptionPaymentHistory.postValue(result)
                        }
                    }
                    AppConstants.ResponseCodes.INVALID_DATA.code -> {
                        mError.postValue(result.message)
                    }
                    AppConstants.ResponseCodes.GENERAL_FAILURE.code -> {
                        mError.postValue(result.message)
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

    /**
     * Converts the string map into a JsonObject through a Gson round-trip before submitting. It
     * posts no "show", only the final "hide".
     */
    fun submitSales(salesType: String, body: HashMap<String, String>) = viewModelScope.launch(Dispatchers.IO) {
        val jsonElement = JsonParser().parse(Gson().toJson(body)).asJsonObject
        try{

            val resp = Repository.submitSales(salesType, jsonElement)
            if(resp.status == AppConstants.ResponseCodes.SUCCESS.code)
                mSubmit.postValue(resp)
            else if(resp.status == AppConstants.ResponseCodes.INVALID_DATA.code)
                mError.postValue(resp.message)
            else if(resp.status == AppConstants.ResponseCodes.GENERAL_FAILURE.code)
                mError.postValue(resp.message)
            else if(resp.status == AppConstants.ResponseCodes.AUTHENTICATION_FAILURE.code){
                mServerError.postValue("Token expired! Login again")
            }
            else
                mError.postValue("Something went wrong!")
        } catch (ex: Exception) {
            mError.postValue("Network request failed!")
        } finally {
            mProgress.postValue("hide")
        }
    }

    /**
     * Takes values of any type, so nested maps or numbers in body become nested JSON or numbers
     * after the Gson round-trip.
     */
    fun submitUnTrustedSales(salesType: String, body: HashMap<String, Any>) = viewModelScope.launch(Dispatchers.IO) {
        val jsonElement = JsonParser().parse(Gson().toJson(body)).asJsonObject
        mProgress.postValue("show")
        try{
            val resp = Repository.submitUnTrustedSales(salesType, jsonElement)
            // Accepts the literal "SUCCESS" as well as the success code constant. Either one posts
            // the response to mSubmit.
            if(resp.status == "SUCCESS")
                mSubmit.postValue(resp)
            else if(resp.status == AppConstants.ResponseCodes.SUCCESS.code)
                mSubmit.postValue(resp)
            else if(resp.status == AppConstants.ResponseCodes.INVALID_DATA.code)
                mError.postValue(resp.message)
            else if(resp.status == AppConstants.ResponseCodes.GENERAL_FAILURE.code)
                mError.postValue(resp.message)
            else if(resp.status == AppConstants.ResponseCodes.AUTHENTICATION_FAILURE.code){
                mServerError.postValue("Token expired! Login again")
            }
            else
                mError.postValue("Something went wrong!")
        } catch (ex: Exception) {
            mError.postValue("Network request failed!")
        } finally {
            mProgress.postValue("hide")
        }
    }


    fun deleteCustomerOrProduct(salesType: String, id: String) = viewModelScope.launch(Dispatchers.IO) {
        try {
            // The result is cast to SalesSubmissionResponse before its status is checked, and a
            // failed cast ends in the catch block.
            val response = Repository.deleteCustomerOrProduct(salesType,id) as SalesSubmissionResponse

            when (response.status) {
                // On success only the isDelete flag changes, and the response body is not posted
                // anywhere.
                AppConstants.ResponseCodes.SUCCESS.code -> isDelete.postValue(true)
                AppConstants.ResponseCodes.INVALID_DATA.code -> mError.postValue(response.message)
                AppConstants.ResponseCodes.GENERAL_FAILURE.code -> mError.postValue(response.message)
                AppConstants.ResponseCodes.AUTHENTICATION_FAILURE.code -> mServerError.postValue("Token expired! Login again")
                else -> mError.postValue("Something went wrong!")
            }
        } catch (e: Exception) {
            mError.postValue("Network request failed!")
        } finally {
            mProgress.postValue("hide")
        }
    }

    /**
     * Posts the tax result to mTaxResponse. The caller supplies only the request body.
     */
    fun calculateTax(requestBody: JsonObject) =
        viewModelScope.launch(Dispatchers.IO) {
            mProgress.postValue("show")
            try {
                // The sales type is fixed to the products entry, whatever screen calls this
                // method.
                val sales_type = AppConstants.SalesItems.PRODUCTS.sales_type
                val result = Repository.calculateTax(sales_type, requestBody)

                when (result.status) {
                    AppConstants.ResponseCodes.SUCCESS.code -> {
                        mTaxResponse.postValue(result)
                    }
                    AppConstants.ResponseCodes.INVALID_DATA.code -> {
                        mError.postValue(result.message)
                    }
                    AppConstants.ResponseCodes.GENERAL_FAILURE.code -> {
                        mError.postValue(result.message)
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


    /**
     * Asks the server to e-mail the given document. A successful response goes to the shared
     * mSubmit.
     */
    fun sendEmail(
        sales_type: String,
        invoice_id: String
    ) =
        viewModelScope.launch(Dispatchers.IO) {
            mProgress.postValue("show")
            try {
                val result = Repository.sendEmail(sales_type, invoice_id)

                when (result.status) {
                    AppConstants.ResponseCodes.SUCCESS.code -> {
                        mSubmit.postValue(result)
                    }
                    AppConstants.ResponseCodes.INVALID_DATA.code -> {
                        mError.postValue(result.message)
                    }
                    AppConstants.ResponseCodes.GENERAL_FAILURE.code -> {
                        mError.postValue(result.message)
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

    /**
     * Wraps the id as {"invoiceId": invoiceId}. The response is posted to mSubmit without any
     * status check, so observers must inspect its status themselves.
     */
    fun generatePaymentLink(invoiceId: String) =
        viewModelScope.launch(Dispatchers.IO) {
            val body = JsonObject()
            body.addProperty("invoiceId",invoiceId)

            mProgress.postValue("show")
            try {
                val response = Repository.generatePaymentLink(body) as SalesSubmissionResponse
                mSubmit.postValue(response)
            } catch (e: Exception) {
                mError.postValue("Network request failed!")
            } finally {
                mProgress.postValue("hide")
            }
        }

    /**
     * Fetches a generated resource and picks the parser from the two type strings, compared
     * without regard to case. For example, ("SmartInvoice", "Payment-Status") goes to
     * mInvoicePayment, ("collectionrequest", "payment-status") goes to mCollectionPayment, and any
     * other pair is parsed as GeneratorResponse into mGenerate. This method touches neither
     * mProgress nor mSwipeRefresh.
     */
    fun generate(
        invoiceType: String, invoiceId: String,
        generatorType: String
    ) =
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = Repository.generate(
                    invoiceType, invoiceId,
                    generatorType
                ) as ResponseBody

                // Each branch calls response.string() exactly once, because the body can be read
                // only one time.
                if (invoiceType.equals("smartinvoice", true)
                    && generatorType.equals("payment-status", true)
                ) {
                    val stringResponse = Gson().fromJson(
                        response.string(),
                        InvoicePaymentStatusResponse::class.java
                    ) as InvoicePaymentStatusResponse

                    mInvoicePayment.postValue(stringResponse)
                } else if (invoiceType.equals("collectionrequest", true)
                    && generatorType.equals("payment-status", true)
                ) {
                    val stringResponse = Gson().fromJson(
                        response.string(),
                        TrackPaymentStatusResponse::class.java
                    ) as TrackPaymentStatusResponse

                    mCollectionPayment.postValue(stringResponse)
                } else {
                    val stringResponse = Gson().fromJson(
                        response.string(),
                        GeneratorResponse::class.java
                    ) as GeneratorResponse
                    mGenerate.postValue(stringResponse)
                }
            } catch (e: Exception) {
                mError.postValue("Network request failed!")
            }
        }

    /**
     * Fetches the PDF for the given template and id, passing the stored token explicitly.
     */
    fun downLoadPdf(template_name : String,id: String) =
        viewModelScope.launch(Dispatchers.IO) {
            mProgress.postValue("show")
            try {
                // A null preferences instance or token fails this cast inside the try block, so it
                // surfaces as mError with the network-failure text.
                val token = PreferenceManager.getInstance()?.token as String
                val response = Repository.getPdf(template_name,id,token)
                mPdf.postValue(response)
            } catch (throwable: Exception) {
                mError.postValue("Network request failed!")
            }finally {
                mProgress.postValue("hide")
            }
        }

    /**
     * Uses a subject-less when, with each branch comparing result.status. The routing is the same
     * as in the other status-checking methods, and the payload goes to mSubmit.
     */
    fun getCollections() =
        viewModelScope.launch(Dispatchers.IO) {
            mSwipeRefresh.postValue("hide")
            mProgress.postValue("show")
            try {
                val result = Repository.getCollections()

                when {

                    result.status == AppConstants.ResponseCodes.SUCCESS.code -> {
                        mSubmit.postValue(result)
                    }

                    result.status == AppConstants.ResponseCodes.INVALID_DATA.code -> {
                        mError.postValue(result.message)
                    }
                    result.status == AppConstants.ResponseCodes.GENERAL_FAILURE.code -> {
                        mError.postValue(result.message)
                    }

                    result.status == AppConstants.ResponseCodes.AUTHENTICATION_FAILURE.code -> {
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

    /**
     * Builds the body the same way as getSalesList, with the map under "criteria", but also posts
     * "show" before the request. The page goes to the shared mList.
     */
    fun getNotificationList(
        page: Int,
        criteria: HashMap<String, String>
    ) = viewModelScope.launch(Dispatchers.IO) {
        val jsonObject = JsonObject().apply {
            add(
                "criteria",
                JsonParser().parse(Gson().toJson(criteria))
            )
        }

        mSwipeRefresh.postValue("hide")
        mProgress.postValue("show")
        try {
            val response = Repository.getNotificationList(page, AppConstants.LIST_PAGE_SIZE, jsonObject) as SalesListPageResponse

            mList.postValue(response)
        } catch (e: Exception) {
            mError.postValue("Network request failed!")
        } finally {
            mProgress.postValue("hide")
        }
    }

    /**
     * Marks notifications as read using the caller's body and shows progress while the request
     * runs.
     */
    fun doReadNotification(requestBody: JsonObject) =
        viewModelScope.launch(Dispatchers.IO) {
            mSwipeRefresh.postValue("hide")
            mProgress.postValue("show")
            try {
                val result = Repository.doReadNotification(requestBody)
                // Checks errorCode rather than status. Any non-success result posts nothing except
                // the final "hide", so observers get no error for it.
                if (result.errorCode == AppConstants.ResponseCodes.SUCCESS.code) mSubmit.postValue(result)
            } catch (e: Exception) {
                mError.postValue("Network request failed!")
            } finally {
                mProgress.postValue("hide")

            }
        }




}
