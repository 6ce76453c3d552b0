/*
 * Builds product-list and product-delete requests, runs them on the view model's coroutine scope
 * through Repository, and publishes the results on LiveData fields for an observing screen. Each
 * call posts "show" to mProgress before the network call and "hide" in a finally block, so the
 * indicator clears on both success and failure. Any exception is caught and reported as one fixed
 * message on merror. Successful results go to mPoductList or mDeletPdt.
 */
package com.dorlelio.finnzer.ui.viewmodel.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorlelio.finnzer.data.model.request.CriteriaPdt
import com.dorlelio.finnzer.data.model.request.ProductListRequest
import com.dorlelio.finnzer.data.model.response.DeleteProduct
import com.dorlelio.finnzer.data.model.response.Product
import com.dorlelio.finnzer.data.model.response.ProductListResponse
import com.dorlelio.finnzer.data.network.Repository
import com.dorlelio.finnzer.util.PreferenceManager

import kotlinx.coroutines.launch

class ProductFragmentViewModel : ViewModel() {

    var mProgress = MutableLiveData<String>()

    var merror = MutableLiveData<String>()

    var mServerError = MutableLiveData<String>()

    var mPoductList = MutableLiveData<ProductListResponse>()
    var mDeletPdt = MutableLiveData<DeleteProduct>()


    fun loadProductList(searchParm: String, pageNo: Int) {
        val cPdt = CriteriaPdt()
        cPdt.productName = searchParm
        // The !! means a null from getInstance() throws here, before the coroutine starts, so the
        // try/catch below does not cover it.
        val mPreferenceManager = PreferenceManager.getInstance()!!
        cPdt.orgIdUuid = mPreferenceManager.orgId
        val request = ProductListRequest()
        request.criteria = cPdt
        viewModelScope.launch {
            mProgress.postValue("show")

            try {

                val mResponse = Repository.loadProductList(request,pageNo)
                mPoductList.postValue(mResponse)
            } catch (e: Exception) {
                merror.postValue("Network request failed!")
            } finally {
                mProgress.postValue("hide")
            }
        }
    }

        /**
         * This shares mProgress and merror with loadProductList, so an observer cannot tell which
         * call produced a given progress state or error.
         */
        fun deleetProduct(product: Product) {
            viewModelScope.launch {
                mProgress.postValue("show")

                try {
                    val mResponse = Repository.deletProduct(product.id)
                    mDeletPdt.postValue(mResponse)
                } catch (e: Exception) {
                    merror.postValue("Network request failed!")
                } finally {
                    mProgress.postValue("hide")
                }
            }
        }
}
