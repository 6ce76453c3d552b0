/*
 * Fetches QR details from Repository on the ViewModel's coroutine scope. It reports progress, the
 * response or an error through LiveData fields that the screen observes.
 */
package com.dorlelio.finnzer.ui.viewmodel.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorlelio.finnzer.data.model.response.QrResponse
import com.dorlelio.finnzer.data.network.Repository
import kotlinx.coroutines.launch

class ScanQrFragmentViewModel: ViewModel() {

    var mProgress = MutableLiveData<String>()
    var merror =  MutableLiveData<String>()
    var mqrdetails =  MutableLiveData<QrResponse>()
    var servererror = MutableLiveData<String>()

    fun getqrdetails()  = viewModelScope.launch {

        mProgress.postValue("show")
        try{
            var resp = Repository.getqrdetails()
            // Only status "0000" publishes the response and "4010" a server message. Any other
            // status posts nothing but the progress pair.
            if(resp.status == "0000")
            mqrdetails.postValue(resp)
            else if (resp.status == "4010")
                servererror.postValue("Something went Wrong")
        }catch ( ex : Exception)
        {
            merror.postValue("Something went wrong")

        } finally {
            // Runs after success and after an exception alike, so the "show" posted above is
            // followed by "hide".
            mProgress.postValue("hide")
        }
    }
}
