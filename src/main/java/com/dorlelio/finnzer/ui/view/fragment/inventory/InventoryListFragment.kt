/*
 * Shows one kind of inventory or procurement document as a searchable list that loads more pages
 * as you scroll, and links to that kind's create screen and to each document. onCreate picks the
 * title, the create screen, the spec code and whether the adapter hides the to-store value.
 * onViewCreated wires back navigation, search, pull-to-refresh, the adapter and the observers,
 * then asks for page 0. Each request reads the shared page and criteria fields, and the mItemList
 * observer either replaces dataList (page 0) or appends to it. isLoading and isLastPage decide
 * whether a scroll to the bottom may ask for another page.
 */
package com.dorlelio.finnzer.ui.view.fragment.inventory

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
import com.dorlelio.finnzer.data.model.response.InventoryListItem
import com.dorlelio.finnzer.data.model.response.ListPageResponse
import com.dorlelio.finnzer.databinding.FragmentInventoryListBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.view.adapter.InventoryListAdapter
import com.dorlelio.finnzer.ui.view.fragment.procurement.CreatePurchaseRequestFragment
import com.dorlelio.finnzer.ui.view.fragment.procurement.ProcurementFragment
import com.dorlelio.finnzer.ui.viewmodel.fragment.InventoryViewModel
import com.dorlelio.finnzer.util.AppConstants
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.FragmentUtils
import com.dorlelio.finnzer.util.PreferenceManager
import com.dorlelio.finnzer.util.listener.InventoryClickListener
import com.google.gson.Gson

