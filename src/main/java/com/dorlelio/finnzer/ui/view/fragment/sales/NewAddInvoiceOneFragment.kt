/*
 * Shows the customer list for the first step of adding an invoice, with search, swipe refresh and
 * paging as the user scrolls. initApiCall resets page to 0, puts the search text into criteria and
 * asks SalesViewModel for customers. The mList observer clears the list on page 0 or appends on
 * later pages. The scroll listener raises page and sends the same criteria again. page, isLoading,
 * isLastPage, criteria and dataList are shared by the text watcher, scroll listener and observers.
 * Tapping a customer hands it to NewAddInvoiceTwoFragment.
 */
package com.dorlelio.finnzer.ui.view.fragment.sales

import android.annotation.SuppressLint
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
import com.dorlelio.finnzer.data.model.response.CustomerDetails
import com.dorlelio.finnzer.databinding.FragmentAddInvoiceOneBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.view.adapter.sales.NewCustomerAdapter
import com.dorlelio.finnzer.ui.viewmodel.fragment.SalesViewModel
import com.dorlelio.finnzer.util.AppConstants
import com.dorlelio.finnzer.util.AppConstants.SalesItems
import com.dorlelio.finnzer.util.CommonFunctions.containNumber
import com.dorlelio.finnzer.util.CommonFunctions.convertToCustomClassArray
import com.dorlelio.finnzer.util.CommonFunctions.showToast
import com.dorlelio.finnzer.util.CommonFunctions.toggleProgress
import com.dorlelio.finnzer.util.CommonFunctions.toggleSwipeRefresh
import com.dorlelio.finnzer.util.FragmentUtils
import com.dorlelio.finnzer.util.PreferenceManager
import com.dorlelio.finnzer.util.listener.SalesClickListener
import com.google.gson.Gson

/**
 * The adapter gets this fragment as its listener, so tapping a row calls onCustomerClick.
 */
