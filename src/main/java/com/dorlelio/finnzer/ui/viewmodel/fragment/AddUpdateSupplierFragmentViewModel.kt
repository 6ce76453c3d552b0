/*
 * Validates supplier form input and, if it passes, sends the supplier to Repository on the IO
 * dispatcher; it can also delete a supplier by id. Results reach the UI only through the LiveData
 * fields. Each request posts "show" to mProgress before it starts and "hide" when it ends. Errors
 * go to mError, an authentication failure goes to mServerError, and responses go to mAddSupplier
 * or mDeleteSupplier. addSupplier is private and runs only from the last branch of
 * validateSupplier.
 */
package com.dorlelio.finnzer.ui.viewmodel.fragment

import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorlelio.finnzer.data.model.request.AddSupplierRequest
import com.dorlelio.finnzer.data.model.response.AddSupplierResponse
import com.dorlelio.finnzer.data.model.response.SubmissionResponse
import com.dorlelio.finnzer.data.network.Repository
import com.dorlelio.finnzer.util.AppConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AddUpdateSupplierFragmentViewModel : ViewModel() {

    var mAddSupplier = MutableLiveData<AddSupplierResponse>()
    /**
     * Holds only the strings "show" and "hide".
     */
    var mProgress = MutableLiveData<String>()
    var mError = MutableLiveData<String>()
    /**
     * Receives only the token-expired message.
     */
    var mServerError = MutableLiveData<String>()
    var mDeleteSupplier = MutableLiveData<SubmissionResponse>()

    fun validateSupplier(
        name: String, email: String, phone: String, trn: String, address1: String, address2: String, supplierId: String
    ) {

        // Checks run in order and stop at the first failure, so each call posts at most one error.
        // For example, an empty name with a bad email posts only "Enter a name". The address
        // fields are never checked.
        when {
            name.isEmpty() -> {
                mError.postValue("Enter a name")
            }
            email.isEmpty() || !isValidEmail(email) -> {
                mError.postValue("Enter a valid email")
            }
            // Only ".", "," and "-" reject a non-empty phone, so letters, spaces and "+" pass.
            phone.isEmpty() || phone.contains(".") || phone.contains(",") || phone.contains("-") -> {
                mError.postValue("Enter a phone number")
            }
            // The whole string must be alphanumeric, so "AB12" passes and "AB-12" fails. The regex
            // also matches an empty string, so the separate isEmpty check is what rejects it.
            trn.isEmpty() || !trn.matches("[a-zA-Z0-9]*".toRegex()) -> {
                mError.postValue("Enter a valid TRN")
            }
            else -> {
                addSupplier(name, email, phone, trn, address1, address2, supplierId)
            }
        }
    }

    fun isValidEmail(target: CharSequence?) =
        if (TextUtils.isEmpty(target)) false else Patterns.EMAIL_ADDRESS.matcher(target).matches()

    private fun addSupplier(
        name: String, email: String, phone: String, trn: String,
        address1: String, address2: String, supplierId: String
    ) =
        viewModelScope.launch(Dispatchers.IO) {
            val addSupplierRequest = AddSupplierRequest(
                supplierId,
                name,
                email,
                phone,
                trn,
                address1,
                address2
            )
            // postValue is used because this block runs off the main thread.
            mProgress.postValue("show")
            try {
                // The inner catch turns any failure of the call into a generic message, and the
                // outer finally then hides progress.
                try {
                    val response = Repository.addSupplier(addSupplierRequest)
                    when (response.status) {
                        AppConstants.ResponseCodes.SUCCESS.code -> {
                            mAddSupplier.postValue(response)
                        }
                        AppConstants.ResponseCodes.INVALID_DATA.code -> {
                            mError.postValue(response.message)
                        }
                        AppConstants.ResponseCodes.GENERAL_FAILURE.code -> {
                            mError.postValue(response.message)
                        }
                        AppConstants.ResponseCodes.AUTHENTICATION_FAILURE.code -> {
                            mServerError.postValue("Token expired! Login again")
                        }
                        else -> {
                            mError.postValue("Something went wrong!")
                        }
                    }
                } catch (e: Exception) {
                    mError.postValue("Network request failed!")
                }
            } finally {
                mProgress.postValue("hide")
            }
        }

    /**
     * The response is posted without checking its status, so observers of mDeleteSupplier must
     * inspect it themselves.
     */
    fun deleteSupplier(supplierId: String) =
        viewModelScope.launch(Dispatchers.IO) {
            mProgress.postValue("show")
            try {
                try {
                    val response = Repository.deleteSupplier(supplierId)
                    mDeleteSupplier.postValue(response)
                } catch (e: Exception) {
                    mError.postValue("Network request failed!")
                }
            } finally {
                mProgress.postValue("hide")
            }
        }

}