class InventoryListFragment(fromPage: String = "") : Fragment(), View.OnClickListener,
    InventoryClickListener.ListItemClickListener {
    /**
     * Held in a var so onCreate can put back the saved value; a fragment rebuilt from saved state
     * gets the empty default here instead.
     */
    private var fromPage = fromPage

    private lateinit var binding: FragmentInventoryListBinding
    private lateinit var activity: HomeActivity
    private val viewModel by viewModels<InventoryViewModel>()
    private val dataList = mutableListOf<InventoryListItem>()
    private var title: String = ""
    private lateinit var goToFragment: Fragment
    private var specName: String = ""
    private lateinit var textChangeListener: TextWatcher
    private lateinit var dataAdapter: InventoryListAdapter
    private val criteria = hashMapOf<String, String>()
    private var page = 0
    private var isLastPage = false
    private var isLoading = false
    private var shownPage: ListPageResponse? = null
    private var hideToStore = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key is always written by onSaveInstanceState, so a saved bundle carries it.
        savedInstanceState?.let { fromPage = it.getString("fromPage")!! }

        activity = getActivity() as HomeActivity

        // Each branch sets title, goToFragment and specName together. Only stock consumption and
        // purchase request set hideToStore, which is passed to the adapter.
        when (fromPage) {
            "STOCK_ISSUE" -> {
                title = getString(R.string.tv_stockIssue)
                goToFragment = CreateStockIssueFragment()
                specName = AppConstants.SpecName.STOCK_ISSUE.code
            }

            "STOCK_TRANSFER" -> {
                title = getString(R.string.tv_stockTransfer)
                goToFragment = CreateStockTransferFragment()
                specName = AppConstants.SpecName.STOCK_TRANSFER.code
            }

            "STOCK_CONSUMPTION" -> {
                title = getString(R.string.tv_stockConsumption)
                goToFragment = CreateStockConsumptionFragment()
                specName = AppConstants.SpecName.STOCK_CONSUMPTION.code
                hideToStore = true
            }

            "STOCK_RECEIPT" -> {
                title = getString(R.string.tv_stockReceipt)
                goToFragment = CreateStockReceiptFragment()
                specName = AppConstants.SpecName.STOCK_RECEIPT.code
            }

            "STOCK_REQUEST" -> {
                title = getString(R.string.tv_stockRequest)
                goToFragment = CreateStockRequestFragment()
                specName = AppConstants.SpecName.STOCK_REQUEST.code
            }

            "STOCK_RETURN" -> {
                title = getString(R.string.tv_stockReturn)
                goToFragment = CreateStockReturnFragment()
                specName = AppConstants.SpecName.STOCK_RETURN.code
            }

            "PURCHASE_REQUEST" -> {
                title = getString(R.string.tv_purchaseRequest)
                goToFragment = CreatePurchaseRequestFragment()
                specName = AppConstants.SpecName.PURCHASE_REQUEST.code
                hideToStore = true
            }
        }

        val orgId = PreferenceManager.getInstance()!!.orgId!!
        // criteria is reused by every list request: orgId is set once here, and initApiCall
        // overwrites docNumber for each new query.
        criteria["orgId"] = orgId

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("fromPage", fromPage)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInventoryListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity.updateTopBarItems(view, title)

        // Tied to viewLifecycleOwner, so the callback is removed with this view. Purchase requests
        // go back to the procurement screen and every other kind goes back to the inventory
        // screen.
        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (fromPage == "PURCHASE_REQUEST") {
                        FragmentUtils.replaceFragment(
                            activity,
                            ProcurementFragment()
                        )
                    } else {
                        FragmentUtils.replaceFragment(
                            activity,
                            InventoryFragment()
                        )
                    }

                }
            }
        )

        textChangeListener = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Searches only once the text has more than three characters, or when it is
                // emptied. For example, "ab" leaves the list as it is, "abcd" reloads it filtered
                // by docNumber "abcd", and clearing the box reloads it unfiltered.
                if (s.length > 3) {
                    clearList()
                    initApiCall(searchKey = s.toString())
                } else if (s.isEmpty()) {
                    clearList()
                    initApiCall(searchKey = "")
                }
            }

            override fun afterTextChanged(s: Editable) {}
        }

        binding.sfr.setOnRefreshListener {
            // Sets docNumber back to "" even if search text is still typed. The list is not
            // cleared here; the observer clears it when the page-0 reply comes back.
            initApiCall(true, "")
        }

        initClickListeners()
        initObservers()
        initApiCall(true, "")
    }

    override fun onResume() {
        super.onResume()
        // The watcher is attached only while resumed. Removing it in onPause stops repeated
        // resumes from adding it twice, and text restored before resume does not start a search.
        binding.etSearch.addTextChangedListener(textChangeListener)
    }

    override fun onPause() {
        super.onPause()
        binding.etSearch.removeTextChangedListener(textChangeListener)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_add -> {
                // The create screen starts with an empty shared item list, not items left over
                // from an earlier form.
                AppConstants.itemsAdded.clear()
                // Shows the same instance that onCreate built, so each tap on add reuses it.
                FragmentUtils.replaceFragment(
                    activity,
                    goToFragment
                )
            }
        }
    }

    override fun onDocumentClick(document: InventoryListItem) {
        // Opens the tapped document by its id, passing fromPage so the detail screen knows which
        // kind it is.
        FragmentUtils.replaceFragment(
            activity,
            ViewDocumentFragment(fromPage, document.id), true
        )
    }

    private fun initClickListeners() {
        // The adapter is given dataList itself, so the view follows the changes made to that list
        // and the notify calls made after them.
        dataAdapter = InventoryListAdapter(hideToStore, dataList, this)
        binding.rvItems.adapter = dataAdapter

        binding.rvItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Loads the next page only once scrolling has stopped at the bottom. criteria keeps
                // the current query's filter, so later pages match it.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!isLastPage && !isLoading) {
                        // Set before the request so that another idle event at the bottom cannot
                        // ask for the same page twice. The mItemList or mError observer sets it
                        // back to false.
                        isLoading = true
                        page++
                        viewModel.mProgress.postValue("show")
                        viewModel.getList(page, criteria, specName)
                    }
                }
            }
        })

        binding.tvAdd.setOnClickListener(this)
    }

    private fun initObservers() {
        viewModel.mSwipeRefresh.observe(viewLifecycleOwner) {
            // Values are handled once the view is at least STARTED, so a reply that came while the
            // app was away is shown on return.
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
                CommonFunctions.toggleSwipeRefresh(it, binding.sfr)
        }

        viewModel.mProgress.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
                CommonFunctions.toggleProgress(it, activity)
        }

        viewModel.mError.observe(viewLifecycleOwner) {
            // Reset on error so that a later scroll to the bottom can try again. The toast appears
            // only while resumed.
            isLoading = false
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED)
                CommonFunctions.showToast(activity, it)
        }

        viewModel.mServerError.observe(viewLifecycleOwner) {
            // A server error opens the PIN screen, but only while the fragment is resumed.
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED)
                CommonFunctions.loadPinActivity(activity)
        }

        viewModel.mItemList.observe(viewLifecycleOwner) {
            isLoading = false
            // A reference check, so the same response, delivered again when the view is recreated,
            // is not appended a second time.
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && it !== shownPage) {
                shownPage = it

                // page 0 means a fresh query (start, search or refresh), so the old rows are
                // replaced, not added to.
                if (page == 0)
                    clearList()

                if (page == 0 && it.data.content.isEmpty()) {
                    binding.tvNoData.visibility = View.VISIBLE
                } else {
                    binding.tvNoData.visibility = View.GONE
                }

                // Adding new data to the list
                isLastPage = it.data.last
                // Rows are inserted after the existing ones. For example, with 20 rows shown and a
                // page of 20, the rows go in at positions 20 to 39.
                val insertIncrementPosition = dataList.size

                if (it.data.content.isNotEmpty()) {
                    // Converts content to JSON and back so each element is typed as
                    // InventoryListItem before it goes into dataList.
                    val customItemData = Gson().toJson(it.data.content)
                    val convertedData = CommonFunctions.convertToCustomClassArray(
                        customItemData,
                        InventoryListItem::class.java
                    )

                    dataList.addAll(convertedData)
                }

                // If content is empty the range is zero, so nothing is shown as changed.
                dataAdapter.notifyItemRangeInserted(insertIncrementPosition, it.data.content.size)
            }
        }
    }

    private fun initApiCall(showProgress: Boolean? = false, searchKey: String) {
        // Resets page so the observer treats the reply as a first page and clears the list. Later
        // scrolls then count on from 0.
        page = 0
        criteria["docNumber"] = searchKey

        if (showProgress == true)
            viewModel.mProgress.postValue("show")

        viewModel.getList(page, criteria, specName)
    }

    private fun clearList() {
        // The size is read before clear(), because after it the size is 0 and the adapter would be
        // told that nothing was removed.
        val removeDecrementPosition = dataList.size
        dataList.clear()
        dataAdapter.notifyItemRangeRemoved(0, removeDecrementPosition)
    }
}
