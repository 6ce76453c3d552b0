/*
 * Validates a payment amount and submits a payment request for a customer, and builds search
 * criteria to fetch a page of payment requests. Each network call runs in viewModelScope and posts
 * "show" and then "hide" to mProgress around the call. Failures are posted as text to merror, and
 * results are posted to mpaymentrequest or mPayReqList for the fragment to observe.
 * dopaymentrequest is reached only through docustomvalidation, after the amount check.
 */
package com.dorlelio.finnzer.ui.viewmodel.fragment

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorlelio.finnzer.data.model.request.CriteriaPay
import com.dorlelio.finnzer.data.model.request.DateFTCriteria
import com.dorlelio.finnzer.data.model.request.PayRequestListing
import com.dorlelio.finnzer.data.model.request.PaymentRequest
import com.dorlelio.finnzer.data.model.response.CustomerDetails
import com.dorlelio.finnzer.data.model.response.PaymentListLookUpResponseItem
import com.dorlelio.finnzer.data.model.response.PaymentRequestListingResponse
import com.dorlelio.finnzer.data.model.response.PaymentRequestResponse
import com.dorlelio.finnzer.data.network.Repository
import com.dorlelio.finnzer.util.PreferenceManager
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import kotlinx.coroutines.launch

class PaymentRequestFragmentViewModel : ViewModel() {
    var mpaymentrequest = MutableLiveData<PaymentRequestResponse>()
    var mPayReqList = MutableLiveData<PaymentRequestListingResponse>()
    var mProgress = MutableLiveData<String>()
    var merror = MutableLiveData<String>()

    fun docustomvalidation(
        amount: String,
        cust: CustomerDetails?,
        listCust: String,
        mPageLaunch: String,
    ) {
        // Only an empty string and the exact text "0.00" are rejected. Values such as "0" or "0.0"
        // pass on to the request.
        if (amount.isEmpty()) {
            merror.postValue("Enter an amount")
        } else if (amount == "0.00") {
            merror.postValue("Please enter a valid amount")
        } else {
            dopaymentrequest(amount, cust,  listCust, mPageLaunch)
        }
    }

    private fun dopaymentrequest(
        mPaymentAmount: String,
        mCustDetls: CustomerDetails?,
        mlistedCust: String,
        pageLaunch: String,
    ) {
        val mRequest: PaymentRequest = PaymentRequest()
        mRequest.amount = mPaymentAmount
        // With "AddCust", the id comes from listCust and cust may be null. In any other case cust
        // must be non-null, or !! throws before the coroutine starts.
        if (pageLaunch == "AddCust") {
            mRequest.customerId = mlistedCust
        } else {
            mRequest.customerId = mCustDetls!!.custId
        }

        viewModelScope.launch {
            mProgress.postValue("show")
            try {
                val response = Repository.getpaymentrequest(mRequest)
                // Only status "0000" counts as success. Any other status posts the server's
                // message instead of a result.
                if (response.status == "0000") {
                    mpaymentrequest.postValue(response)
                } else {
                    merror.postValue(response.message)
                }
            } catch (e: Exception) {
                // Any exception, not just a network one, is reported with this same text.
                merror.postValue("Network request failed!")
            } finally {
                // Runs on success, error and exception alike, so the progress indicator is always
                // told to hide.
                mProgress.postValue("hide")
            }
        }
    }

    fun loadPaymentList(
        mPaymentStatus: PaymentListLookUpResponseItem?,
        mfromDate: String,
        mtodate: String,
        mSearchKey: String,
        pageApi: Int,
    ) {
        var mFarmDate = ""
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
        val tomorrow: Calendar = Calendar.getInstance()
        tomorrow.add(Calendar.DATE, -1)
        val tomorrowAsString: String = dateFormat.format(tomorrow.time)

        val mDateCriteria = DateFTCriteria()
        // Date criteria are set only when a from date is given, and mtodate is then used as is.
        // The from day gets 18:30:00.000Z and the to day 18:29:59.999Z, so the range ends just
        // before 18:30 UTC on the to day.
        if (mfromDate != "") {
            // Date range bounds as ISO timestamps
            mFarmDate = mfromDate + "T18:30:00.000Z"
            val mToDate = mtodate + "T18:29:59.999Z"
            Log.e("CLICKKKKK", mFarmDate);
            Log.e("CLICKKKKK", mToDate);
            val mdateBetween =
                ArrayList(Arrays.asList(mFarmDate, mToDate))
            mDateCriteria.setDocDate(mdateBetween)
        }

        val criteriaPay = CriteriaPay()
        criteriaPay.customerName = mSearchKey
        // A null status and the "-Select-" placeholder both send an empty status filter.
        if (mPaymentStatus != null) {
            if (mPaymentStatus.name == "-Select-") {
                criteriaPay.status = ""
            } else {
                criteriaPay.status = mPaymentStatus.name
            }
        } else {
            criteriaPay.status = ""
        }

        // Throws if PreferenceManager has no instance yet.
        val instance = PreferenceManager.getInstance()!!
        criteriaPay.orgIdUuid = instance.orgId
        val mPayreqList = PayRequestListing()
        mPayreqList.criteria = criteriaPay
        mPayreqList.dateFTCriteria = mDateCriteria
        viewModelScope.launch {
            mProgress.postValue("show")
            try {
                // Unlike the payment request, the listing response is posted without checking its
                // status.
                val response = Repository.paymentReqList(mPayreqList,pageApi)
                mPayReqList.postValue(response)
            } catch (e: Exception) {
                merror.postValue("Network request failed!")
            } finally {
                mProgress.postValue("hide")
            }
        }

    }


}
