/*
 * Runs three network actions for one receipt id (fetching a PDF, mailing the receipt and
 * generating a QR code), each in a viewModelScope coroutine that reports through LiveData. Every
 * action posts "show" to mProgress first and "hide" in finally, so the observer gets the pair
 * whether the call succeeds or throws. Results go to their own LiveData, and any exception posts a
 * fixed message to merror.
 */
package com.dorlelio.finnzer.ui.viewmodel.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorlelio.finnzer.data.model.response.GenerateLinkResponse
import com.dorlelio.finnzer.data.model.response.InvoiceLinkResponse
import com.dorlelio.finnzer.data.model.response.QrGenerationReqsponse
import com.dorlelio.finnzer.data.model.response.SendInvoiceMailResposne
import com.dorlelio.finnzer.data.network.Repository
import com.dorlelio.finnzer.util.AppConstants
import com.dorlelio.finnzer.util.PreferenceManager
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

class CollectionsDetailFragmentViewModel : ViewModel() {

    var merror = MutableLiveData<String>()
    var mServerError = MutableLiveData<String>()
    var mProgress = MutableLiveData<String>()
    var mSendResult = MutableLiveData<SendInvoiceMailResposne>()
    var mPaymentLink = MutableLiveData<InvoiceLinkResponse>()
    var mGenerateQr = MutableLiveData<QrGenerationReqsponse>()
    var mResponsePdf = MutableLiveData<ResponseBody>()
    var mgeneratelink = MutableLiveData<GenerateLinkResponse>()


    /**
     * Uses the COLLECTION template code and the stored token; a null preference instance or token
     * throws inside try, so it shows up as the network-failure message. The body is posted without
     * any status check.
     */
    fun downLoadPdf(receiptid: String) {
        viewModelScope.launch {
            mProgress.postValue("show")
            try {
                val templateName = AppConstants.TemplateName.COLLECTION.code
                val token = PreferenceManager.getInstance()!!.token!!
                val resposne = Repository.getPdf(templateName,receiptid,token)
                mResponsePdf.postValue(resposne)
            } catch (ex: Exception) {
                merror.postValue("Network request failed!")
            } finally {
                mProgress.postValue("hide")
            }
        }


    }

    fun sendEmail(receiptid: String) {
        viewModelScope.launch {
            mProgress.postValue("show")
            try {
                val resposne = Repository.sendRecepirtMail(receiptid)
                // Only "0000" publishes the result; "4010" goes to mServerError with a fixed text,
                // and any other status forwards the server's own message to merror.
                if (resposne.status == "0000") {
                    mSendResult.postValue(resposne)

                } else if (resposne.status == "4010") {
                    mServerError.postValue("Server error")
                } else {
                    merror.postValue(resposne.message)

                }
            } catch (ex: Exception) {
                merror.postValue("Network request failed!")
            } finally {
                mProgress.postValue("hide")
            }
        }
    }

    /**
     * Unlike sendEmail, the QR response is posted whatever its status, leaving the observer to
     * check it.
     */
    fun generateQr(receiptid: String) {
        viewModelScope.launch {
            mProgress.postValue("show")
            try {
                val resposne = Repository.generateQrInvoice(receiptid)
                mGenerateQr.postValue(resposne)
            } catch (ex: Exception) {
                merror.postValue("Network request failed!")
            } finally {
                mProgress.postValue("hide")
            }
        }
    }


}
