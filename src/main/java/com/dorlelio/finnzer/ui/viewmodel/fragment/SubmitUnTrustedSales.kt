package com.dorlelio.finnzer.ui.viewmodel.fragment

import androidx.lifecycle.viewModelScope
import com.dorlelio.finnzer.data.network.Repository
import com.dorlelio.finnzer.util.AppConstants
import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlinx.coroutines.launch

fun SalesViewModel.submitUnTrustedSales(body: HashMap<String, Any>, salesType: String) = viewModelScope.launch {
    // Values are Any, so Gson keeps numbers, booleans and nested maps as their own JSON types
    // rather than strings.
    val jsonElement = JsonParser().parse(Gson().toJson(body)).asJsonObject
    // Shown before the request starts; the finally block hides it again.
    mProgress.postValue("show")
    try{
        val resp = Repository.submitUnTrustedSales(salesType, jsonElement)
        // Both the literal "SUCCESS" and the SUCCESS response code count as success and post the
        // response.
        if(resp.status == "SUCCESS")
            mSubmit.postValue(resp)
        else if(resp.status == AppConstants.ResponseCodes.SUCCESS.code)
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
