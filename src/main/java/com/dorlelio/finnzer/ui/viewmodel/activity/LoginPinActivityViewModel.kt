/*
 * Renews the stored session token on a background coroutine and reports the outcome through
 * LiveData. refreshToken reads mobile and accessToken from PreferenceManager, posts "show", calls
 * Repository.refreshToken, then routes the reply by errorCode. On success the whole response goes
 * to mRefreshToken. Any other outcome becomes a text message on mValidateSignin. The finally block
 * always posts "hide" to mProgress.
 */
package com.dorlelio.finnzer.ui.viewmodel.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorlelio.finnzer.data.model.response.SalesSubmissionResponse
import com.dorlelio.finnzer.data.network.Repository
import com.dorlelio.finnzer.util.AppConstants
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.PreferenceManager
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LoginPinActivityViewModel:ViewModel() {

    var mProgress: MutableLiveData<String> = MutableLiveData()

    var mValidateSignin: MutableLiveData<String> = MutableLiveData()

    var mRefreshToken: MutableLiveData<SalesSubmissionResponse> = MutableLiveData()


    fun refreshToken(): Job = viewModelScope.launch(Dispatchers.IO)
    {

        var jsonObject = JsonObject()
        // If getInstance() returns null, the value is null, and Gson's addProperty stores it as a
        // JSON null rather than dropping the key.
        jsonObject.addProperty("mobile", PreferenceManager.getInstance()?.mobile)
        jsonObject.addProperty("accessToken", PreferenceManager.getInstance()?.accessToken)



        mProgress.postValue("show")

        try{

            var responseModel: SalesSubmissionResponse? =
                Repository.refreshToken(jsonObject) as SalesSubmissionResponse

            when(responseModel!!.errorCode)
            {

                AppConstants.ResponseCodes.SUCCESS.code ->
                {


                    // Only this branch fills mRefreshToken, so observers receive a response object
                    // only when the refresh succeeds.
                    mRefreshToken.postValue(responseModel!!)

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

                    // Unlike the two failures above, this branch ignores the server message and
                    // posts a fixed prompt.
                    mValidateSignin.postValue("Token expired! Login again")

                }

                else -> {


                    mValidateSignin.postValue("Something went wrong!")

                }

            }


        }catch (e:Exception)
        {

            // Logs only a fixed marker; the exception itself is not passed to the log.
            CommonFunctions.printLog("LoginPin", "true")

            mValidateSignin.postValue("Network request failed!")


        }


        finally {

            mProgress.postValue("hide")
        }




    }

}
