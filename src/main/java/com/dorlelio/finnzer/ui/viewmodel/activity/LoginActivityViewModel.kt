/*
 * Sends a phone-number login request on a background coroutine and turns the server's reply into
 * LiveData events for the screen. login builds a JSON body, posts "show" to mProgress, calls
 * Repository.login, and routes the reply by errorCode: authentication failure goes to
 * mServerError, and every other outcome goes to mValidateSignin as text. The finally block always
 * ends with "hide" on mProgress.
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

class LoginActivityViewModel: ViewModel() {


    /**
     * Holds "success" for a SUCCESS code; otherwise it holds a message to show, either the
     * server's own text or a fixed fallback.
     */
    var mValidateSignin: MutableLiveData<String> = MutableLiveData()

    var mServerError: MutableLiveData<String> = MutableLiveData()


    var mProgress: MutableLiveData<String> = MutableLiveData()

    /**
     * The coroutine runs on Dispatchers.IO, so every update uses postValue rather than setValue.
     * The returned Job lets the caller wait for the request or cancel it.
     */
    fun login(selectedCountryCodeWithPlus: String?, phone: String): Job = viewModelScope.launch(Dispatchers.IO)
    {

        var jsonObject = JsonObject()
        // Joins code and number, so "+91" and "9876543210" give "+919876543210". Because plus is
        // called on a nullable String, a null code is written as "null".
        jsonObject.addProperty("mobile",
            selectedCountryCodeWithPlus.plus(phone))
        jsonObject.addProperty("authority","")

        mProgress.postValue("show")

        try{


            // The cast throws when the repository returns null or another type. The catch below
            // handles that, so the !! that follows cannot fail.
            var responseModel: SalesSubmissionResponse? =
                Repository.login(jsonObject) as SalesSubmissionResponse

            when(responseModel!!.errorCode)
            {

                AppConstants.ResponseCodes.SUCCESS.code ->
                {

                    mValidateSignin.postValue("success")
                }

                AppConstants.ResponseCodes.INVALID_DATA.code ->
                {

                    mValidateSignin.postValue(responseModel.message)
                }

                AppConstants.ResponseCodes.GENERAL_FAILURE.code ->
                {
                    mValidateSignin.postValue(responseModel.message)
                }

                AppConstants.ResponseCodes.AUTHENTICATION_FAILURE.code ->
                {

                    mServerError.postValue("Token expired! Login again")
                }

                else -> {

                    mValidateSignin.postValue("Something went wrong!")
                }

            }


        }catch (e:Exception)
        {

            mValidateSignin.postValue("Network request failed!")


        }


        finally {

            mProgress.postValue("hide")
        }




    }

}
