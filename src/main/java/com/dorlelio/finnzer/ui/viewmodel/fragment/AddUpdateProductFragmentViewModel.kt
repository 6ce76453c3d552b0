/*
 * Checks product form input and, when it passes, builds a create request and sends it through
 * Repository; a separate call deletes a product by id. Validation stops at the first failing field
 * and posts its message to mobserver. Both network calls run in viewModelScope, post "show" then
 * "hide" to mProgress around the request, and send exceptions to merror.
 */
package com.dorlelio.finnzer.ui.viewmodel.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorlelio.finnzer.data.model.request.CreateProductRequest
import com.dorlelio.finnzer.data.model.response.DeleteProduct
import com.dorlelio.finnzer.data.model.response.Product
import com.dorlelio.finnzer.data.network.Repository

import kotlinx.coroutines.launch

class AddUpdateProductFragmentViewModel : ViewModel() {

    var merror = MutableLiveData<String>()
    var mProgress = MutableLiveData<String>()
    /**
     * Carries both validation messages and, after a successful create, the "0000" status string,
     * so observers must tell these apart by value.
     */
    var mobserver = MutableLiveData<String>()
    var mServerError = MutableLiveData<String>()

    var mPdtResponse = MutableLiveData<Product>()

    var mDeletPdt= MutableLiveData<DeleteProduct>()

    fun docustomvalidation(
        customername: String,
        amount: String,
        description: String, pdtCode: String
    ) {

        if (customername.isEmpty()) {
            mobserver.postValue("Enter Product name")
        } else if (amount.isEmpty()) {
            mobserver.postValue("Enter an amount")
        } else if (amount.contains("-")) {
            mobserver.postValue("Enter valid amount")
        } else if (amount.contains(",")) {
            mobserver.postValue("Enter valid amount")
        } else if (amount.contains(" ")) {
            mobserver.postValue("Enter valid amount")
        } else if ((amount.toDoubleOrNull() ?: 0.0) == 0.0) {
            mobserver.postValue("Enter valid amount")
        } else if (description.isEmpty()) {
            mobserver.postValue("Enter Product description")
        } else {

            // Keep at most two digits after the decimal point
            var convertedAmount = ""
            // This truncates rather than rounds: "12.3456" becomes "12.34", "12.5" stays "12.5",
            // and "12." stays "12.". Index 1 always exists because the string contains a dot, and
            // the parse check above allows only one dot.
            if(amount.contains(".")){
                val splitedvalue = amount.split(".")
                val beforeDecimal = splitedvalue[0]
                var afterDecimal = splitedvalue[1]
                if(afterDecimal.length > 2){
                    afterDecimal = afterDecimal.substring(0,2)
                    convertedAmount = "$beforeDecimal.$afterDecimal"
                }else{
                    convertedAmount = "$beforeDecimal.$afterDecimal"
                }
            }else{
                convertedAmount = amount
            }

            val creatRequestData =  CreateProductRequest()
          creatRequestData.productCode = pdtCode
          creatRequestData.productName = customername
          creatRequestData.rate = convertedAmount
          creatRequestData.remarks = description

            viewModelScope.launch {
                mProgress.postValue("show")
                try {
                    val response = Repository.createProduct(creatRequestData)
                    // Only "0000" publishes the product; "4010" posts a fixed server error, and
                    // any other status forwards the server's message.
                    when (response.status) {
                        "0000" -> {
                            mPdtResponse.postValue(response.productDetails)
                            mobserver.postValue(response.status)
                        }
                        "4010" -> {
                            mServerError.postValue("Server error")
                        }
                        else -> {
                            merror.postValue(response.message)
                        }
                    }
                } catch (e: Exception) {
                    merror.postValue("Network request failed!")
                } finally {
                    // Runs after success, error status or exception, so the progress indicator is
                    // always hidden.
                    mProgress.postValue("hide")
                }
            }
        }
    }

    fun deleetProduct(product: Product) {
        viewModelScope.launch {
            mProgress.postValue("show")
            try {
                // The result is posted whatever its content; unlike create, no status is checked
                // here.
                Repository.deletProduct(product.id).also {
                    mDeletPdt.postValue(it)
                }

            } catch (e: Exception) {
                merror.postValue("Network request failed!")
            } finally {
                mProgress.postValue("hide")
            }
        }

    }


}
