/*
 * Fetches one page of receipts for a given date and the stored organisation, and exposes the
 * result through LiveData that a screen observes. The request is built on the caller's thread. A
 * coroutine in viewModelScope then posts "show", then either the response or an error message, and
 * finally "hide".
 */
package com.dorlelio.finnzer.ui.viewmodel.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorlelio.finnzer.data.model.request.RecepietCriteria
import com.dorlelio.finnzer.data.model.request.RecepietPerDayRequest
import com.dorlelio.finnzer.data.model.response.RecepietPerDayResponse
import com.dorlelio.finnzer.data.network.Repository
import com.dorlelio.finnzer.util.PreferenceManager
import kotlinx.coroutines.launch

class CollectionsListFragmentViewModel : ViewModel() {
    var mProgress = MutableLiveData<String>()
    var merror = MutableLiveData<String>()
    var mServerError = MutableLiveData<String>()
    var mRecepietPerDay = MutableLiveData<RecepietPerDayResponse>()

    fun getRecepietPerDay(
        date: String,
        page: Int

    ) {


        val criteria = RecepietCriteria()

        criteria.receiptDate = date
        // The !! throws on the calling thread if getInstance returns null, before any coroutine
        // starts or progress is shown.
        criteria.orgIdUuid = PreferenceManager.getInstance()!!.orgId.toString()

        val collectionsParam = RecepietPerDayRequest()
        collectionsParam.criteria = criteria

        viewModelScope.launch {
            //loading bar status one
            mProgress.postValue("show")
            try {

                mRecepietPerDay.postValue(
                    Repository.recepietPerDay(
                        recepiet = collectionsParam,
                        pageAPi = page
                    )
                )


            } catch (e: Exception) {
                // Any exception gets the same fixed message, whatever its cause, and "hide" still
                // follows.
                merror.postValue("Network request failed!")
            } finally {
                //loading bar status two
                mProgress.postValue("hide")
            }
        }


    }
}
