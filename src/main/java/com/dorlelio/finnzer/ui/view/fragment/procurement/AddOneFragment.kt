/*
 * Shows a searchable, paged list of suppliers and passes the one the user taps to AddTwoFragment,
 * carrying fromPage along to every fragment it opens. onCreate picks the title and seeds the
 * filter map, and onViewCreated wires back navigation, pull-to-refresh, the list and its observers
 * before requesting page 0. Each new search goes through initApiCall, which resets page and stores
 * the key. The scroll listener later asks for the next page with that same key. The mItemList
 * observer replaces the list on page 0 and appends on later pages, so page, lastSearchKey,
 * isLoading, isLastPage and dataList are shared by all these paths.
 */
package com.dorlelio.finnzer.ui.view.fragment.procurement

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
import com.dorlelio.finnzer.data.model.response.ListPageResponse
import com.dorlelio.finnzer.data.model.response.Supplier
import com.dorlelio.finnzer.databinding.FragmentAddInvoiceOneBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.view.adapter.SupplierAdapter
import com.dorlelio.finnzer.ui.viewmodel.fragment.ProcurementViewModel
import com.dorlelio.finnzer.util.AppConstants
import com.dorlelio.finnzer.util.AppConstants.SpecName
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.FragmentUtils
import com.dorlelio.finnzer.util.PreferenceManager
import com.dorlelio.finnzer.util.listener.ProcurementClickListener
import com.google.gson.Gson

