package com.dorlelio.finnzer.ui.viewmodel.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorlelio.finnzer.data.model.response.GeneratorResponse
import com.dorlelio.finnzer.data.model.response.InvoicePaymentStatusResponse
import com.dorlelio.finnzer.data.model.response.PaymentListLookUpResponseItem
import com.dorlelio.finnzer.data.model.response.SalesListPageResponse
import com.dorlelio.finnzer.data.model.response.SalesSubmissionResponse
import com.dorlelio.finnzer.data.model.response.TaxResponse
import com.dorlelio.finnzer.data.model.response.TrackPaymentStatusResponse
import com.dorlelio.finnzer.data.network.Repository
import com.dorlelio.finnzer.util.AppConstants
import com.dorlelio.finnzer.util.PreferenceManager
import com.google.gson.JsonObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

/**
 * Every request below runs on Dispatchers.IO, so results go out through postValue. Several posts
 * made before the main thread runs are merged, and only the last value reaches observers. A quick
 * "show" then "hide" on mProgress may arrive as a single "hide".
 */
class SalesViewModel : ViewModel() {
    var mLookUpResponse = MutableLiveData<List<PaymentListLookUpResponseItem>>()
    var mSwipeRefresh = MutableLiveData<String>()
    var mProgress = MutableLiveData<String>()
    var mPaymentProcess = MutableLiveData<String>()
    var mError = MutableLiveData<String>()
    var mServerError = MutableLiveData<String>()
    var mList = MutableLiveData<SalesListPageResponse>()
    /**
     * Shared by submitSales, sendEmail, generatePaymentLink, getCollections, doReadNotification
     * and subscription details. An observer cannot tell which call filled it. Because LiveData
     * keeps the last value, a newly attached observer also receives the previous result.
     */
    var mSubmit = MutableLiveData<SalesSubmissionResponse>()
    var mSubscriptionPaymentHistory = MutableLiveData<SalesSubmissionResponse>()
    /**
     * Starts false and is only ever set to true on a successful delete. Nothing here resets it, so
     * it stays true for the life of this ViewModel.
     */
    var isDelete = MutableLiveData<Boolean>(false)
    var mTaxResponse = MutableLiveData<TaxResponse>()
    var mGenerate = MutableLiveData<GeneratorResponse>()
    var mInvoicePayment = MutableLiveData<InvoicePaymentStatusResponse>()
    var mCollectionPayment = MutableLiveData<TrackPaymentStatusResponse>()

    var mPdf = MutableLiveData<ResponseBody>()


    /**
     * Failures only post to mError. This request never changes mProgress or mSwipeRefresh.
     */
    fun getUnTrustedLookup(codeParam: String) = viewModelScope.launch(Dispatchers.IO) {
        try {
            val result = Repository.getUnTrustedLookup(codeParam)
            mLookUpResponse.postValue(result)
        } catch (e: Exception) {
            mError.postValue("Network request failed!")
        }
    }

    fun getSalesList(
        page: Int,
        criteria: HashMap<String, String>,
        sales_type: String
    ) = viewModelScope.launch(Dispatchers.IO) {
        // The swipe indicator is hidden as soon as the request starts, not when it finishes.
        // mProgress is hidden in finally, but this method never posts "show" for it.
        mSwipeRefresh.postValue("hide")
        try {
            // Page size is fixed at 20 rows per request.
            val result = Repository.getSalesList(sales_type, page, 20, criteria)
            mList.postValue(result)
        } catch (e: Exception) {
            mError.postValue("Network request failed!")
        } finally {
            mProgress.postValue("hide")
        }
    }

    fun getUnTrustedSalesList(
        page: Int,
        requestBody: JsonObject,
        sales_type: String
    ) = viewModelScope.launch(Dispatchers.IO) {
        mSwipeRefresh.postValue("hide")
        try {
            val result = Repository.getUnTrustedSalesList(sales_type, page, 20, requestBody)
            mList.postValue(result)
        } catch (e: Exception) {
            mError.postValue("Network request failed!")
        } finally {
            mProgress.postValue("hide")
        }
    }

    fun getSubList(
        page: Int,
        requestBody: JsonObject,
        hsValue: String
    ) = viewModelScope.launch(Dispatchers.IO) {
        mSwipeRefresh.postValue("hide")
        try {
            val result = Repository.getSubList(page, 20, hsValue, requestBody)
            mList.postValue(result)
        } catch (e: Exception) {
            mError.postValue("Network request failed!")
        } finally {
            mProgress.postValue("hide")
        }
    }

