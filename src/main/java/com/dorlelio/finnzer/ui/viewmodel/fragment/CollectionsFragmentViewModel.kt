/*
 * Loads the receipt list for the collections screen in a viewModelScope coroutine, posting "show"
 * to mProgress before the request and "hide" in finally once it ends.
 */
package com.dorlelio.finnzer.ui.viewmodel.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorlelio.finnzer.data.model.response.RecepietListResponse
import com.dorlelio.finnzer.data.network.Repository
import kotlinx.coroutines.launch

class CollectionsFragmentViewModel : ViewModel() {

    var mError = MutableLiveData<String>()
    var mProgress = MutableLiveData<String>()
    var mServerError = MutableLiveData<String>()
    var mRecepietList = MutableLiveData<RecepietListResponse>()


    fun getRecepietList() {
        viewModelScope.launch {
            mProgress.postValue("show")
            try {
                val response = Repository.importRecepiet()
                // Status "0000" publishes the list, "4010" reports a generic server error, and any
                // other status passes the response message to mError; a thrown exception becomes a
                // fixed network-failure text.
                if (response.status == "0000") {
                    mRecepietList.postValue(response)

                } else if (response.status == "4010") {
                    mServerError.postValue("Server error")
                } else {
                    mError.postValue(response.message)

                }
            } catch (ex: Exception) {
                mError.postValue("Network request failed!")
            } finally {
                mProgress.postValue("hide")
            }
        }

    }
}
