/*
 * Shows a paged, searchable list of items for one of three callers, and hands a picked item back
 * to the listener given to the constructor. onCreate reads the caller's class name from the
 * fromPage argument, fills criteria and specName from the stores and ids in the arguments, and
 * requests page 0. onViewCreated then wires the search box, pull to refresh, the RecyclerView and
 * the InventoryViewModel observers. Requests go through viewModel.getList and replies arrive on
 * mItemList, where page 0 replaces the rows and later pages are appended. page, isLoading and
 * isLastPage are shared by the scroll listener, initApiCall and the list observer.
 */
package com.dorlelio.finnzer.ui.view.fragment.inventory

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.data.model.response.ListItem
import com.dorlelio.finnzer.data.model.response.LookupItem
import com.dorlelio.finnzer.data.model.response.Store
import com.dorlelio.finnzer.databinding.FragmentItemAvailabilityListBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.view.adapter.ItemListAdapter
import com.dorlelio.finnzer.ui.view.fragment.procurement.AddTwoFragment
import com.dorlelio.finnzer.ui.viewmodel.fragment.InventoryViewModel
import com.dorlelio.finnzer.util.AppConstants
import com.dorlelio.finnzer.util.AppConstants.SpecName
import com.dorlelio.finnzer.util.CommonFunctions.convertToCustomClassArray
import com.dorlelio.finnzer.util.CommonFunctions.getSerializable
import com.dorlelio.finnzer.util.CommonFunctions.loadPinActivity
import com.dorlelio.finnzer.util.CommonFunctions.showToast
import com.dorlelio.finnzer.util.CommonFunctions.toggleProgress
import com.dorlelio.finnzer.util.CommonFunctions.toggleSwipeRefresh
import com.dorlelio.finnzer.util.PreferenceManager
import com.dorlelio.finnzer.util.listener.InventoryClickListener.ItemClickListener
import com.google.gson.Gson

/**
 * @Description
show list of items
 */
