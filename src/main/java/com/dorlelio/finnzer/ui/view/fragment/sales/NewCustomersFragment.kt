/*
 * Shows a paged, searchable list of customers loaded through SalesViewModel.getSalesList and sends
 * the user on to other screens depending on which screen opened it. onViewCreated wires up back
 * handling, the search watcher, pull-to-refresh, the list and the observers, then asks for the
 * first page. initApiCall restarts from page 0 with a new search key, and scrolling to the bottom
 * asks for the next page with the same key. The mList observer clears the list on a page-0 reply
 * and then appends. page, isLoading, isLastPage, lastSearchKey, criteria and dataList are shared
 * by the search, refresh, paging and observer paths.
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
import com.dorlelio.finnzer.data.model.response.CustomerDetails
import com.dorlelio.finnzer.databinding.FragmentCustomersBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.view.adapter.sales.NewCustomerAdapter
import com.dorlelio.finnzer.ui.view.fragment.finance.CreateVoucherOneFragment
import com.dorlelio.finnzer.ui.viewmodel.fragment.SalesViewModel
import com.dorlelio.finnzer.util.AppConstants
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
 * fromPage names the screen that opened this list; null or empty means the sales section, and any
 * other value decides where back and customer taps lead.
 */
class NewCustomersFragment(
    fromPage: String? = null
) : Fragment(),
    View.OnClickListener,
    SalesClickListener.CustomerClickListener {

    /**
     * Kept as a var so onCreate can overwrite it from saved state; a fragment the system recreates
     * gets the default null here, and the saved value replaces it.
     */
    private var fromPage = fromPage
    private val viewModel: SalesViewModel by viewModels()
    private lateinit var binding: FragmentCustomersBinding
    /**
     * Set from each reply's last flag; once true, the scroll listener asks for no more pages.
     */
    private var isLastPage = false
    /**
     * Blocks a second page request until a list or error reply arrives.
     */
    private var isLoading = false
    private var lastSearchKey = ""
    /**
     * Zero-based index of the page last requested; 0 means the next reply replaces the list rather
     * than extending it.
     */
    private var page = 0
    private val dataList = mutableListOf<CustomerDetails>()
    /**
     * Filters sent with every request; only one of customerName and customerPhone holds the search
     * key, and the other is set to "".
     */
    private val criteria = hashMapOf<String, String>()
    private lateinit var dataAdapter: NewCustomerAdapter
    private lateinit var textChangeListener: TextWatcher
    private lateinit var homeActivity: HomeActivity
    /**
     * Read from the arguments and forwarded only to the add-customer screen.
     */
    private var argFromPage = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved value wins over the constructor value, which is null after recreation.
        savedInstanceState?.let { fromPage = it.getString("fromPage") }
        // The host must be a HomeActivity, because this cast throws otherwise.
        homeActivity = activity as HomeActivity
        arguments?.let {
            argFromPage = it.getString("fromPage", "")
        }

        // Both !! operators throw if there is no preferences instance or no stored orgId.
        val orgId = PreferenceManager.getInstance()!!.orgId!!
        criteria["orgId|uuid"] = orgId
        criteria["customerName"] = ""
        criteria["customerPhone"] = ""
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCustomersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = (getString(R.string.tv_customers))
        homeActivity.updateTopBarItems(
            view, title
        )
        // Tied to viewLifecycleOwner, so the callback is dropped with the view. An empty fromPage
        // leads to SalesFragment, the payment-request class name leads to
        // NewPaymentRequestFragment, and anything else goes to CreateVoucherOneFragment(fromPage).
        homeActivity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val fromPage = this@NewCustomersFragment.fromPage
                    val fragment = if (fromPage.isNullOrEmpty()) {
                        val mFragment = SalesFragment()
                        mFragment
                    } else {
                        // Compares against the fully qualified class name, taken from a throwaway
                        // instance.
                        if (fromPage == NewPaymentRequestFragment().javaClass.name) {
                            val mFragment = NewPaymentRequestFragment()
                            mFragment
                        } else {
                            val mFragment = CreateVoucherOneFragment(fromPage)
                            mFragment
                        }
                    }
                    FragmentUtils.replaceFragment(homeActivity, fragment)
                }
            })
        textChangeListener = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Only text longer than 3 characters searches, and empty text reloads unfiltered;
                // typing "a", "ab" or "abc" leaves the list unchanged, while "abcd" searches for
                // "abcd".
                when {
                    charSequence.length > 3 -> {
                        clearList()
                        initApiCall(searchKey = charSequence.toString())
                    }

                    charSequence.isEmpty() -> {
                        clearList()
                        initApiCall(searchKey = "")
                    }
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        }
        // Refresh reloads page 0 with the current key and shows the progress indicator.
        binding.incCustomers.sfr.setOnRefreshListener {
            initApiCall(true, lastSearchKey)
        }
        initRecyclerView()
        initClickListeners()
        initObservers()
        initApiCall(true, "")
    }

    override fun onResume() {
        super.onResume()
        // The watcher is attached only between onResume and onPause, so text changes outside that
        // window start no search.
        binding.incCustomers.etSearch.addTextChangedListener(textChangeListener)
    }

    override fun onPause() {
        super.onPause()
        binding.incCustomers.etSearch.removeTextChangedListener(textChangeListener)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("fromPage", fromPage)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_addCustomer -> {
                val fromPage = this@NewCustomersFragment.fromPage
                val bundle = Bundle()
                val fragment = if (fromPage.isNullOrEmpty()) {
                    val mFragment = NewAddUpdateCustomerFragment("addCustomer")
                    mFragment
                } else {
                    val mFragment = NewAddUpdateCustomerFragment(fromPage)
                    // Only this branch forwards argFromPage; when fromPage is empty the bundle
                    // stays empty.
                    bundle.putString("fromPage", argFromPage)
                    mFragment
                }
                fragment.arguments = bundle
                FragmentUtils.replaceFragment(homeActivity, fragment)
            }
        }
    }

    override fun onCustomerClick(customer: CustomerDetails) {
        val fromPage = this@NewCustomersFragment.fromPage
        val fragment = if (fromPage.isNullOrEmpty()) {
            // Passes this fragment's class name so the add/update screen knows it was opened from
            // this list.
            val mFragment = NewAddUpdateCustomerFragment(NewCustomersFragment().javaClass.name)
            mFragment
        } else {
            if (fromPage == NewPaymentRequestFragment().javaClass.name) {
                val mFragment = NewPaymentRequestFragment()
                mFragment
            } else {
                val mFragment = CreateVoucherOneFragment(fromPage)
                mFragment
            }
        }
        val bundle = Bundle()
        // The tapped customer goes under the "customer" key to whichever screen was chosen above.
        bundle.putSerializable("customer", customer)
        fragment.arguments = bundle
        FragmentUtils.replaceFragment(homeActivity, fragment)
    }

    private fun initRecyclerView() {
        dataAdapter = NewCustomerAdapter(dataList, this)
        binding.incCustomers.rvCustomer.adapter = dataAdapter
        binding.incCustomers.rvCustomer.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false at the bottom of the list. With the list idle,
                // pages left and no request in flight, the next page is requested: after page 0
                // with last=false, reaching the end asks for page 1.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE && !isLastPage && !isLoading) {
                    page++
                    isLoading = true
                    // The criteria are rebuilt from lastSearchKey because the same key fields
                    // decide between the phone and name filters.
                    if (containNumber(lastSearchKey)) {
                        criteria["customerPhone"] = lastSearchKey
                        criteria["customerName"] = ""
                    } else {
                        criteria["customerName"] = lastSearchKey
                        criteria["customerPhone"] = ""
                    }
                    viewModel.mProgress.postValue("show")
                    // Unlike initApiCall, this keeps the incremented page, so the reply is
                    // appended.
                    viewModel.getSalesList(page, criteria, AppConstants.SalesItems.CUSTOMERS.sales_type)
                }
            }
        })
    }

    private fun initClickListeners() {
        binding.incCustomers.ivAddCustomer.setOnClickListener(this)
    }

    private fun initObservers() {
        viewModel.mSwipeRefresh.observe(viewLifecycleOwner) {
            // Values are handled once the view is at least STARTED, so a reply that came while the
            // app was in the background is shown, and its spinner hidden, when the user returns.
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)){
                toggleSwipeRefresh(
                    it,
                    binding.incCustomers.sfr
                )
            }
        }
        viewModel.mProgress.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                toggleProgress(it , homeActivity)
            }
        }
        viewModel.mList.observe(viewLifecycleOwner) {
            // Reset before the lifecycle check, so paging unlocks even when the reply is not
            // drawn.
            isLoading = false
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)){
                // A page-0 reply replaces whatever is listed, including rows left from an earlier
                // search.
                if (page == 0) {
                    clearList()
                }
                if (page == 0 && it.content.isEmpty()) {
                    binding.incCustomers.tvNoData.visibility = View.VISIBLE
                    binding.incCustomers.rvCustomer.visibility = View.GONE
                } else {
                    binding.incCustomers.tvNoData.visibility = View.GONE
                    binding.incCustomers.rvCustomer.visibility = View.VISIBLE
                }
                isLastPage = it.last
                // The size is captured before addAll so the inserted range starts at the old end:
                // with 20 rows and 20 new ones, the adapter gets (20, 20).
                val listSize = dataList.size
                if (it.content.isNotEmpty()) {
                    // The content is serialised to JSON and converted back into CustomerDetails
                    // objects.
                    val data = Gson().toJson(it.content)
                    dataList.addAll(
                        convertToCustomClassArray(
                            data,
                            CustomerDetails::class.java
                        )
                    )
                }
                dataAdapter.notifyItemRangeInserted(listSize, it.content.size)
            }
        }
        viewModel.mError.observe(viewLifecycleOwner) {
            isLoading = false
            // Errors are shown only while RESUMED, a stricter check than the STARTED check used
            // above.
            if (viewLifecycleOwner.lifecycle.currentState===Lifecycle.State.RESUMED){
                showToast(homeActivity, it)
            }
        }
    }

    /**
     * Always restarts at page 0 and records the key for refresh and paging. containNumber sends a
     * key such as "98" to customerPhone and "ann" to customerName.
     */
    private fun initApiCall(
        showProgress: Boolean? = false,
        searchKey: String
    ) {
        page = 0
        lastSearchKey = searchKey
        if (containNumber(searchKey)) {
            criteria["customerPhone"] = searchKey
            criteria["customerName"] = ""
        } else {
            criteria["customerPhone"] = ""
            criteria["customerName"] = searchKey
        }
        if (showProgress == true) viewModel.mProgress.postValue("show")
        viewModel.getSalesList(page, criteria, AppConstants.SalesItems.CUSTOMERS.sales_type)
    }

    /**
     * The size is captured before clear so the adapter is told how many rows were removed.
     */
    private fun clearList() {
        val listSize = dataList.size
        dataList.clear()
        dataAdapter.notifyItemRangeRemoved(0, listSize)
    }
}
