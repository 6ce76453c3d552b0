/*
 * Runs three invoice actions against the Repository, which are creating a payment link, emailing a
 * payment request and fetching a QR code, and reports results to observers through LiveData. Each
 * call launches a coroutine in viewModelScope, which is cancelled when the ViewModel is cleared.
 * Each call posts "show" to mProgress before the request and "hide" in a finally block. The link
 * and mail calls treat status "0000" as success and "4010" as an expired token, and send any other
 * status message to merror.
 */
package com.dorlelio.finnzer.ui.viewmodel.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorlelio.finnzer.data.model.request.GeneratelinkRequest
import com.dorlelio.finnzer.data.model.response.GenerateLinkResponse
import com.dorlelio.finnzer.data.model.response.QrGenerationReqsponse
import com.dorlelio.finnzer.data.model.response.SendInvoiceMailResposne
import com.dorlelio.finnzer.data.network.Repository
import kotlinx.coroutines.launch

class PaymentRequestDetailFragmentViewModel : ViewModel() {
    /**
     * Every call posts "hide" in finally, so the progress indicator is hidden after success, error
     * status and exception alike.
     */
    var mProgress = MutableLiveData<String>()
    var merror = MutableLiveData<String>()
    /**
     * Only generatelink and senMail post here, and only for status "4010". The posted string is
     * always the same.
     */
    var mtokenexpired = MutableLiveData<String>()
    /**
     * Receives successful link responses whose platform is not "insta", "sms" or "fb", including a
     * null platform.
     */
    var mgeneratelink = MutableLiveData<GenerateLinkResponse>()
    var smsgeneratelink = MutableLiveData<GenerateLinkResponse>()
    var instageneratelink = MutableLiveData<GenerateLinkResponse>()
    var fbgeneratelink = MutableLiveData<GenerateLinkResponse>()
    var mSendMail = MutableLiveData<SendInvoiceMailResposne>()
    var mGenerateQr = MutableLiveData<QrGenerationReqsponse>()

    fun generatelink(invoicenumber: String?,platform:String?) {
        // The request is built before the coroutine starts, and a null invoicenumber is copied
        // into invoiceId unchanged.
        val request = GeneratelinkRequest()
        request.invoiceId=invoicenumber
        viewModelScope.launch {
            mProgress.postValue("show")
            try {
                val response = Repository.generatelink(request)
                if (response.status == "0000") {
                    // The link goes to the observer of the platform it was requested for
                    when (platform) {
                        "insta" -> {
                            instageneratelink.postValue(response)
                        }
                        "sms" -> {
                            smsgeneratelink.postValue(response)
                        }
                        "fb" -> {
                            fbgeneratelink.postValue(response)
                        }
                        else -> {
                            mgeneratelink.postValue(response)
                        }
                    }

                }else if (response.status =="4010"){
                    mtokenexpired.postValue("exired")
                }
                else {
                    merror.postValue(response.message)
                }
            } catch (e: Exception) {
                merror.postValue("Network request failed!")
            } finally {
                mProgress.postValue("hide")
            }
        }
    }

    fun senMail(invoicenumber: String){
        viewModelScope.launch {
            mProgress.postValue("show")
            try {
                val resposne = Repository.sendMailPaymentRequest(invoicenumber)
                if (resposne.status == "0000") {
                    mSendMail.postValue(resposne)
                }else if (resposne.status=="4010") {
                    mtokenexpired.postValue("exired")
                }
                else {
                    merror.postValue(resposne.message)
                }
            }
            catch (e:Exception) {
                merror.postValue("Network request failed!")
            } finally {
                mProgress.postValue("hide")
            }
        }
    }


    fun showqr(invoiceId: String){
        viewModelScope.launch {
            mProgress.postValue("show")
            try {
                val reqsponse = Repository.PaymentRequestgenerateQR(invoiceId)
            // Unlike the other two calls, the response is posted without checking its status, so
            // mGenerateQr observers receive it whatever status it carries.
            mGenerateQr.postValue(reqsponse)
            }
            catch (e:Exception) {
                merror.postValue("Network request failed!")      } finally {
                mProgress.postValue("hide")
            }
        }
    }
}
