/*
 * Checks the first sign-up step's fields in a fixed order and posts one message through mObserver.
 * That message names the first failing field, or is "success".
 */
package com.dorlelio.finnzer.ui.viewmodel.fragment

import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Locale

class SignUpOneFragmentViewModel:ViewModel() {

    var mObserver = MutableLiveData<String>()

    fun docustomvalidation( Bname: String,  email : String,  phone: String , website : String ,address1 : String,address2 : String){

        if(Bname.isEmpty()){
            mObserver.postValue("Enter Business name")
        }
        else if(email.isEmpty()||!isValidEmail(email)){
            mObserver.postValue("Enter a valid email id")
        }

      else if(phone.isEmpty()){

            mObserver.postValue("Enter phone number")

        }
      else  if(website.isNullOrEmpty())
        {
            mObserver.postValue("Enter website")

        }
        else if(!isvalidurl(website))
            {
                mObserver.postValue("Enter a valid website")

        }
        else {


            // Reached only when every checked field passes.
            mObserver.postValue("success")
        }
    }

    private fun isvalidurl(website: String):Boolean
    {
        // Lowercasing with Locale.ROOT keeps the match independent of the device locale.
        return Patterns.WEB_URL.matcher(website.lowercase(Locale.ROOT)).matches()
    }
    private fun isValidEmail(target: CharSequence): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }


}
