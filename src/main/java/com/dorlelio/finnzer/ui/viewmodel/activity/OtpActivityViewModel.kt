/*
 * Checks a one-time code for a mobile number on a background coroutine and publishes the result
 * through LiveData. verifyOTP sends mobile and otp to Repository.verifyOTP, with posts of "show"
 * and "hide" to mProgress before and after the call. A SUCCESS reply is passed whole to
 * mOtpResponse. Every other code, and any exception, becomes a message string on mValidateSignin.
 */
package com.dorlelio.finnzer.ui.viewmodel.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorlelio.finnzer.data.model.response.SalesSubmissionResponse
import com.dorlelio.finnzer.data.network.Repository
import com.dorlelio.finnzer.util.AppConstants
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OtpActivityViewModel:ViewModel() {

    var mOtpResponse: MutableLiveData<SalesSubmissionResponse> = MutableLiveData()

    var mProgress: MutableLiveData<String> = MutableLiveData()


    var mValidateSignin: MutableLiveData<String> = MutableLiveData()

    var mServerError: MutableLiveData<String> = MutableLiveData()


  fun verifyOTP(otpString: String, mobile: String): Job =   viewModelScope.launch(Dispatchers.IO)
    {
        var jsonObject = JsonObject()
        jsonObject.addProperty("mobile", mobile)
        jsonObject.addProperty("otp", otpString)
        mProgress.postValue("show")

        try{

            var responseModel: SalesSubmissionResponse? =
                Repository.verifyOTP(jsonObject) as SalesSubmissionResponse

            // A cast or network exception thrown above skips this mapping and is reported as
            // "Network request failed!" by the catch.
            when(responseModel!!.errorCode)
            {

                AppConstants.ResponseCodes.SUCCESS.code ->
                {


                    // Observers get the complete response object and read its fields directly
                    // instead of a status string.
                    mOtpResponse.postValue(responseModel!!)

                }

                AppConstants.ResponseCodes.INVALID_DATA.code ->
                {

                    mValidateSignin.postValue(responseModel!!.message)

                }

                AppConstants.ResponseCodes.GENERAL_FAILURE.code ->
                {

                    mValidateSignin.postValue(responseModel!!.message)
                }

                AppConstants.ResponseCodes.AUTHENTICATION_FAILURE.code ->
                {

                    mValidateSignin.postValue("Token expired! Login again")

                }

                else -> {


                    // Codes outside the four known ResponseCodes fall back to this generic text.
                    mValidateSignin.postValue("Something went wrong!")

                }

            }


        }catch (e:Exception)
        {

            mValidateSignin.postValue("Network request failed!")


        }


        finally {

            // Runs after success, server failure or exception alike, so the progress indicator is
            // always told to hide.
            mProgress.postValue("hide")
        }




    }



}
