/*
 * Loads the user's details and a notification count for the home screen and registers the device's
 * FCM token. Each runs on an IO coroutine in viewModelScope. Results reach the UI only through the
 * LiveData fields: data goes to muserdetails or mCount, message text to mError, an authentication
 * failure to mServerError, and "show"/"hide" strings to mProgress. Every write uses postValue
 * because it happens off the main thread.
 */
package com.dorlelio.finnzer.ui.viewmodel.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorlelio.finnzer.data.model.request.TokenReq
import com.dorlelio.finnzer.data.model.response.TokenResponse
import com.dorlelio.finnzer.data.model.response.UserDetailResponse
import com.dorlelio.finnzer.data.network.Repository
import com.dorlelio.finnzer.util.AppConstants
import com.dorlelio.finnzer.util.PreferenceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeFragmentViewModel : ViewModel(){


    var muserdetails: MutableLiveData<UserDetailResponse> = MutableLiveData()
    var mfcmtoken: MutableLiveData<TokenResponse> = MutableLiveData()
    /**
     * Carries the literal strings "show" and "hide", which observers compare against.
     */
    var mProgress: MutableLiveData<String> = MutableLiveData()
    var mError: MutableLiveData<String> = MutableLiveData()
    /**
     * Receives only the fixed "Token expired! Login again" text on AUTHENTICATION_FAILURE, kept
     * apart from ordinary errors in mError.
     */
    var mServerError: MutableLiveData<String> = MutableLiveData()
    var  mCount : MutableLiveData<String> = MutableLiveData()

    /**
     * Returns the launched Job. SUCCESS posts the whole response. INVALID_DATA and GENERAL_FAILURE
     * pass on the server's message. Any unmatched code posts a generic message.
     */
    fun getUserDetails() = viewModelScope.launch(Dispatchers.IO){
        mProgress.postValue("show")
        try {
            val result = Repository.getuserdetails()
            if (result.errorCode == AppConstants.ResponseCodes.SUCCESS.code){
                muserdetails.postValue(result)
            } else if(result.errorCode == AppConstants.ResponseCodes.INVALID_DATA.code){
                mError.postValue(result.message)
            }else if(result.errorCode == AppConstants.ResponseCodes.GENERAL_FAILURE.code){
                mError.postValue(result.message)
            } else if (result.errorCode == AppConstants.ResponseCodes.AUTHENTICATION_FAILURE.code){
                mServerError.postValue("Token expired! Login again")
            }else{
                mError.postValue("Something went wrong!")
            }
        }catch (e: Exception){
            mError.postValue("Network request failed!")
        }finally {
            // Runs on every path, so the spinner is hidden even after an exception.
            mProgress.postValue("hide")
        }
    }

    /**
     * Uses the same code mapping as getUserDetails but checks result.status instead of errorCode.
     * It posts the count as a string and never posts "show".
     */
    fun getNotificationCount()  = viewModelScope.launch(Dispatchers.IO) {
        try{

            // Both !! sit inside the try, so a missing preferences instance or userId is reported
            // as "Network request failed!".
            val result  = Repository.getNotificationCount(PreferenceManager.getInstance()!!.userId!!)
            if(result.status == AppConstants.ResponseCodes.SUCCESS.code){
                mCount.postValue(result.count.toString())
            }else if(result.status == AppConstants.ResponseCodes.INVALID_DATA.code){
                mError.postValue(result.message)
            }else if(result.status == AppConstants.ResponseCodes.GENERAL_FAILURE.code){
                mError.postValue(result.message)
            }else if(result.status == AppConstants.ResponseCodes.AUTHENTICATION_FAILURE.code){
                mServerError.postValue("Token expired! Login again")
            }else{
                mError.postValue("Something went wrong!")
            }


        }catch (e : Exception){
            mError.postValue("Network request failed!")
        }finally {
            mProgress.postValue("hide")
        }




    }


    /**
     * Fills the request from stored preferences: fcmToken as token, username as deviceName and
     * userId as uniqueDeviceId. With ?. a missing instance leaves these null rather than throwing,
     * and the repository result is discarded.
     */
    fun sendtokentoserver() = viewModelScope.launch(Dispatchers.IO) {
        val reqbody = TokenReq()
        reqbody.token = PreferenceManager.getInstance()?.fcmToken
        reqbody.deviceName = PreferenceManager.getInstance()?.username
        reqbody.uniqueDeviceId  = PreferenceManager.getInstance()?.userId
        try {
            Repository.registertoken(reqbody)
        }catch (e: Exception){
            // A failed token registration is silently ignored
        }finally {
            mProgress.postValue("hide")
        }
    }



}
