/*
 * Builds an invoice search request from a payment-status choice, a date range, a customer search
 * key and the stored organisation id, then fetches one page of invoices. Building the request runs
 * synchronously on the caller's thread, and only the repository call runs inside a viewModelScope
 * coroutine. The page response goes to minvoicelist, a failed call to merror, and "show"/"hide" to
 * mProgress.
 */
package com.dorlelio.finnzer.ui.viewmodel.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorlelio.finnzer.data.model.request.CriteriaInv
import com.dorlelio.finnzer.data.model.request.DateFTCriteria
import com.dorlelio.finnzer.data.model.request.InvoiceListRequest
import com.dorlelio.finnzer.data.model.response.InvoiceListResponse
import com.dorlelio.finnzer.data.model.response.PaymentListLookUpResponseItem
import com.dorlelio.finnzer.data.network.Repository
import com.dorlelio.finnzer.util.PreferenceManager
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import kotlinx.coroutines.launch

class InvoiceFragmentViewModel : ViewModel() {

    var minvoicelist : MutableLiveData<InvoiceListResponse> = MutableLiveData()
    var mProgress: MutableLiveData<String> = MutableLiveData()
    var merror : MutableLiveData<String> = MutableLiveData()
    var mServerError : MutableLiveData<String> = MutableLiveData()


    /**
     * The dates get fixed time suffixes appended, so they should be plain date strings. pageApi is
     * passed to the repository unchanged.
     */
    fun getlist(
        mPaymentStatus: PaymentListLookUpResponseItem?,
        mfromDate: String,
        mtodate: String,
        mSearchKey: String,
        pageApi: Int
    ){
        val formatdate = SimpleDateFormat("yyyy-MM-dd")
        val yesterdaydate = Calendar.getInstance()
        yesterdaydate.add(Calendar.DAY_OF_MONTH,-1)
        val y = formatdate.format(yesterdaydate.time)
        val n = formatdate.format(yesterdaydate.time)

        val criteriadates = DateFTCriteria()
       // An empty from date leaves criteriadates with no doc-date range, and mtodate is then
       // ignored even if set.
       if (!mfromDate.equals("")) {
           // For dates D1 and D2 the range becomes ["D1T18:30:00.000Z", "D2T18:29:59.999Z"],
           // ending one millisecond before 18:30 UTC on D2.
           val datefrom = "${mfromDate}T18:30:00.000Z"
           val dateto = "${mtodate}T18:29:59.999Z"
           criteriadates.setDocDate(ArrayList(Arrays.asList(datefrom, dateto)))

       }
        val criteria = CriteriaInv()
        criteria.customerName = mSearchKey
        // A null choice and the "-Select-" entry both send an empty status; any other item sends
        // its code.
        if (mPaymentStatus != null) {
            if (mPaymentStatus.name == "-Select-"){
                criteria.status = ""
            }else{
                criteria.status = mPaymentStatus?.code

            }
        }else{
            criteria.status = ""
        }
        // This !! throws on the caller's thread before the coroutine starts, outside the try
        // below.
        criteria.orgIdUuid = PreferenceManager.getInstance()!!.orgId

        val reqbody = InvoiceListRequest()
        reqbody.criteria = criteria
        reqbody.dateFTCriteria = criteriadates
        // viewModelScope defaults to the main dispatcher, and the job is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch {
            mProgress.postValue("show")
            try{

                val result = Repository.getinvoicelist(reqbody,pageApi)
                mProgress.postValue("hide")
                minvoicelist.postValue(result)
            }catch (e : Exception){
                // The response is posted without any status-code check, so only thrown exceptions
                // reach merror.
                merror.postValue("Network request failed!")
            }finally {
                mProgress.postValue("hide")
            }
        }


    }

}
