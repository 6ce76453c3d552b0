/*
 * Sends an invoice JSON to Repository.createInvoice inside viewModelScope and routes the outcome
 * by the response's status string. Observers see "show" then "hide" on mProgress around the call.
 * Each attempt posts to exactly one of mCreateInvoice, mtokenexpired or merror.
 */
package com.dorlelio.finnzer.ui.viewmodel.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorlelio.finnzer.data.model.response.CreateInvoiceResponse
import com.dorlelio.finnzer.data.network.Repository
import com.google.gson.JsonObject

import kotlinx.coroutines.launch

class AddInvoiceThreeFragmentViewModel:ViewModel() {
    var mtokenexpired = MutableLiveData<String>()
    var mCreateInvoice = MutableLiveData<CreateInvoiceResponse>()
    var mProgress = MutableLiveData<String>()
    var merror = MutableLiveData<String>()
    var mServerError = MutableLiveData<String>()

    fun createInvoice(mainInvoiceJson: JsonObject) {

        viewModelScope.launch {
            mProgress.postValue("show")
            try {
                val response = Repository.createInvoice(mainInvoiceJson)
                // Status is matched against literal strings here. A null response gives a null
                // status, which lands in the last branch, and that branch then posts a null
                // message to merror.
                val finalResponse =response?.status
                if(finalResponse=="SUCCESS"){
                    mCreateInvoice.postValue(response)
                }else if(finalResponse=="4010") {
                    mtokenexpired.postValue("exired")
                }else{
                    merror.postValue(response?.message)
                }
            } catch (e: Exception) {
                merror.postValue("Network request failed!")
            } finally {
                mProgress.postValue("hide")
            }
        }
    }

}
