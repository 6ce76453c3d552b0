/*
 * Loads graph data through Repository in coroutines bound to the ViewModel's lifetime and
 * publishes it as LiveData for a view to observe. Each load posts "show" to mProgress, then its
 * response or a fixed message to merror, then "hide".
 */
package com.dorlelio.finnzer.ui.viewmodel.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorlelio.finnzer.data.model.response.GraphViewResponse
import com.dorlelio.finnzer.data.model.response.GraphViewcomparisonResponse
import com.dorlelio.finnzer.data.network.Repository
import kotlinx.coroutines.launch

class GraphFragmentViewModel : ViewModel() {

    /**
     * Only ever receives "show" or "hide"; observers decide what each means.
     */
    var mProgress = MutableLiveData<String>()


    var mgraph =MutableLiveData<GraphViewResponse>()
    /**
     * Both loads post here with the same text, so observers cannot tell which request failed.
     */
    var merror =MutableLiveData<String>()


    var mgraphcomparison=MutableLiveData<GraphViewcomparisonResponse>()

    fun getinvoicereceiptgraph(s: String) {
        viewModelScope.launch{
            mProgress.postValue("show")
            try {
                val response = Repository.getgraph(s)
                mgraph.postValue(response)
            } catch (t: Exception) {

                merror.postValue("Network request failed!")

            } finally {
                // Runs after success or failure alike, so progress is hidden even when the request
                // throws.
                mProgress.postValue("hide")
            }
        }
    }


    fun getcomparisongraph() {
        viewModelScope.launch{
            mProgress.postValue("show")
            try {
                val response = Repository.getcomparisongraph()
                mgraphcomparison.postValue(response)
            } catch (t: Exception) {

                merror.postValue("Network request failed!")

            } finally {
                mProgress.postValue("hide")
            }
        }
    }

}