class NewAddInvoiceOneFragment : Fragment(), View.OnClickListener,
    SalesClickListener.CustomerClickListener {

    private lateinit var binding: FragmentAddInvoiceOneBinding
    private val viewModel: SalesViewModel by viewModels()
    private lateinit var activity: HomeActivity

    /**
     * Backing list given to NewCustomerAdapter; every change here is followed by a range notify on
     * dataAdapter.
     */
    private val dataList = ArrayList<CustomerDetails>()
    /**
     * Set from the last response's last flag; stops the scroll listener from asking for more.
     */
    private var isLastPage = false
    /**
     * Set true only when a next page is requested, and cleared by the list and error observers, so
     * one scroll request is in flight at a time.
     */
    private var isLoading = false
    /**
     * Page 0 means a fresh query whose result replaces the list; higher pages are appended.
     */
    private var page = 0
    private lateinit var dataAdapter: NewCustomerAdapter
    /**
     * Filter sent with every request: the org id is set once, and after initApiCall at most one of
     * customerName and customerPhone is non-empty.
     */
    private val criteria: HashMap<String, String> = HashMap()
    private lateinit var textChangeListener: TextWatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity = getActivity() as HomeActivity
        // Both !! assertions throw if the preference manager or its orgId is null, so a stored org
        // id must exist before this fragment is created.
        criteria.put("orgId|uuid", PreferenceManager.getInstance()!!.orgId!!)
        criteria.put("customerName", "")
        criteria.put("customerPhone", "")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentAddInvoiceOneBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize Top Bar
        activity.updateTopBarItems(view, getString(R.string.tv_add_invoice))

        // Back Press Override
        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The callback is bound to viewLifecycleOwner, so it is dropped when this view
                    // is destroyed.
                    FragmentUtils.replaceFragment(activity, InvoiceListFragment())
                }
            })

        textChangeListener = object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence, i: Int,
                i1: Int, count: Int
            ) {
                // Searches start only past three characters: typing "abcd" sends a request on the
                // fourth letter, and every later keystroke sends another. Lengths 1 to 3 leave the
                // old results shown, and clearing the field reloads the unfiltered list.
                if (charSequence.length > 3) {
                    clearList()
                    initApiCall(searchKey = charSequence.toString())
                } else if (charSequence.length == 0) {
                    clearList()
                    initApiCall(searchKey = "")
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        }

        // Swipe Refresh
        binding.incCustomers.sfr.setOnRefreshListener {
            // A refresh reloads with the text currently in the search field.
            initApiCall(true, binding.incCustomers.etSearch.text.toString())
        }

        // RecyclerView
        initRecyclerView()

        // Click Listeners
        initClickListeners()

        // Initialize Observers
        initObservers()

        // Get Data
        initApiCall(true, "")
    }

    override fun onResume() {
        super.onResume()
        // The watcher is only attached while resumed, so text set before onResume, such as
        // restored state, starts no search.
        binding.incCustomers.etSearch.addTextChangedListener(textChangeListener)
    }

    override fun onPause() {
        super.onPause()
        binding.incCustomers.etSearch.removeTextChangedListener(textChangeListener)
    }

    private fun initRecyclerView() {
        dataAdapter = NewCustomerAdapter(dataList, this)
        binding.incCustomers.rvCustomer.apply {
            adapter = dataAdapter

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // Fires when the list cannot scroll further down and has come to rest, and
                    // only if more pages exist and no request is pending.
                    if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE && !isLastPage && !isLoading) {
                        // The page is advanced before the request. The list observer treats any
                        // page above 0 as an append. criteria keeps the filter of the current query.
                        isLoading = true
                        page++
                        viewModel.mProgress.postValue("show")
                        viewModel.getSalesList(page, criteria, SalesItems.CUSTOMERS.sales_type)
                    }
                }
            })
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_addCustomer -> {
                FragmentUtils.replaceFragment(
                    activity,
                    NewAddUpdateCustomerFragment(NewAddInvoiceOneFragment::class.java.name)
                )
            }
        }
    }

    /**
     * Products and any stored selected customer are cleared first, so the next step begins with
     * only this customer, passed as a Serializable under "customer".
     */
    override fun onCustomerClick(customer: CustomerDetails) {
        AppConstants.productsAdded.clear()
        PreferenceManager.getInstance()!!.clearSelectedCustomer()
        var bundle = Bundle()
        bundle.putSerializable("customer", customer)
        var fragment = NewAddInvoiceTwoFragment()
        fragment.arguments = bundle
        FragmentUtils.replaceFragment(activity, fragment)
    }

    private fun initClickListeners() {
        binding.incCustomers.ivAddCustomer.setOnClickListener(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initObservers() {
        viewModel.mSwipeRefresh.observe(viewLifecycleOwner) {
            // Values are handled once the view is at least STARTED, so a reply that came while the
            // app was away is shown on return.
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                toggleSwipeRefresh(it, binding.incCustomers.sfr)
            }
        }

        viewModel.mProgress.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                toggleProgress(it, activity)
            }
        }

        viewModel.mList.observe(viewLifecycleOwner) {
            // Reset before the lifecycle check, so a skipped result does not leave paging blocked.
            isLoading = false
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                // Refresh and the first load rely on this clear; searches from the text watcher
                // have already cleared the list.
                if (page == 0) {
                    clearList()
                }

                // Toggle No Data TextView / RecyclerView
                if (page == 0 && it.content.isEmpty()) {
                    binding.incCustomers.tvNoData.visibility = View.VISIBLE
                    binding.incCustomers.rvCustomer.visibility = View.GONE
                } else {
                    binding.incCustomers.tvNoData.visibility = View.GONE
                    binding.incCustomers.rvCustomer.visibility = View.VISIBLE
                }

                // Append the received page
                isLastPage = it.last
                val size = dataList.size
                if (!it.content.isEmpty()) {

                    // The content is written to JSON with Gson and read back through
                    // convertToCustomClassArray as CustomerDetails before it is appended.
                    val jsonArray = Gson().toJson(it.content)
                    var list = convertToCustomClassArray(
                        jsonArray,
                        CustomerDetails::class.java
                    )
                    dataList.addAll(list)
                }
                // Worked example: with 20 rows shown and a page of 10, this notifies an insert at
                // positions 20 to 29. An empty page notifies a count of 0.
                dataAdapter.notifyItemRangeInserted(size, it.content.size)
            }
        }

        viewModel.mError.observe(viewLifecycleOwner) {
            isLoading = false
            // Errors need RESUMED, a stricter state than the STARTED check the other observers
            // use.
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                showToast(activity, it)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initApiCall(showProgress: Boolean? = false, searchKey: String) {
        // Api Call
        page = 0

        // When containNumber accepts the key it is sent as customerPhone, otherwise as
        // customerName. The other field is emptied so an old filter does not linger.
        if (containNumber(searchKey)) {
            criteria.put("customerPhone", searchKey)
            criteria.put("customerName", "")
        } else {
            criteria.put("customerPhone", "")
            criteria.put("customerName", searchKey)
        }
        if (showProgress == true) {
            viewModel.mProgress.postValue("show")
        }

        // page is always 0 here, so the observer treats the reply as a new list.
        viewModel.getSalesList(page, criteria, SalesItems.CUSTOMERS.sales_type)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun clearList() {
        // The size is read before clearing so the removal covers every old row; an empty list
        // notifies a range of 0.
        val size = dataList.size
        dataList.clear()
        dataAdapter.notifyItemRangeRemoved(0, size)
    }
}
