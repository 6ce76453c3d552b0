package com.dorlelio.finnzer.ui.viewmodel.fragment

import com.dorlelio.finnzer.data.model.response.SalesSubmissionResponse
import com.dorlelio.finnzer.data.network.Repository
import com.dorlelio.finnzer.util.AppConstants

/**
 * Posts isDelete only on SUCCESS. Every other status posts an error, and the progress indicator is
 * hidden whatever the outcome.
 */
internal suspend fun SalesViewModel.deleteCustomerOrProduct(salesType: String, id: String) {
    try {
        val response = Repository.deleteCustomerOrProduct(salesType,id) as SalesSubmissionResponse

        when (response.status) {
            AppConstants.ResponseCodes.SUCCESS.code -> isDelete.postValue(true)
            AppConstants.ResponseCodes.INVALID_DATA.code -> mError.postValue(response.message)
            AppConstants.ResponseCodes.GENERAL_FAILURE.code -> mError.postValue(response.message)
            // An authentication failure goes to mServerError, not mError, so observers can handle
            // it separately.
            AppConstants.ResponseCodes.AUTHENTICATION_FAILURE.code -> mServerError.postValue("Token expired! Login again")
            else -> mError.postValue("Something went wrong!")
        }
    } catch (e: Exception) {
        mError.postValue("Network request failed!")
    } finally {
        mProgress.postValue("hide")
    }
}
