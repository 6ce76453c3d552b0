/*
 * Fetches the current user's notifications one page at a time and marks notifications read through
 * Repository, publishing results, errors and progress to LiveData for a fragment to observe. Both
 * requests run in viewModelScope, so they are cancelled when the ViewModel is cleared.
 */
package com.dorlelio.finnzer.ui.viewmodel.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorlelio.finnzer.data.model.request.NotificationRequest
import com.dorlelio.finnzer.data.model.request.NotificationRequestCriteria
import com.dorlelio.finnzer.data.model.response.NotificationReadResponse
import com.dorlelio.finnzer.data.model.response.NotificationResponse
import com.dorlelio.finnzer.data.network.Repository
import com.dorlelio.finnzer.util.PreferenceManager
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

class NotificationsFragmentViewModel : ViewModel() {

    /**
     * Carries the strings "show" or "hide" rather than a boolean.
     */
    var mProgress: MutableLiveData<String> = MutableLiveData()

    var merror: MutableLiveData<String> = MutableLiveData()

    var mNotificationList: MutableLiveData<NotificationResponse> = MutableLiveData()

    var mNotificationRead:MutableLiveData<NotificationReadResponse> = MutableLiveData()

    fun getNotificationList(pageCount:Int){
        val notificationRequest = NotificationRequest()
        val criteria = NotificationRequestCriteria()

        // The `!!` throws here, on the caller's thread and before any coroutine starts, if
        // getInstance returns null.
        val mInstance = PreferenceManager.getInstance()!!

        criteria.userIdUuid = mInstance.userId
        notificationRequest.criteria = criteria

        viewModelScope.launch {
            mProgress.postValue("show")
            try {
                val response = Repository.notificationList(notificationRequest,pageCount)
                mNotificationList.postValue(response)

            } catch (e: Exception) {
                // Every exception maps to the same fixed message, and the cause is dropped.
                merror.postValue("Network request failed!")

            } finally {
                // Runs after success, failure or cancellation, so a "show" is always followed by
                // "hide".
                mProgress.postValue("hide")
            }
        }
    }
    fun readNotification(mainNotificationJson:JsonObject ){
        viewModelScope.launch {
            try {
                val response = Repository.readNotification(mainNotificationJson)
                mNotificationRead.postValue(response)

            } catch (e: Exception) {
                merror.postValue("Network request failed!")

            } finally {
                // Posts "hide" even though this method never posted "show".
                mProgress.postValue("hide")
            }
        }
    }
}
