/*
 * Builds a stock transfer between two stores. The user picks a source store and a destination
 * store from two searchable drop-downs, adds items through an item availability screen, adjusts
 * their counts and then submits. Both drop-downs share one adapter backed by storeNamesList, which
 * is refilled whenever the view model's store lookup result arrives. dataList keeps the matching
 * Store objects in the same order, so a clicked position maps to a store. Chosen items live in the
 * shared AppConstants.itemsAdded list, which this fragment changes in place before notifying the
 * recycler adapter, and a successful submit closes the screen through the back dispatcher.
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
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.data.model.request.ItemList
import com.dorlelio.finnzer.data.model.request.StockTransferRequest
import com.dorlelio.finnzer.data.model.response.ListItem
import com.dorlelio.finnzer.data.model.response.Store
import com.dorlelio.finnzer.databinding.FragmentStockTransferBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.view.adapter.AddItemListAdapter
import com.dorlelio.finnzer.ui.view.adapter.SearchableSpinnerAdapter
import com.dorlelio.finnzer.ui.viewmodel.fragment.InventoryViewModel
import com.dorlelio.finnzer.util.AppConstants
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.FragmentUtils
import com.dorlelio.finnzer.util.listener.InventoryClickListener
import com.google.gson.Gson
import com.google.gson.JsonParser

/**
 * Serves as the click listener for both buttons and as the item listener given to
 * AddItemListAdapter, so count, delete and pick events come back through the callbacks below.
 */
