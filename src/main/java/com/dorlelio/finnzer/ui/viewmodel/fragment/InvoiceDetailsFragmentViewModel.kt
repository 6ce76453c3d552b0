/*
 * Runs invoice actions (emailing, payment link, QR code and PDF download) against Repository for a
 * fragment and publishes each outcome through LiveData fields. Each public method launches a
 * coroutine in viewModelScope, posts "show" to mProgress, awaits one Repository call, then posts
 * the result, an error message or a server-error marker. The finally block posts "hide" whether
 * the call succeeded or threw, so observers can end the progress state after every call. Results
 * arrive through postValue, so they are delivered on the main thread.
 */
package com.dorlelio.finnzer.ui.viewmodel.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorlelio.finnzer.data.model.request.GeneratelinkRequest
import com.dorlelio.finnzer.data.model.response.GenerateLinkResponse
import com.dorlelio.finnzer.data.model.response.InvoiceLinkResponse
import com.dorlelio.finnzer.data.model.response.QrGenerationReqsponse
import com.dorlelio.finnzer.data.model.response.SendInvoiceMailResposne
import com.dorlelio.finnzer.data.network.Repository
import com.dorlelio.finnzer.util.AppConstants
import com.dorlelio.finnzer.util.PreferenceManager

import kotlinx.coroutines.launch

import okhttp3.ResponseBody

class InvoiceDetailsFragmentViewModel : ViewModel() {
    var merror = MutableLiveData<String>()
    var mServerError = MutableLiveData<String>()
    /**
     * Carries only the strings "show" and "hide" in this class. On success, sendEmail and
     * generatelink post "hide" twice, once after the response and again in finally.
     */
    var mProgress = MutableLiveData<String>()
    var mSendResult = MutableLiveData<SendInvoiceMailResposne>()
    var mPaymentLink= MutableLiveData<InvoiceLinkResponse>()
    var mGenerateQr= MutableLiveData<QrGenerationReqsponse>()
    var mResponsePdf= MutableLiveData<ResponseBody>()
    var mgeneratelink = MutableLiveData<GenerateLinkResponse>()
    var smsgeneratelink = MutableLiveData<InvoiceLinkResponse>()
    var instageneratelink = MutableLiveData<InvoiceLinkResponse>()
    var fbgeneratelink = MutableLiveData<InvoiceLinkResponse>()

    /**
     * Only this method checks for the "4010" status. That status goes to mServerError rather than
     * merror.
     */
    fun sendEmail(custId: String) {
        viewModelScope.launch {
            mProgress.postValue("show")
            try {
                val commonResponse = Repository.sendInvoiceEmail(custId)
                mProgress.postValue("hide")
                // Status "0000" publishes the response. Any status other than "0000" or "4010"
                // posts the response's message to merror.
                if (commonResponse.status == "0000") {
                    mSendResult.postValue(commonResponse)
                } else if (commonResponse.status == "4010") {
                    mServerError.postValue("server_error")
                } else {
                    merror.postValue(commonResponse.message)
                }
            } catch (exception: Exception) {
                // Any exception, including one thrown while reading the response, ends up as this
                // fixed text. The real cause is discarded.
                merror.postValue("Network request failed!")
            } finally {
                mProgress.postValue("hide")

            }
        }
    }

    /**
     * The invoice number may be null and is copied into the request unchanged. It is built before
     * the coroutine starts, so the request's value is fixed at call time.
     */
    fun generatelink(invoicenumber: String?){
        val generatelinkRequest = GeneratelinkRequest()
        generatelinkRequest.invoiceId = invoicenumber

        viewModelScope.launch {
            mProgress.postValue("show")

            try {
                val generatelinkResponse = Repository.generatelink(generatelinkRequest)
                mProgress.postValue("hide")
                when {
                    generatelinkResponse.status == "0000" -> {
                        mgeneratelink.postValue(generatelinkResponse)
                    }
                    else -> {
                        merror.postValue(generatelinkResponse.message)
                    }
                }
            } catch (exception: Exception) {
                merror.postValue("Network request failed!")
            } finally {
                mProgress.postValue("hide")

            }
        }
    }

    /**
     * Reads no status here, so every successful response is published whatever it contains.
     */
    fun sendLink(custId: String, s: String) {
        viewModelScope.launch {
            mProgress.postValue("show")
            try {
                val inoviceLinkResp = Repository.invoiceLinkGeneration(custId)
                // Picks the target LiveData from the channel tag. For example, "sms" fills
                // smsgeneratelink, while any unlisted tag such as "" or "mail" fills mPaymentLink.
                when (s) {
                    "insta" -> instageneratelink.postValue(inoviceLinkResp)
                    "fb" -> fbgeneratelink.postValue(inoviceLinkResp)
                    "sms" -> smsgeneratelink.postValue(inoviceLinkResp)
                    else -> mPaymentLink.postValue(inoviceLinkResp)

                }


            } catch (exception: Exception) {
                merror.postValue("Network request failed!")
            } finally {
                mProgress.postValue("hide")

            }
        }
    }

    /**
     * Publishes the QR response without checking its status. A failure reaches observers only as a
     * thrown exception.
     */
    fun generateQr(custId: String) {
        viewModelScope.launch {
            mProgress.postValue("show")
            try {
                val qrResponose= Repository.generateQR(custId)
                mProgress.postValue("hide")

                    mGenerateQr.postValue(qrResponose)


            } catch (exception: Exception) {
                merror.postValue("Network request failed!")
            } finally {
                mProgress.postValue("hide")

            }
        }

    }
    fun downLoadPdf(inVoiceId: String) {
        viewModelScope.launch {

            mProgress.postValue("show")
            try {
                // If PreferenceManager has no instance or no token, the !! operators throw
                // NullPointerException. The catch block then reports it as "Network request
                // failed!".
                val userDetails = Repository.getPdf(
                    AppConstants.TemplateName.INVOICE.code,
                    inVoiceId,
                    PreferenceManager.getInstance()!!.token!!
                )

                // Hands the raw ResponseBody to observers. Reading and closing the stream is left
                // to them.
                mResponsePdf.postValue(userDetails)


            } catch (exception: Exception) {
                merror.postValue("Network request failed!")
            } finally {
                mProgress.postValue("hide")

            }


        }
    }




}