    /**
     * A type of "subscription_details", in any letter case, loads subscription details. Any other
     * value loads the payment history.
     */
    fun getSubscriptionDetails(id : String, type : String) =
        viewModelScope.launch(Dispatchers.IO) {
            mSwipeRefresh.postValue("hide")
            val criteria :String?
            if (type.equals("subscription_details",ignoreCase = true)){
                // The session token is part of the path itself, for example
                // "subscription/recurringinvoice/42/<token>", rather than being sent in a header.
                criteria = "subscription/recurringinvoice/"+id+"/"+
                        PreferenceManager.getInstance()!!.token
            }else{
                criteria = "recurringinvoice/"+id+"/paymenthistory/"+
                        PreferenceManager.getInstance()!!.token
            }
            try {
                val result = Repository.getSubscriptionDetails(criteria)

                // The server reports failures through status inside a normal response.
                // INVALID_DATA and GENERAL_FAILURE show the server's own message.
                // AUTHENTICATION_FAILURE goes to mServerError, so the screen can respond
                // differently from ordinary errors. Unknown codes show a generic message.
                when (result.status) {
                    AppConstants.ResponseCodes.SUCCESS.code -> {
                        if (type.equals("subscription_details",ignoreCase = true)){
                            mSubmit.postValue(result)
                        }else{
                            mSubscriptionPaymentHistory.postValue(result)
                        }
                    }
                    // This status mapping is repeated in every method below that checks status.
                    // Keep the copies consistent when a response code is added.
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

    fun submitSales(
        sales_type: String,
        body: HashMap<String, String>
    ) = viewModelScope.launch(Dispatchers.IO) {
        mProgress.postValue("show")
        try {
            val result = Repository.submitSales(sales_type, body)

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

    fun submitUnTrustedSales(
        sales_type: String,
        body: HashMap<String, Any>
    ) = viewModelScope.launch(Dispatchers.IO) {
        mProgress.postValue("show")
        try {
            val result = Repository.submitUnTrustedSales(sales_type, body)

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


    fun deleteCustomerOrProduct(
        sales_type: String,
        id: String
    ) = viewModelScope.launch(Dispatchers.IO) {
        mProgress.postValue("show")
        try {
            val result = Repository.deleteCustomerOrProduct(sales_type, id)

            when (result.status) {
                AppConstants.ResponseCodes.SUCCESS.code -> {
                    // Only a successful delete is signalled here. Failures go to mError and leave
                    // isDelete unchanged.
                    isDelete.postValue(true)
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

    fun calculateTax(requestBody: JsonObject) =
        viewModelScope.launch(Dispatchers.IO) {
            mProgress.postValue("show")
            try {
                // The tax request is always sent with the PRODUCTS sales type, whatever screen
                // calls it.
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

    fun generatePaymentLink(invoice_id: String) =
        viewModelScope.launch(Dispatchers.IO) {
            mProgress.postValue("show")
            try {
                // The result is posted without checking its status, so an error status also
                // reaches mSubmit observers.
                val result = Repository.generatePaymentLink(invoice_id)
                mSubmit.postValue(result)
            } catch (e: Exception) {
                mError.postValue("Network request failed!")
            } finally {
                mProgress.postValue("hide")
            }
        }

    fun generate(
        invoice_type: String,
        invoice_id : String,
        generator_type: String
    ) =
        viewModelScope.launch(Dispatchers.IO) {
            mProgress.postValue("show")
            try {
                // Posted to mGenerate without a status check, unlike the submit and delete
                // methods.
                val result = Repository.generate(invoice_type, invoice_id, generator_type)
                mGenerate.postValue(result)
            } catch (e: Exception) {
                mError.postValue("Network request failed!")
            } finally {
                mProgress.postValue("hide")
            }
        }

    fun downLoadPdf(template_name : String,id: String) =
        viewModelScope.launch(Dispatchers.IO) {
            mProgress.postValue("show")
            try {
                // If there is no PreferenceManager instance or no token, this cast throws. The
                // catch below then reports it as "Network request failed!".
                val token = PreferenceManager.getInstance()?.token as String
                val response = Repository.getPdf(template_name,id,token)
                // The ResponseBody is handed to observers unread. Reading and closing the stream
                // is left to them.
                mPdf.postValue(response)
            } catch (throwable: Exception) {
                mError.postValue("Network request failed!")
            }finally {
                mProgress.postValue("hide")
            }
        }

    fun getCollections() =
        viewModelScope.launch(Dispatchers.IO) {
            // This is the only list load that also posts "show" on mProgress, after first hiding
            // the swipe indicator.
            mSwipeRefresh.postValue("hide")
            mProgress.postValue("show")
            try {
                val result = Repository.getCollections()

                // This condition-based when behaves the same as the when (result.status) form used
                // in the other methods.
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

    fun getNotificationList(
        page: Int,
        criteria: HashMap<String, String>
    ) = viewModelScope.launch(Dispatchers.IO) {
        mSwipeRefresh.postValue("hide")
        try {
            // Page size is fixed at 20, the same as the sales lists. The result shares mList with
            // them.
            val result = Repository.getNotificationList(page, 20, criteria)
            mList.postValue(result)
        } catch (e: Exception) {
            mError.postValue("Network request failed!")
        } finally {
            mProgress.postValue("hide")
        }
    }

    fun doReadNotification(requestBody: JsonObject) =
        viewModelScope.launch(Dispatchers.IO) {
            mSwipeRefresh.postValue("hide")
            mProgress.postValue("show")
            try {
                val result = Repository.doReadNotification(requestBody)
                // This checks errorCode, not status. A failed read is dropped silently, with
                // nothing posted to mError.
                if (result.errorCode == AppConstants.ResponseCodes.SUCCESS.code) mSubmit.postValue(result)
            } catch (e: Exception) {
                mError.postValue("Network request failed!")
            } finally {
                mProgress.postValue("hide")

            }
        }




}