class AddOneFragment(fromPage: String = "") : Fragment(), View.OnClickListener,
    ProcurementClickListener.SupplierClickListener {
    /**
     * Rebuilt from saved state in onCreate, because a fragment the system recreates gets the
     * constructor default, an empty string.
     */
    private var fromPage = fromPage

    /**
     * Built in onViewCreated and attached only from onResume to onPause, so typing is not handled
     * while the fragment is paused.
     */
    private lateinit var textChangeListener: TextWatcher
    private val viewModel: ProcurementViewModel by viewModels()
    private lateinit var dataAdapter: SupplierAdapter
    private lateinit var binding: FragmentAddInvoiceOneBinding
    private lateinit var homeActivity: HomeActivity
    private var title: String = ""
    /**
     * Zero-based index of the page last requested; 0 tells the list observer to replace rather
     * than append.
     */
    private var page: Int = 0
    private var isLastPage = false
    /**
     * Set when a next-page request starts and cleared by the list and error observers, so one
     * scroll gesture cannot send two requests.
     */
    private var isLoading = false
    private var dataList: MutableList<Supplier> = ArrayList()
    /**
     * Sent whole with every getList call; exactly one of supplierPhone and supplierName carries
     * the search key, and the other is emptied.
     */
    private val criteria = HashMap<String, String>()
    /**
     * Kept so that later pages use the same filter as page 0 of the current search.
     */
    private var lastSearchKey: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onSaveInstanceState always writes this key, so a restored bundle carries it.
        savedInstanceState?.let { fromPage = it.getString("fromPage")!! }
        homeActivity = activity as HomeActivity
        // Any other fromPage value leaves the title empty.
        when (fromPage) {
            "PURCHASE_RETURN" -> {
                title = this.getString(R.string.tv_purchaseReturn)
            }

            "GRN" -> {
                title = this.getString(R.string.tv_goodsReceiptNote)
            }

            "PURCHASE_ORDER" -> {
                title = this.getString(R.string.tv_purchaseOrder)
            }
        }
        // The organisation id is read once; both search fields start empty, so the first request
        // lists all suppliers.
        criteria["orgId"] = PreferenceManager.getInstance()!!.orgId!!
        criteria["supplierPhone"] = ""
        criteria["supplierName"] = ""

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("fromPage", fromPage)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = FragmentAddInvoiceOneBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homeActivity.updateTopBarItems(view, title)
        // Bound to viewLifecycleOwner, so the callback goes away with the view; back returns to
        // the list screen for the same fromPage.
        homeActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    FragmentUtils.replaceFragment(homeActivity, ProcurementListFragment(fromPage))
                }
            })

        binding.incCustomers.etSearch.hint = getString(R.string.hint_suppliers)

        textChangeListener = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Keys of one to three characters send no request. Typing "abcd" searches on the
                // fourth character, and deleting everything reloads the full list.
                if (s.length > 3) {
                    clearList()
                    initApiCall(searchKey = s.toString())
                } else if (s.isEmpty()) {
                    clearList()
                    initApiCall(searchKey = "")
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

        }

        // A refresh always reloads the unfiltered first page and resets lastSearchKey to empty,
        // whatever the search box holds.
        binding.incCustomers.sfr.setOnRefreshListener {
            initApiCall(true, "")
        }

        initRecyclerView()
        initClickListeners()
        initObservers()
        initApiCall(true, "")
    }

    override fun onResume() {
        super.onResume()
        binding.incCustomers.etSearch.addTextChangedListener(textChangeListener)
    }

    override fun onPause() {
        super.onPause()
        binding.incCustomers.etSearch.removeTextChangedListener(textChangeListener)
    }

    override fun onClick(v: View?) {
        if (v!!.id == R.id.iv_addCustomer) {
            FragmentUtils.replaceFragment(homeActivity, AddUpdateSupplierFragment(fromPage))
        }
    }

    override fun onSupplierClick(supplier: Supplier) {
        // The stored selected supplier and the shared added-items list are cleared so the next
        // step starts empty; the tapped supplier travels as a Serializable argument.
        PreferenceManager.getInstance()!!.clearSelectedSupplier()
        AppConstants.itemsAdded.clear()
        val args = Bundle()
        args.putSerializable("supplier", supplier)
        val newFragment = AddTwoFragment(fromPage)
        newFragment.arguments = args
        FragmentUtils.replaceFragment(homeActivity, newFragment)
    }

    //region Init Methods
    private fun initRecyclerView() {
        dataAdapter = SupplierAdapter(dataList, this)
        binding.incCustomers.rvCustomer.adapter = dataAdapter
        binding.incCustomers.rvCustomer.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Fires only once the list cannot scroll further down and has stopped, more pages
                // remain, and no request is in flight.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE && !isLastPage && !isLoading) {
                    isLoading = true
                    // Incremented before the request, so the list observer sees page > 0 and
                    // appends.
                    page++
                    if (CommonFunctions.containNumber(
                            lastSearchKey
                        )
                    ) {
                        criteria["supplierPhone"] = lastSearchKey
                        criteria["supplierName"] = ""
                    } else {
                        criteria["supplierName"] = lastSearchKey
                        criteria["supplierPhone"] = ""
                    }
                    viewModel.mProgress.postValue("show")
                    viewModel.getList(
                        page, criteria, SpecName.SUPPLIER.code
                    )
                }
            }
        })
    }

    private fun initClickListeners() {
        binding.incCustomers.ivAddCustomer.setOnClickListener(this)
    }

    private fun initObservers() {
        // Refresh, progress and list values are handled once the view is at least STARTED, so a
        // reply that came while the app was away is shown on return; the other observers below
        // ignore values that arrive while the view is not resumed.
        viewModel.mSwipeRefresh.observe(viewLifecycleOwner) { message: String ->
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
                CommonFunctions.toggleSwipeRefresh(
                    message,
                    binding.incCustomers.sfr
                )
        }
        viewModel.mProgress.observe(viewLifecycleOwner) { message: String ->
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
                CommonFunctions.toggleProgress(message, homeActivity)
        }
        // isLoading is reset even when the view is not started, so paging is not left blocked.
        viewModel.mItemList.observe(viewLifecycleOwner) { response: ListPageResponse ->
            isLoading = false
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                // A page-0 reply belongs to a new search, so it replaces whatever rows are shown.
                if (page == 0) {
                    clearList()
                }
                // The no-data message appears only for an empty first page; an empty later page
                // leaves the existing rows visible.
                if (page == 0 && response.data.content.isEmpty()) {
                    binding.incCustomers.tvNoData.visibility = View.VISIBLE
                    binding.incCustomers.rvCustomer.visibility = View.GONE
                } else {
                    binding.incCustomers.tvNoData.visibility = View.GONE
                    binding.incCustomers.rvCustomer.visibility = View.VISIBLE
                }
                // Once the server reports the last page, the scroll listener stops asking for
                // more.
                isLastPage = response.data.last
                // Items are converted through Gson into Supplier objects and appended. With 20
                // rows and a 20-item page, notifyItemRangeInserted(20, 20) is called.
                val previousSize = dataList.size
                if (response.data.content.isNotEmpty()) {
                    val jsonResponse = Gson().toJson(response.data.content)
                    val list = CommonFunctions.convertToCustomClassArray(
                        jsonResponse, Supplier::class.java
                    )
                    dataList.addAll(list)
                }
                dataAdapter.notifyItemRangeInserted(previousSize, response.data.content.size)
            }
        }
        // Errors are shown only while resumed, but isLoading is cleared regardless.
        viewModel.mError.observe(viewLifecycleOwner) { message: String? ->
            isLoading = false
            if (viewLifecycleOwner.lifecycle.currentState === Lifecycle.State.RESUMED)
                CommonFunctions.showToast(homeActivity, message)
        }
        viewModel.mServerError.observe(viewLifecycleOwner) {
            // The PIN screen opens on a server error only while the fragment is resumed.
            if (viewLifecycleOwner.lifecycle.currentState === Lifecycle.State.RESUMED)
                CommonFunctions.loadPinActivity(homeActivity)
        }
    }

    /**
     * Every call starts a new search from page 0, so the list observer clears and refills the
     * list.
     */
    private fun initApiCall(showProgress: Boolean? = false, searchKey: String) {
        page = 0
        lastSearchKey = searchKey
        if (CommonFunctions.containNumber(
                searchKey
            )
        ) {
            criteria["supplierPhone"] = searchKey
            criteria["supplierName"] = ""
        } else {
            criteria["supplierPhone"] = ""
            criteria["supplierName"] = searchKey
        }
        // Only the initial load passes true here; searches started by typing send no progress
        // value.
        if (showProgress == true)
            viewModel.mProgress.postValue("show")
        viewModel.getList(page, criteria, SpecName.SUPPLIER.code)
    }

    private fun clearList() {
        // The size is read before clearing so the adapter is told how many rows were removed.
        val size = dataList.size
        dataList.clear()
        dataAdapter.notifyItemRangeRemoved(0, size)
    }
    //endregion
}