class CreateStockTransferFragment : Fragment(), View.OnClickListener,
    InventoryClickListener.ItemClickListener,
    InventoryClickListener.ItemPropertyClickListener {

    private lateinit var binding: FragmentStockTransferBinding
    private lateinit var homeActivity: HomeActivity
    private val viewModel: InventoryViewModel by viewModels()
    private lateinit var addItemListAdapter: AddItemListAdapter
    private lateinit var dataAdapter: SearchableSpinnerAdapter
    /**
     * Filled from the latest lookup in the same order as the names added to storeNamesList, so
     * drop-down position n is read as dataList[n] when a store is clicked.
     */
    private var dataList = ArrayList<Store>()
    private var storeNamesList = ArrayList<String>()
    private var storeNames = ArrayList<String>()
    /**
     * The chosen stores stay null until a drop-down item is clicked. They keep their value after
     * the field text is edited, which is why the button handlers compare each store's name with
     * its field's current text.
     */
    private var fromStore: Store? = null
    private var toStore: Store? = null

    /**
     * Shows progress and starts an empty-query store lookup before the view exists. The result is
     * handled by the mStoreList observer that onViewCreated registers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeActivity = activity as HomeActivity
        viewModel.mProgress.postValue("show")
        viewModel.getStoreLookup("")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentStockTransferBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * initStore runs before initObservers because it creates dataAdapter, which the store observer
     * notifies. updateProceedButton runs last, so the button matches any items already held in the
     * shared list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homeActivity.updateTopBarItems(view, getString(R.string.tv_stockTransfer))
        // The callback is bound to viewLifecycleOwner, so it goes away with this view. Back
        // replaces the screen with the stock transfer list instead of popping the back stack.
        homeActivity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    FragmentUtils.replaceFragment(
                        homeActivity,
                        InventoryListFragment("STOCK_TRANSFER")
                    )
                }
            })
        initRecyclerView()
        initStore()
        initClickListeners()
        initObservers()
        updateProceedButton()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_addItems -> {
                // Requires both stores to be picked, each field's text to still equal its picked
                // store's name, and different store ids. For example, a source with id 4 and a
                // destination with id 4 only shows the toast.
                if ((fromStore != null) && (fromStore!!.name == binding.spinnerFromStore.text.toString()) &&
                    (toStore != null) && (toStore!!.name == binding.spinnerToStore.text.toString()) &&
                    (fromStore!!.id != toStore!!.id)
                ) {
                    val bundle = Bundle()
                    // The bundle carries this class's name and both stores as arguments. This
                    // fragment is passed to the new fragment's constructor.
                    bundle.putString("fromPage", CreateStockTransferFragment().javaClass.name)
                    bundle.putSerializable("fromStore", fromStore)
                    bundle.putSerializable("toStore", toStore)
                    val fragment = ItemAvailabilityListFragment(this)
                    fragment.arguments = bundle
                    FragmentUtils.replaceFragment(
                        homeActivity,
                        fragment,
                        true
                    )
                } else {
                    CommonFunctions.showToast(homeActivity, "Please select valid stores!")
                }
            }
            R.id.tv_proceed -> {
                // Uses the same name checks as Add Items, but not the different-id check, and also
                // needs at least one added item.
                if ((fromStore != null) && (fromStore!!.name == binding.spinnerFromStore.text.toString()) &&
                    (toStore != null) && (toStore!!.name == binding.spinnerToStore.text.toString()) &&
                    AppConstants.itemsAdded.isNotEmpty()
                ) {
                    // Each ListItem contributes only code, name, rate, count and uom. Fields such
                    // as total and quantity are not copied into the request.
                    val itemList = ArrayList<ItemList>()
                    for (i in 0 until AppConstants.itemsAdded.size) {
                        itemList.add(
                            ItemList(
                                AppConstants.itemsAdded[i].code,
                                AppConstants.itemsAdded[i].name,
                                AppConstants.itemsAdded[i].rate,
                                AppConstants.itemsAdded[i].count,
                                AppConstants.itemsAdded[i].uom
                            )
                        )
                    }
                    val currentTime = CommonFunctions.getCurrentTime()
                    val stockTransfer = StockTransferRequest(
                        fromStore!!.id,
                        toStore!!.id,
                        currentTime,
                        itemList
                    )
                    // The request is serialized to a JSON string with Gson and parsed back into a
                    // JsonObject, the form submitStock takes.
                    val jsonObjectInventory = JsonParser().parse(Gson().toJson(stockTransfer))
                        .asJsonObject
                    viewModel.submitStock(
                        AppConstants.InventoryItems.STOCK_TRANSFER.inventory_type,
                        jsonObjectInventory
                    )
                } else {
                    CommonFunctions.showToast(homeActivity, "Please select valid stores and items!")
                }
            }
        }
    }

    private fun initRecyclerView() {
        addItemListAdapter = AddItemListAdapter(AppConstants.itemsAdded, this)
        binding.rvItems.adapter = addItemListAdapter
    }

    private fun initClickListeners() {
        binding.tvAddItems.setOnClickListener(this)
        binding.tvProceed.setOnClickListener(this)
    }

    private fun initObservers() {
        // Clearing first makes each lookup replace the suggestions instead of appending to them,
        // and an empty lookup leaves both drop-downs empty. Lookup entries go through JSON to
        // become Store objects.
        viewModel.mStoreList.observe(viewLifecycleOwner, { response ->
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                clearStoreList()
                if (response.lookup.isNotEmpty()) {
                    val jsonArray = Gson().toJson(response.lookup)
                    val list = CommonFunctions.convertToCustomClassArray(jsonArray, Store::class.java)
                    dataList.addAll(list)
                    for (i in 0 until dataList.size) {
                        storeNamesList.add(dataList[i].name)
                        storeNames.add(dataList[i].name)
                    }
                }
                dataAdapter.notifyDataSetChanged()
            }
        })
        // Any emitted value counts as success. Going back then runs the callback above, which
        // shows the stock transfer list.
        viewModel.mProceed.observe(viewLifecycleOwner, {_ ->
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                CommonFunctions.showToast(homeActivity, "Stock Transfer submitted successfully")
                homeActivity.onBackPressedDispatcher.onBackPressed()
            }
        })
        // Unlike the other observers, this one also acts while the view is only started, not only
        // when it is resumed.
        viewModel.mProgress.observe(viewLifecycleOwner, {
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                CommonFunctions.toggleProgress(it, homeActivity)
            }
        })
        // A server error sends the user to the pin activity.
        viewModel.mServerError.observe(viewLifecycleOwner, {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                CommonFunctions.loadPinActivity(homeActivity)
            }
        })
        viewModel.mError.observe(viewLifecycleOwner, {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                CommonFunctions.showToast(homeActivity, it)
            }
        })
    }

    private fun initStore() {
        // One adapter serves both fields, so a search typed in either field changes the
        // suggestions shown by both.
        dataAdapter = SearchableSpinnerAdapter(homeActivity, 0, storeNamesList)
        binding.spinnerFromStore.apply {
            this.setAdapter(dataAdapter)
            // Opens the list on touch if it isn't already showing. Returning false lets the field
            // still handle the touch for focus and the cursor.
            this.setOnTouchListener { _, _ ->
                if (!binding.spinnerFromStore.isPopupShowing) {
                    binding.spinnerFromStore.showDropDown()
                }
                false
            }
            // Swaps the arrow icon with focus, and hides the keyboard when focus leaves the field.
            this.onFocusChangeListener = View.OnFocusChangeListener { p0, p1 ->
                if (!p1) {
                    binding.spinnerFromStore.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_arrow_down,
                        0
                    )
                    homeActivity.imm.hideSoftInputFromWindow(p0.windowToken, 0)
                } else binding.spinnerFromStore.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_up,
                    0
                )
            }
            this.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}

                // Text longer than 3 characters searches for that text, and emptied text reloads
                // every store. For 1 to 3 characters nothing happens, so "Main" searches but "Mai"
                // keeps the old suggestions. The names are cleared before each request so stale
                // entries aren't shown while it runs.
                override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                    // The text set when a suggestion is picked doesn't start another search.
                    if (!binding.spinnerFromStore.isPerformingCompletion) {
                        if ((p0.length) > 3) {
                            storeNamesList.clear()
                            dataAdapter.notifyDataSetChanged()
                            viewModel.getStoreLookup(p0.toString())
                        } else if (p0.isEmpty()) {
                            storeNamesList.clear()
                            dataAdapter.notifyDataSetChanged()
                            viewModel.getStoreLookup("")
                        }
                    }
                }
                override fun afterTextChanged(p0: Editable) {}
            })
            // Picking a source store drops all added items, because they were chosen for the
            // previous pair. The empty lookup then restores the full list for the other field.
            this.setOnItemClickListener { _, _, position, _ ->
                clearItemList()
                fromStore = dataList[position]
                binding.spinnerFromStore.clearFocus()
                viewModel.getStoreLookup("")
            }
        }

        binding.spinnerToStore.apply {
            this.setAdapter(dataAdapter)
            this.setOnTouchListener { _, _ ->
                if (!binding.spinnerToStore.isPopupShowing) {
                    binding.spinnerToStore.showDropDown()
                }
                false
            }
            this.onFocusChangeListener = View.OnFocusChangeListener { p0, p1 ->
                if (!p1) {
                    binding.spinnerToStore.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_arrow_down,
                        0
                    )
                    homeActivity.imm.hideSoftInputFromWindow(p0.windowToken, 0)
                } else binding.spinnerToStore.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_up,
                    0
                )
            }
            // Same search rule as the source field: more than 3 characters searches, empty text
            // reloads all stores, and 1 to 3 characters does nothing.
            this.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                    // The text set when a suggestion is picked doesn't start another search.
                    if (!binding.spinnerToStore.isPerformingCompletion) {
                        if ((p0.length) > 3) {
                            storeNamesList.clear()
                            dataAdapter.notifyDataSetChanged()
                            viewModel.getStoreLookup(p0.toString())
                        } else if (p0.isEmpty()) {
                            storeNamesList.clear()
                            dataAdapter.notifyDataSetChanged()
                            viewModel.getStoreLookup("")
                        }
                    }
                }

                override fun afterTextChanged(p0: Editable) {}
            })
            // Mirrors the source field: it clears the items, records the destination store and
            // reloads the full store list.
            this.setOnItemClickListener { _, _, position, _ ->
                clearItemList()
                toStore = dataList[position]
                binding.spinnerToStore.clearFocus()
                viewModel.getStoreLookup("")
            }
        }
    }

    /**
     * Resets all three store lists and refreshes the shared adapter before a lookup result is
     * added.
     */
    private fun clearStoreList() {
        dataList.clear()
        storeNames.clear()
        storeNamesList.clear()
        dataAdapter.notifyDataSetChanged()
    }

    private fun clearItemList() {
        // The size is read before clearing because the removal notice needs the old row count, for
        // example rows 0 to 2 when 3 items were held.
        val position = AppConstants.itemsAdded.size
        AppConstants.itemsAdded.clear()
        addItemListAdapter.notifyItemRangeRemoved(0, position)
        updateProceedButton()
    }

    override fun onItemClick(item: ListItem) {
        // Appends at the end and notifies that index. A list of 2 becomes 3 with the new row at
        // index 2.
        AppConstants.itemsAdded.add(AppConstants.itemsAdded.size, item)
        addItemListAdapter.notifyItemInserted(AppConstants.itemsAdded.size - 1)
        updateProceedButton()
    }

    override fun onBatchClick(item: ListItem) {

    }

    /**
     * The count never goes below 1. Total is recomputed as count times rate, so count 3 at rate
     * 2.5 drops to 2 with a total of 5.0.
     */
    override fun onMinusClick(item: ListItem, position: Int) {
        if (item.count > 1) {
            item.count = (item.count - 1)
            item.total = (item.count * item.rate)
            addItemListAdapter.notifyItemChanged(position)
        } else {
            CommonFunctions.showToast(homeActivity, "Min number reached!")
        }
    }

    /**
     * The count can rise only up to the item's quantity, and the total is recomputed the same way.
     */
    override fun onPlusClick(item: ListItem, position: Int) {
        if (item.count < item.quantity) {
            item.count = (item.count + 1)
            item.total = (item.count * item.rate)
            addItemListAdapter.notifyItemChanged(position)
        } else {
            CommonFunctions.showToast(homeActivity, "Max number reached!")
        }
    }

    override fun changeItemTotal(total: Double, itemList: List<ListItem>) {

    }

    override fun onDeleteClick(position: Int) {
        AppConstants.itemsAdded.removeAt(position)
        addItemListAdapter.notifyItemRemoved(position)
        // Rebinding every remaining row gives later rows their shifted positions, which later
        // minus, plus and delete callbacks receive.
        addItemListAdapter.notifyItemRangeChanged(0, AppConstants.itemsAdded.size)
        updateProceedButton()
    }

    /**
     * Proceed is enabled only while at least one item has been added.
     */
    private fun updateProceedButton() {
        binding.tvProceed.isEnabled = AppConstants.itemsAdded.size > 0
    }
}