class ItemAvailabilityListFragment(private val mListener: ItemClickListener? = null) :
    Fragment(), ItemClickListener {

    private lateinit var binding: FragmentItemAvailabilityListBinding
    private val viewModel: InventoryViewModel by viewModels()
    /**
     * Zero-based index of the last page requested; initApiCall resets it to 0 and the scroll
     * listener raises it by one for each further page.
     */
    private var page = 0
    /**
     * Copied from the last reply's data.last flag; once it is true, scrolling to the bottom
     * requests nothing more.
     */
    private var isLastPage = false
    /**
     * Set before a next-page request and cleared by the item list and error observers, so one
     * scroll stop cannot send a second request while one is pending.
     */
    private var isLoading = false
    private lateinit var dataAdapter: ItemListAdapter
    private lateinit var store: Store
    private lateinit var fromStore: Store
    private lateinit var toStore: Store
    private lateinit var item: LookupItem
    private lateinit var activity: HomeActivity
    /**
     * Set from mListener in initClickListeners; onItemClick passes the chosen row to it.
     */
    private lateinit var clickListener: ItemClickListener
    private var fromPage = ""
    /**
     * Filter sent with every getList call. Its keys depend on the mode chosen in onCreate, and
     * initApiCall always writes itemName, even in availability mode.
     */
    private val criteria: HashMap<String, String> = HashMap<String, String>()
    private var specName = ""
    private var dataList: MutableList<ListItem> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = getActivity() as HomeActivity
        fromPage = requireArguments().getString("fromPage")!!
        // The caller is identified by comparing fromPage with a class name, so the argument must
        // hold the full class name of ItemAvailabilityFragment or AddTwoFragment. Any other value
        // falls to the store-to-store branch, which needs fromStore and toStore arguments.
        if (fromPage == ItemAvailabilityFragment().javaClass.name) {
            store =
                getSerializable(
                    requireArguments(),
                    "store",
                    Store::class.java
                )!!
            item =
                getSerializable(
                    requireArguments(),
                    "item",
                    LookupItem::class.java
                )!!
            criteria["storeId"] = store.id
            criteria["itemId"] = item.id
            criteria["orgId"] = PreferenceManager.getInstance()!!.orgId!!
            specName = SpecName.ITEMS_AVAILABILITY.code
        } else if (fromPage == AddTwoFragment(fromPage).javaClass.name) {
            store =
                getSerializable(
                    requireArguments(),
                    "store",
                    Store::class.java
                )!!
            criteria["storeId"] = store.id
            criteria["supplierId"] = PreferenceManager.getInstance()!!.selectedSupplierId!!
            criteria["itemName"] = ""
            specName = SpecName.ITEMS_PROCUREMENT.code
        } else {
            fromStore = getSerializable(
                requireArguments(), "fromStore",
                Store::class.java
            )!!
            toStore =
                getSerializable(
                    requireArguments(),
                    "toStore",
                    Store::class.java
                )!!
            criteria["issueStore"] = fromStore.id
            criteria["toStore"] = toStore.id
            criteria["orgId"] = PreferenceManager.getInstance()!!.orgId!!
            criteria["itemName"] = ""
            specName = SpecName.ITEMS_INVENTORY.code
        }
        // Requests page 0 with an empty search key and the progress indicator as soon as the
        // fragment is created, before onViewCreated wires the views.
        initApiCall(true, "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentItemAvailabilityListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity.updateTopBarItems(
            view,
            getString(R.string.tv_itemAvailability)
        )
        // Availability mode hides the search row, so its list is filtered only by store, item and
        // organisation.
        if (fromPage == ItemAvailabilityFragment().javaClass.name) {
            binding.rlSearch.visibility = View.GONE
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Only queries longer than three characters search, for example "bolt" but not
                // "bol". Emptying the box reloads the unfiltered list without the progress
                // indicator, and lengths one to three leave the rows as they are.
                if (s.length > 3) {
                    clearList()
                    initApiCall(showProgress = true, searchKey = s.toString())
                } else if (s.isEmpty()) {
                    clearList()
                    initApiCall(searchKey = "")
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Pull to refresh reloads page 0 with an empty itemName, whatever text is still in the
        // search box.
        binding.sfr.setOnRefreshListener { initApiCall(true, "") }
        initRecyclerView()
        initClickListeners()
        initObservers()
    }

    override fun onItemClick(item: ListItem) {
        // In availability mode the rows are view only. In the other two modes, a row whose code is
        // already in AppConstants.itemsAdded is refused with a toast; otherwise it is handed to
        // the listener and this screen is popped.
        if (fromPage != ItemAvailabilityFragment().javaClass.name) {
            var flag = false
            for (i in AppConstants.itemsAdded) {
                if (i.code == item.code) {
                    showToast(activity, "Item already added!")
                    flag = true
                    break
                }
            }
            if (!flag) {
                clickListener.onItemClick(item)
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun initRecyclerView() {
        // The first adapter argument is true only when the screen was opened from AddTwoFragment.
        dataAdapter = if (fromPage == AddTwoFragment(
                fromPage
            ).javaClass.name
        ) {
            ItemListAdapter(true, dataList, this)
        } else {
            ItemListAdapter(false, dataList, this)
        }
        binding.rvItems.adapter = dataAdapter
        binding.rvItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Loads the next page once the list is idle at the bottom and the server has not
                // reported the last page. criteria keeps the search key of the rows on screen, so
                // later pages keep the same filter.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE && !isLastPage && !isLoading) {
                    isLoading = true
                    page++
                    viewModel.getList(page, criteria, specName)
                }
            }
        })
    }

    private fun initClickListeners() {
        if (mListener != null)
            clickListener = mListener
    }

    private fun initObservers() {
        viewModel.mSwipeRefresh.observe(viewLifecycleOwner) {
            // Values are handled once the view is at least STARTED, so a reply that came while the
            // app was away is shown on return.
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
                toggleSwipeRefresh(it, binding.sfr)
        }
        viewModel.mItemList.observe(viewLifecycleOwner, Observer {
            // Cleared on every reply, so the next scroll stop at the bottom may ask for another
            // page.
            isLoading = false
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                // A page 0 reply, from the first load, a search or a refresh, replaces the rows
                // rather than adding to them.
                if (page == 0) {
                    clearList()
                }
                // The empty message appears only when the first page has no rows; an empty later
                // page keeps the rows already shown.
                if (page == 0 && it.data.content.isEmpty()) {
                    binding.tvNoData.visibility = View.VISIBLE
                } else binding.tvNoData.visibility = View.GONE
                isLastPage = it.data.last
                val curSize: Int = dataList.size
                if (it.data.content.isNotEmpty()) {
                    // The content is turned into JSON and converted back, so that the rows become
                    // ListItem objects before they are added.
                    val str = Gson().toJson(it.data.content)
                    val pList = convertToCustomClassArray(str, ListItem::class.java)
                    dataList.addAll(pList)
                }
                // Only the new rows are announced. For example, with 20 rows shown and a reply of
                // 20, positions 20 to 39 are inserted.
                dataAdapter.notifyItemRangeInserted(curSize, it.data.content.size)
            }
        })
        viewModel.mProgress.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
                toggleProgress(it, activity)
        }
        viewModel.mError.observe(viewLifecycleOwner) {
            // A failed request also clears isLoading so the user can retry by scrolling; the toast
            // appears only while the view is RESUMED.
            isLoading = false
            if (viewLifecycleOwner.lifecycle.currentState === Lifecycle.State.RESUMED)
                showToast(activity, it)
        }
        viewModel.mServerError.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState === Lifecycle.State.RESUMED)
                loadPinActivity(activity)
        }
    }

    private fun initApiCall(showProgress: Boolean? = false, searchKey: String) {
        // Resetting page to 0 makes the list observer replace the rows with this reply.
        page = 0
        criteria["itemName"] = searchKey
        // Only an explicit true posts "show" to mProgress; false and null both skip it.
        if (showProgress == true)
            viewModel.mProgress.postValue("show")
        viewModel.getList(page, criteria, specName)
    }

    private fun clearList() {
        // The count is taken before clear(), since the adapter needs the number of removed rows;
        // on an empty list this reports a removal of zero rows.
        val size: Int = dataList.size
        dataList.clear()
        dataAdapter.notifyItemRangeRemoved(0, size)
    }
}
