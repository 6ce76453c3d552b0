/*
 * Checks the tax registration number from the third sign-up step and, if it passes, sends all the
 * business details to the sign-up call on the repository. The screen reads results from three
 * LiveData fields: mObserver carries error text, mProgress carries "show" or "hide", and
 * msignupresponse carries a successful response. docustomvalidation is the only public entry, and
 * onboardingcall runs only after its check passes.
 */
package com.dorlelio.finnzer.ui.viewmodel.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorlelio.finnzer.data.model.request.SignupRequest
import com.dorlelio.finnzer.data.model.response.SignUpResponse
import com.dorlelio.finnzer.data.network.Repository

import kotlinx.coroutines.launch

class SignUpThreeFragmentViewModel : ViewModel() {
    var mObserver = MutableLiveData<String>()
    var mProgress = MutableLiveData<String>()
    var msignupresponse = MutableLiveData<SignUpResponse>()

    fun docustomvalidation(
        bname: String,
        email: String,
        phone: String,
        website: String,
        address1: String,
        address2: String,
        logo: String,
        currencycode: String,
        txn_no: String
    ) {
        // The isNotEmpty check is needed because the regex uses "*", which also matches an empty
        // string; no other field is validated here.
        if (txn_no.isNotEmpty()) {
            // matches() tests the whole string, so "AB12" passes while "AB-12" or "AB 12" posts
            // the error below.
            if (txn_no.matches("[a-zA-Z0-9]*".toRegex())) {
                onboardingcall(
                    bname,
                    email,
                    phone,
                    website,
                    address1,
                    address2,
                    logo,
                    currencycode,
                    txn_no
                )
            } else {
                mObserver.postValue("enter valid tax registration number")
            }

        } else {
            mObserver.postValue("enter valid tax registration number")
        }
    }

    private fun onboardingcall(
        bname: String,
        email: String,
        phone: String,
        website: String,
        address1: String,
        address2: String,
        logo: String,
        currencycode: String,
        txn_no: String
    ) {
        val parms = SignupRequest()
        parms.setBusinesName(bname)
        parms.setAddressLine1(address1)
        parms.setAddressLine2(address2)
        parms.setCurrencyCode(currencycode)
        parms.setEmail(email)
        parms.setLogo(logo)
        parms.setPhone(phone)
        parms.setTaxRegistrationNo(txn_no)
        parms.setWebsiteUrl(website)
        parms.setReferenceNo("")
        parms.setRequestedDate("")
        // Progress is shown inside the coroutine, and the finally block posts "hide" after
        // success, a server error or an exception alike.
        viewModelScope.launch {
            mProgress.postValue("show")
            try {
                val signupresponse: SignUpResponse = Repository.signup(parms)
                // Only errorCode "0000" counts as success; any other code sends the server's own
                // message to mObserver.
                if (signupresponse.errorCode == "0000") {
                    msignupresponse.postValue(signupresponse)
                } else {
                    mObserver.postValue(signupresponse.message)
                }
            } catch (e: Exception) {
                // Every exception, not just a network one, is reported with this same fixed text.
                mObserver.postValue("Network request failed!")
            } finally {
                mProgress.postValue("hide")

            }
        }
    }
}
