/*
 * Shows a paged, searchable, filterable list of sales invoices, backed by SalesViewModel and a
 * NewInvoiceAdapter that shares the fragment's mutable dataList. Each fetch starts either from
 * initApiCall, which goes back to page 0, or from the scroll listener, which asks for the next
 * page. Both go through getInvoiceList, which builds the request from the current search key,
 * status and date range. Replies arrive on viewModel.mList and are appended to dataList, which is
 * emptied first when the reply is for page 0. The first fetch begins in onCreate, before any view
 * exists, and its reply is read once the observers attach in onViewCreated.
 */
package com.dorlelio.finnzer.ui.view.fragment.sales

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.data.model.response.Invoice
import com.dorlelio.finnzer.data.model.response.PaymentListLookUpResponseItem
import com.dorlelio.finnzer.data.model.response.SalesListPageResponse
import com.dorlelio.finnzer.databinding.FragmentInvoiceBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.view.adapter.sales.NewInvoiceAdapter
import com.dorlelio.finnzer.ui.viewmodel.fragment.SalesViewModel
import com.dorlelio.finnzer.util.AppConstants
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.FragmentUtils
import com.dorlelio.finnzer.util.PreferenceManager
import com.dorlelio.finnzer.util.listener.SalesClickListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

class InvoiceListFragment :
    Fragment(),
    View.OnClickListener,
    SalesClickListener.Filter,
    SalesClickListener.InvoiceClickListener {

    private lateinit var activity: HomeActivity
    private lateinit var binding: FragmentInvoiceBinding

    private val viewModel by viewModels<SalesViewModel>()
    private lateinit var dataAdapter: NewInvoiceAdapter

    /**
     * Owned by this fragment and shared by reference with the adapter. It outlives view
     * recreation, so rows survive a trip to the filter screen and back.
     */
    private val dataList = mutableListOf<Invoice>()

    /**
     * Zero-based page index sent with each request. initApiCall resets it to 0, and the scroll
     * listener raises it by one per extra page.
     */
    private var page = 0
    /**
     * Taken from the last reply's `last` flag. While true, scrolling to the bottom requests
     * nothing more.
     */
    private var isLastPage = false
    /**
     * Set only by the scroll path and cleared by every list, error or server-error reply. This
     * stops repeated idle events at the bottom from firing the same page twice.
     */
    private var isLoading = false
    /**
     * The last page object applied to the list. mList is compared to it by reference, so LiveData
     * redelivering the same value after the view is rebuilt does not append its rows a second
     * time.
     */
    private var shownPage: SalesListPageResponse? = null

    // for filter
    private var paymentStatus = PaymentListLookUpResponseItem("", "-Select-")
    /**
     * Both dates must be non-empty for getInvoiceList to send a date range. If either is empty, an
     * empty date criteria is sent.
     */
    private var fromDate = ""
    private var toDate = ""
    private var searchKey = ""
    /**
     * Kept in a field so onPause can detach the same instance that onResume attached.
     */
    private lateinit var textChangeListener: TextWatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = getActivity() as HomeActivity

        // Runs before the observers exist. The reply is held by the ViewModel's LiveData and
        // delivered when initObservers attaches in onViewCreated.
        initApiCall()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentInvoiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity.updateTopBarItems(view, getString(R.string.tv_invoice))

        // handle back press
        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The callback is tied to viewLifecycleOwner, so it is removed when this view
                    // is destroyed. Back always leads to SalesFragment rather than popping the
                    // back stack.
                    FragmentUtils.replaceFragment(activity, SalesFragment())
                }
            }
        )

        textChangeListener = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                searchKey = s.toString()
                // A refetch runs once the text holds three or more characters, or when it is
                // cleared.
                if (s.length >= 3 || s.isEmpty()) {
                    // Empties the shown rows at once, so stale results for the old text are not
                    // visible while the new request runs.
                    clearList()
                    initApiCall()
                }
            }
            override fun afterTextChanged(s: Editable) {}
        }

        binding.sfr.setOnRefreshListener {
            // Restarts from page 0. Old rows stay until the reply arrives, and the list observer
            // then clears them because page is 0.
            initApiCall()
        }

        initRecyclerView()
        initClickListeners()
        initObservers()
    }

    override fun onResume() {
        super.onResume()
        // The saved text is restored before the watcher is attached, so setting it here does not
        // start a fetch.
        binding.etSearch.text = Editable.Factory.getInstance().newEditable(searchKey)
        binding.etSearch.addTextChangedListener(textChangeListener)
    }

    override fun onPause() {
        super.onPause()
        // Detached while paused, so text restored by the system or changed off-screen does not
        // fire requests.
        binding.etSearch.removeTextChangedListener(textChangeListener)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_addInvoice -> {
                FragmentUtils.replaceFragment(
                    activity = activity,
                    fragment = NewAddInvoiceOneFragment()
                )
            }

            R.id.iv_filter -> {
                // Hands the current search, status and dates to the filter screen so it opens with
                // them preset.
                val bundle = Bundle().apply {
                    putString("searchParam", searchKey)
                    putSerializable("paymentStatus", paymentStatus)
                    putString("fromDate", fromDate)
                    putString("toDate", toDate)
                }
                // This call passes true, unlike the add-invoice and view-document calls, and the
                // filter screen reports back through onFilter via mListener.
                FragmentUtils.replaceFragment(
                    activity = activity,
                    fragment = NewFilterFragment(
                        fromPage = InvoiceListFragment()::class.java.name,
                        mListener = this
                    ).apply { arguments = bundle },
                    true
                )
            }
        }
    }

    override fun onFilter(
        fromDate: String,
        toDate: String,
        paymentStatus: PaymentListLookUpResponseItem,
        params: String
    ) {
        this.fromDate = fromDate
        this.toDate = toDate
        this.paymentStatus = paymentStatus
        this.searchKey = params
        // No clearList here. The reply for page 0 clears the old rows in the list observer.
        initApiCall()
    }

    override fun onInvoiceClick(invoice: Invoice) {
        val bundle = Bundle().apply {
            putString("invoiceId", invoice.id)
            putString("paymentStatus", invoice.paymentStatus)

            if (!invoice.customerPhone.isNullOrEmpty()) {
                putString("phone", invoice.customerPhone)
            }
            // Sends the outstanding amount when there is one, otherwise the full amount. For
            // example, pendingAmount 250.0 sends 250.0, while pendingAmount 0.0 with amount 1000.0
            // sends 1000.0.
            if (invoice.pendingAmount > 0.0) {
                putDouble("amount", invoice.pendingAmount)
            } else {
                putDouble("amount", invoice.amount)
            }
        }

        FragmentUtils.replaceFragment(
            activity = activity,
            fragment = NewViewDocumentFragment(InvoiceListFragment()::class.java.name).apply {
                arguments = bundle
            }
        )
    }

    // region PRIVATE FUNCTIONS

    private fun initRecyclerView() {
        dataAdapter = NewInvoiceAdapter(
            dataList = dataList,
            clickListener = this,
        )
        binding.rvInvoice.adapter = dataAdapter

        binding.rvInvoice.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // canScrollVertically(1) is false only when the list is at its bottom edge.
                    // The request fires when scrolling stops there and no fetch is in flight.
                    if (!recyclerView.canScrollVertically(1) &&
                        newState == RecyclerView.SCROLL_STATE_IDLE &&
                        !isLastPage &&
                        !isLoading
                    ) {
                        isLoading = true
                        // Moves to the next page before requesting. Because the page is no longer
                        // 0, the reply is appended rather than replacing the list.
                        page++
                        viewModel.mProgress.postValue("show")
                        getInvoiceList()
                    }
                }
            }
        )
    }

    private fun initClickListeners() {
        binding.tvAddInvoice.setOnClickListener(this)
        binding.ivFilter.setOnClickListener(this)
    }

    private fun initObservers() {
        /**
         * <> observationOnStart
         */

        // observer for swipe to refresh
        viewModel.mSwipeRefresh.observe(viewLifecycleOwner) {
            // Refresh, progress and list values are handled once the view is at least STARTED, so a
            // reply that came while the app was away is shown on return. The other observers act
            // only while the view is resumed.
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                CommonFunctions.toggleSwipeRefresh(it, binding.sfr)
            }
        }

        // observer for progress
        viewModel.mProgress.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                CommonFunctions.toggleProgress(it, activity)
            }
        }

        // observer for errors
        viewModel.mError.observe(viewLifecycleOwner) {
            // Resetting isLoading lets the next scroll to the bottom try again after a failed
            // request.
            isLoading = false
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                CommonFunctions.showToast(activity, it)
            }
        }

        /**
         * <> observationOnResponse
         */

        viewModel.mList.observe(viewLifecycleOwner) {
            isLoading = false
            // Also marks the page as shown, so a later redelivery of the same object is skipped.
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && it !== shownPage) {
                shownPage = it
                if (page == 0) {
                    clearList()
                }

                // "No data" appears only when the first page is empty. An empty later page leaves
                // the existing rows visible.
                if (page == 0 && it.content.isEmpty()) {
                    binding.tvNoData.visibility = View.VISIBLE
                    binding.rvInvoice.visibility = View.GONE
                } else {
                    binding.tvNoData.visibility = View.GONE
                    binding.rvInvoice.visibility = View.VISIBLE
                }

                isLastPage = it.last
                val previousListSize = dataList.size

                if (it.content.isNotEmpty()) {
                    // The page content is converted to JSON with Gson and then turned into Invoice
                    // objects by CommonFunctions.convertToCustomClassArray.
                    val jsonContent = Gson().toJson(it.content)
                    val list =
                        CommonFunctions.convertToCustomClassArray(jsonContent, Invoice::class.java)
                    dataList.addAll(list)
                }

                // The insert range starts at the old list size. For example, 20 rows plus a page
                // of 10 notifies positions 20 to 29.
                dataAdapter.notifyItemRangeInserted(previousListSize, it.content.size)
            }
        }

        /**
         * <> observationOnResponseError
         */

        viewModel.mServerError.observe(viewLifecycleOwner) {
            // Like mError, this reset lets a later scroll request again. Here the PIN screen opens
            // only if the view is resumed.
            isLoading = false
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                CommonFunctions.loadPinActivity(activity)
            }
        }
    }

    // region API CALL

    private fun initApiCall() {
        // Every full refresh, search or filter restarts at page 0, which makes the list observer
        // replace the rows instead of appending.
        page = 0
        viewModel.mProgress.postValue("show")
        getInvoiceList()
    }

    private fun getInvoiceList() {
        val dateList = java.util.ArrayList<String>()
        dateList.add(fromDate)
        dateList.add(toDate)

        val dateMap = HashMap<String, Any>()
        dateMap["docDate"] = dateList

        val searchMap = HashMap<String, Any>()
        searchMap["customerName"] = searchKey
        // Both the preference instance and its orgId are force-unwrapped, so a missing value
        // throws here.
        searchMap["orgId|uuid"] = PreferenceManager.getInstance()!!.orgId!!

        // The placeholder status named "-Select-" (compared ignoring case) sends an empty status.
        // Any other choice sends its code.
        searchMap["status"] =
            if (paymentStatus.name.equals("-Select-", true)) ""
            else paymentStatus.code

        val body = JsonObject()
        body.add("criteria", JsonParser().parse(Gson().toJson(searchMap)))

        // With both dates set, the body becomes
        // {"criteria":{…},"dateFTCriteria":{"docDate":[from,to]}}. Otherwise dateFTCriteria is an
        // empty object.
        if (fromDate.isNotEmpty() && toDate.isNotEmpty()) {
            body.add("dateFTCriteria", JsonParser().parse(Gson().toJson(dateMap)))
        } else {
            body.add("dateFTCriteria", JsonParser().parse("{}"))
        }

        viewModel.getUnTrustedSalesList(
            body = body,
            page = page,
            sales_type = AppConstants.SalesItems.INVOICE.sales_type
        )
    }

    private fun clearList() {
        val previousSize = dataList.size
        dataList.clear()
        // Notifies the removal with the size from before clearing, so the adapter's count matches
        // the now-empty dataList.
        dataAdapter.notifyItemRangeRemoved(0, previousSize)
    }

    // endregion API CALL

    // endregion PRIVATE FUNCTIONS
}
