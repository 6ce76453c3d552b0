/*
 * Validates the add or update customer form and sends create and delete requests through
 * Repository, reporting the results to observers through MutableLiveData fields.
 * doAddCustomerValidations checks the inputs and calls addcustomer only when every check passes.
 * Both network calls run in viewModelScope, post "show" and then "hide" to mProgress, and route
 * failures to mErrrorObserver or mServerError.
 */
package com.dorlelio.finnzer.ui.viewmodel.fragment

import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorlelio.finnzer.data.model.request.CreateCustomerRequest
import com.dorlelio.finnzer.data.model.response.CustomerDetails
import com.dorlelio.finnzer.data.model.response.DeleteCustomer
import com.dorlelio.finnzer.data.network.Repository
import kotlinx.coroutines.launch

class AddUpdateCustomerFragmentViewModel : ViewModel() {

    var mcreatecustomer = MutableLiveData<CustomerDetails>()
    /**
     * Carries only "show" and "hide" strings, posted around each request.
     */
    var mProgress = MutableLiveData<String>()
    var mErrrorObserver = MutableLiveData<String>()
    var mServerError = MutableLiveData<String>()
    var mDeletCust = MutableLiveData<DeleteCustomer>()


    fun doAddCustomerValidations(
        name: String,
        email: String,
        phone: String,
        address1: String? = null,
        address2: String? = null,
        custId: String
    ) {
        if (name.isEmpty()) {
            mErrrorObserver.postValue("Enter a name")
        } else if (email.isEmpty()) {
            mErrrorObserver.postValue("Enter a email")
        } else if (!isValidEmail(email)) {
            mErrrorObserver.postValue("Enter a valid email")
        } else if (phone.isEmpty()) {
            mErrrorObserver.postValue("Enter a phone number")
        } else if (phone.isBlank()) {
            mErrrorObserver.postValue("Enter a phone number")
        } else if (phone.contains(".")) {
            mErrrorObserver.postValue("Enter a valid phone number")
        } else if (phone.contains(",")) {
            mErrrorObserver.postValue("Enter a valid phone number")
        } else if (phone.contains("-")) {
            mErrrorObserver.postValue("Enter a valid phone number")
        } else {
            addcustomer(name, email, phone, address1, address2, custId)
        }
    }

    /**
     * The optional address lines are copied into the request as they are, null included.
     */
    private fun addcustomer(
        name: String,
        email: String,
        phone: String,
        address1: String?,
        address2: String?,
        custId: String
    ) {
        val request = CreateCustomerRequest()
        request.customerCode = custId
        request.customerName = name
        request.customerEmail=email
        request.customerPhone=phone
        request.addressLine1=address1
        request.addressLine2=address2
        // The coroutine is cancelled if the ViewModel is cleared mid-request.
        viewModelScope.launch {
            mProgress.postValue("show")
            try {
                val response = Repository.createcustomer(request)
                // Status "0000" posts the customer details, "4010" sends the server message to
                // mServerError, and any other status sends it to mErrrorObserver.
                when (response.status) {
                    "0000" -> {
                        mcreatecustomer.postValue(response.customerDetails)
                    }
                    "4010" -> {
                        mServerError.postValue(response.message)
                    }
                    else -> {
                        mErrrorObserver.postValue(response.message)
                    }
                }
            } catch (e: Exception) {
                // Any thrown exception is shown as one fixed message, and the finally block still
                // posts "hide".
                mErrrorObserver.postValue("Network request failed!")
            } finally {
                mProgress.postValue("hide")
            }
        }
    }

    fun isValidEmail(target: CharSequence?): Boolean {
        // Null or empty input returns false before the pattern is consulted.
        return if (TextUtils.isEmpty(target)) {
            false
        } else {
            Patterns.EMAIL_ADDRESS.matcher(target).matches()
        }
    }


    /**
     * The repository result is posted to mDeletCust without inspecting any status field.
     */
    fun deleteCUstomer(cust: CustomerDetails) {
        viewModelScope.launch {
            mProgress.postValue("show")
            try {
                val customer = Repository.deletCUstomer(cust.custId)
                mDeletCust.postValue(customer)
            } catch (e: Exception) {
                mErrrorObserver.postValue("Network request failed!")
            } finally {
                mProgress.postValue("hide")
            }
        }
    }

}
