/*
 * Shows a paged, searchable supplier list and opens either voucher creation or the supplier edit
 * screen for a tapped supplier. Search text, swipe-to-refresh and scrolling to the bottom all call
 * ProcurementViewModel.getList with the shared criteria map and page counter. The mItemList
 * observer then appends each returned page to dataList and notifies the adapter. sourcePage
 * decides where the back button, the add button and item taps lead. The text watcher is attached
 * only between onResume and onPause.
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
import com.dorlelio.finnzer.data.model.response.Supplier
import com.dorlelio.finnzer.databinding.FragmentSuppliersBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.view.adapter.SupplierAdapter
import com.dorlelio.finnzer.ui.view.fragment.finance.CreateVoucherOneFragment
import com.dorlelio.finnzer.ui.viewmodel.fragment.ProcurementViewModel
import com.dorlelio.finnzer.util.AppConstants
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.FragmentUtils
import com.dorlelio.finnzer.util.PreferenceManager
import com.dorlelio.finnzer.util.listener.ProcurementClickListener
import com.google.gson.Gson

/**
 * A fragment recreated by the system gets no constructor arguments, so fromPage is null then. That
 * is why sourcePage is saved and restored through the instance state.
 */
class SuppliersFragment(private val fromPage: String? = null) : Fragment(), View.OnClickListener,
    ProcurementClickListener.SupplierClickListener {

    private lateinit var binding: FragmentSuppliersBinding
    private lateinit var activity: HomeActivity
    private val viewModel: ProcurementViewModel by viewModels()

    private lateinit var dataAdapter: SupplierAdapter
    /**
     * Zero-based page index. initApiCall resets it to 0 and the scroll listener increments it. The
     * list observer treats page 0 as a fresh list.
     */
    private var page = 0
    private var isLastPage = false
    /**
     * Set only for scroll-triggered loads, so a second bottom-of-list event cannot request a page
     * twice. It is cleared when a list or an error arrives.
     */
    private var isLoading = false
    private lateinit var textChangeListener: TextWatcher
    private var argFromPage: String = ""
    private var sourcePage: String? = fromPage
    /**
     * Remembered so that later pages are requested with the same filter as the first page.
     */
    private var lastSearchKey = ""
    private val dataList: MutableList<Supplier> = mutableListOf()
    /**
     * Shared by first-page and next-page requests. At most one of supplierPhone and supplierName
     * is non-empty.
     */
    private val criteria = HashMap<String, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = getActivity() as HomeActivity
        // The restored value replaces the constructor value, which would be null after recreation.
        if (savedInstanceState != null) sourcePage = savedInstanceState.getString("sourcePage")

        arguments?.let {
            if (it.containsKey("fromPage")) argFromPage = it.getString("fromPage")!!
        }
        // Both non-null assertions throw if preferences or the orgId are missing when the fragment
        // is created.
        criteria["orgId"] = PreferenceManager.getInstance()!!.orgId!!
        criteria["supplierPhone"] = ""
        criteria["supplierName"] = ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSuppliersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity.updateTopBarItems(view, getString(R.string.tv_suppliers))
        // Registered against viewLifecycleOwner, so the callback goes away with the view. Each new
        // view adds a new one.
        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (!sourcePage.isNullOrEmpty()) {
                        FragmentUtils.replaceFragment(activity, CreateVoucherOneFragment(sourcePage!!))
                    } else {
                        FragmentUtils.replaceFragment(activity, ProcurementFragment())
                    }
                }
            })

        binding.rlSuppliers.etSearch.hint = getString(R.string.hint_suppliers)
        textChangeListener = object : TextWatcher {
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                // Typing "acme" (length 4) clears the list and searches. "ac" changes nothing, so
                // one to three characters leave the previous results shown. Deleting all the text
                // reloads the unfiltered list.
                if (text.length > 3) {
                    clearList()
                    initApiCall(searchKey = text.toString())
                } else if (text.isEmpty()) {
                    clearList()
                    initApiCall(searchKey = "")
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        }

        binding.rlSuppliers.sfr.setOnRefreshListener {
            // Refresh ignores the text in the search box and reloads page 0 unfiltered.
            initApiCall(showProgress = true, searchKey = "")
        }

        initRecyclerView()
        initClickListeners()
        initObservers()
        initApiCall(showProgress = true, searchKey = "")
    }

    override fun onResume() {
        super.onResume()
        // Text changes made while the fragment is paused trigger no requests, because the watcher
        // is removed in onPause.
        binding.rlSuppliers.etSearch.addTextChangedListener(textChangeListener)
    }

    override fun onPause() {
        super.onPause()
        binding.rlSuppliers.etSearch.removeTextChangedListener(textChangeListener)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("sourcePage", sourcePage)
    }

    override fun onClick(v: View?) {
        // The non-null assertion throws if a null view is ever passed.
        if (v!!.id == R.id.iv_addCustomer) {
            val bundle = Bundle()
            // With a sourcePage, the add screen gets that page plus the fromPage argument.
            // Otherwise it gets "addSupplier" and an empty bundle.
            val fragment = if (!sourcePage.isNullOrEmpty()) {
                bundle.putString("fromPage", argFromPage)
                AddUpdateSupplierFragment(sourcePage!!)
            } else {
                AddUpdateSupplierFragment("addSupplier")
            }
            fragment.arguments = bundle
            FragmentUtils.replaceFragment(activity, fragment)
        }
    }

    override fun onSupplierClick(supplier: Supplier) {
        val bundle = Bundle()
        bundle.putSerializable("supplier", supplier)
        val fragment = if (!sourcePage.isNullOrEmpty()) {
            CreateVoucherOneFragment(sourcePage!!)
        } else {
            // A new SuppliersFragment is built here only to read its fully qualified class name.
            AddUpdateSupplierFragment(SuppliersFragment().javaClass.name)
        }
        fragment.arguments = bundle
        FragmentUtils.replaceFragment(activity, fragment)
    }

    private fun initRecyclerView() {
        dataAdapter = SupplierAdapter(dataList, this)
        binding.rlSuppliers.rvCustomer.adapter = dataAdapter
        binding.rlSuppliers.rvCustomer.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                //can't scroll down
                if (!recyclerView.canScrollVertically(1)) {
                    // Loads the next page only when the list cannot scroll further down, scrolling
                    // has stopped, more pages exist and no load is pending.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (!isLastPage && !isLoading) {
                            isLoading = true
                            page++

                            if (CommonFunctions.containNumber(lastSearchKey)) {
                                criteria["supplierPhone"] = lastSearchKey
                                criteria["supplierName"] = ""
                            } else {
                                criteria["supplierName"] = lastSearchKey
                                criteria["supplierPhone"] = ""
                            }
                            viewModel.mProgress.postValue("show")
                            viewModel.getList(page, criteria, AppConstants.SpecName.SUPPLIER.code)
                        }
                    }
                }
            }
        })
    }

    private fun initClickListeners() {
        binding.rlSuppliers.ivAddCustomer.setOnClickListener(this)
    }

    private fun initObservers() {
        viewModel.mSwipeRefresh.observe(viewLifecycleOwner) {
            // Updates that arrive while the view is stopped are held until it starts again.
            if(viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                // Held updates are not replayed here: one that arrives while the view is below
                // STARTED is simply skipped.
                CommonFunctions.toggleSwipeRefresh(it, binding.rlSuppliers.sfr)
            }
        }
        viewModel.mProgress.observe(viewLifecycleOwner) {
            if(viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                CommonFunctions.toggleProgress(it, activity)
            }
        }
        viewModel.mItemList.observe(viewLifecycleOwner) { response ->
            isLoading = false
            if(viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                // On page 0 the old items are kept until the response arrives and only then
                // cleared. This covers refresh, which does not clear the list itself.
                if (page == 0) clearList()

                // The empty-state text is shown only when the first page is empty. An empty later
                // page keeps the existing list visible.
                if (page == 0 && response.data.content.isEmpty()) {
                    binding.rlSuppliers.tvNoData.visibility = View.VISIBLE
                    binding.rlSuppliers.rvCustomer.visibility = View.GONE
                } else {
                    binding.rlSuppliers.tvNoData.visibility = View.GONE
                    binding.rlSuppliers.rvCustomer.visibility = View.VISIBLE
                }

                isLastPage = response.data.last
                // Insertions start at the old size. With 20 items shown and a page of 20,
                // notifyItemRangeInserted(20, 20) is called.
                val totalItemCount = dataList.size

                //the page content is untyped, so it is converted to Supplier objects through JSON
                if (response.data.content.isNotEmpty()) {
                    val json = Gson().toJson(response.data.content)
                    val items =
                        CommonFunctions.convertToCustomClassArray(json, Supplier::class.java)
                    dataList.addAll(items)
                }
                dataAdapter.notifyItemRangeInserted(
                    totalItemCount,
                    response.data.content.size
                )
            }
        }

        viewModel.mError.observe(viewLifecycleOwner) {
            isLoading = false
            // Errors are shown only while resumed. isLoading is still cleared, so scrolling can
            // trigger another load.
            if(viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                CommonFunctions.showToast(activity, it)
            }
        }

        viewModel.mServerError.observe(viewLifecycleOwner) {
            // A server error sends the user to the PIN activity, but only while resumed.
            if(viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                CommonFunctions.loadPinActivity(activity)
            }
        }
    }

    /**
     * Always starts from page 0. Only an explicit true shows the progress indicator; swipe refresh
     * relies on its own spinner.
     */
    private fun initApiCall(showProgress: Boolean? = false, searchKey: String) {
        page = 0
        lastSearchKey = searchKey
        // Keys that CommonFunctions.containNumber accepts are sent as supplierPhone, and all
        // others as supplierName. An empty key clears both filters.
        if (CommonFunctions.containNumber(searchKey)) {
            criteria["supplierPhone"] = searchKey
            criteria["supplierName"] = ""
        } else {
            criteria["supplierPhone"] = ""
            criteria["supplierName"] = searchKey
        }
        if (showProgress == true) {
            viewModel.mProgress.postValue("show")
        }
        viewModel.getList(page, criteria, AppConstants.SpecName.SUPPLIER.code)
    }

    private fun clearList() {
        // The count is captured before clearing so the adapter learns how many rows went away. An
        // empty list gives a removal range of zero.
        val totalItemCount = dataList.size
        dataList.clear()
        dataAdapter.notifyItemRangeRemoved(0, totalItemCount)
    }
}
