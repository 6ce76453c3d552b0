package com.dorlelio.finnzer.ui.viewmodel.fragment

import androidx.lifecycle.viewModelScope
import com.dorlelio.finnzer.data.network.Repository
import com.dorlelio.finnzer.util.AppConstants
import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlinx.coroutines.launch

fun SalesViewModel.submitSales(body: HashMap<String, String>, salesType: String) = viewModelScope.launch {
    // Round-trips the map through Gson to get a JsonObject. Since every value is a String, each
    // entry becomes a JSON string.
    val jsonElement = JsonParser().parse(Gson().toJson(body)).asJsonObject
    try{

        val resp = Repository.submitSales(salesType, jsonElement)
        // INVALID_DATA and GENERAL_FAILURE show the server's own message. AUTHENTICATION_FAILURE
        // goes to mServerError as a session problem. Any other status gets a generic error.
        if(resp.status == AppConstants.ResponseCodes.SUCCESS.code)
            mSubmit.postValue(resp)
        else if(resp.status == AppConstants.ResponseCodes.INVALID_DATA.code)
            mError.postValue(resp.message)
        else if(resp.status == AppConstants.ResponseCodes.GENERAL_FAILURE.code)
            mError.postValue(resp.message)
        else if(resp.status == AppConstants.ResponseCodes.AUTHENTICATION_FAILURE.code){
            mServerError.postValue("Token expired! Login again")
        }
        else
            mError.postValue("Something went wrong!")
    } catch (ex: Exception) {
        mError.postValue("Network request failed!")
    } finally {
        mProgress.postValue("hide")
    }
}
