/*
 * Builds a stock issue between two stores. Two searchable dropdowns pick the requesting and
 * issuing store from a lookup that the view model loads. An item picker adds lines to the shared
 * AppConstants.itemsAdded list, and Proceed sends them as one request. Store lookups flow from
 * typing or selection into viewModel.getStoreLookup, come back through mStoreList, and fill
 * dataList and storeNamesList, which both dropdowns share through one adapter. Every change to the
 * item list is followed by an adapter notification and updateProceedButton, so rows and button
 * stay in step.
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
import com.dorlelio.finnzer.data.model.request.StockIssueRequest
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
import com.google.gson.JsonElement
import com.google.gson.JsonParser

/**
 * Acts as its own click listener, and as the item and item-property listener for both the picker
 * it opens and the rows of AddItemListAdapter.
 */
class CreateStockIssueFragment : Fragment(), View.OnClickListener, InventoryClickListener.ItemClickListener,
    InventoryClickListener.ItemPropertyClickListener {

    private lateinit var binding: FragmentStockTransferBinding
    private lateinit var homeActivity: HomeActivity
    private lateinit var addItemListAdapter: AddItemListAdapter
    private val viewModel: InventoryViewModel by viewModels()
    private lateinit var dataAdapter: SearchableSpinnerAdapter
    /**
     * Holds the Store objects from the latest lookup; entry i here matches name i in
     * storeNamesList, which the dropdowns display.
     */
    private val dataList: MutableList<Store> = mutableListOf()
    private val storeNamesList: ArrayList<String> = ArrayList()
    private val storeNames: ArrayList<String> = ArrayList()
    /**
     * Set only by picking a row from the matching dropdown, so every read is guarded by an
     * isInitialized check first.
     */
    private lateinit var fromStore: Store
    private lateinit var toStore: Store

    //************** Class LifeCycle starts ***************************************

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        homeActivity = activity as HomeActivity
        // Progress is posted before any observer exists; LiveData keeps the latest value and hands
        // it to the observer added in initObservers once the view is started. The empty query
        // loads the unfiltered store list.
        viewModel.mProgress.postValue("show")
        viewModel.getStoreLookup("")

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStockTransferBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        val topBarName = getString(R.string.tv_stockIssue)

        homeActivity.updateTopBarItems(view, topBarName)
        // Registered against viewLifecycleOwner, so the callback is dropped with the view. Back
        // leads to the stock issue list instead of popping the back stack, and the success
        // observer also goes through this path.
        homeActivity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    FragmentUtils.replaceFragment(
                        homeActivity,
                        InventoryListFragment(
                            "STOCK_ISSUE"
                        )
                    )
                }

            })

        binding.tvFromStore.text = getString(R.string.tv_requestingStore)
        binding.tvToStore.text = getString(R.string.tv_issueStore)

        // initRecyclerView runs before initStore because store picks call clearItemList, which
        // uses addItemListAdapter; initStore runs before initObservers because the store observer
        // notifies dataAdapter.
        initRecyclerView()
        initStore()
        initClickListeners()
        initObservers()
        updateProceedButton()

    }

    //************** Class LifeCycle Ends ***************************************

    //************** Class Implementation starts ***************************************

    override fun onClick(v: View?) {

        when (v!!.id) {

            R.id.tv_addItems -> {

                // A store counts only while its dropdown text still equals the name picked:
                // picking Main Store and then editing the text to Main Sto fails the check until a
                // row is picked again. The two stores must also differ by id.
                if (::fromStore.isInitialized && fromStore.name == binding.spinnerFromStore.text.toString() && ::toStore.isInitialized && toStore.name == binding.spinnerToStore.text.toString() && fromStore.id != toStore.id) {

                    val bundle = Bundle()
                    bundle.putString("fromPage", CreateStockIssueFragment().javaClass.name)
                    // Keys are filled crosswise, so the picker's fromStore is the issuing store
                    // and its toStore is the requesting one, matching the argument order of
                    // StockIssueRequest below.
                    bundle.putSerializable("fromStore", toStore)
                    bundle.putSerializable("toStore", fromStore)
                    // This fragment is passed in as the listener, so items picked there arrive
                    // through onItemClick into the shared list.
                    val fragment = ItemAvailabilityListFragment(this)
                    fragment.arguments = bundle
                    FragmentUtils.replaceFragment(homeActivity, fragment, true)
                } else
                    CommonFunctions.showToast(homeActivity, "Please select valid stores!")
            }

            R.id.tv_proceed -> {
                // Same store check as Add Items, minus the id comparison, plus at least one added
                // item.
                if (::fromStore.isInitialized && fromStore.name == binding.spinnerFromStore.text.toString() && ::toStore.isInitialized && toStore.name == binding.spinnerToStore.text.toString() && !AppConstants.itemsAdded.isEmpty()) {

                    // Each ListItem is copied into an ItemList with only code, name, rate, count
                    // and unit, so the count set by the plus and minus buttons is what gets
                    // submitted.
                    val list: MutableList<ItemList> = ArrayList()

                    for (i in AppConstants.itemsAdded.indices) {
                        list.add(
                            ItemList(
                                AppConstants.itemsAdded[i].code,
                                AppConstants.itemsAdded[i].name,
                                AppConstants.itemsAdded[i].rate,
                                AppConstants.itemsAdded[i].count,
                                AppConstants.itemsAdded[i].uom,
                            )
                        )
                    }

                    val submitStockIssue = StockIssueRequest(
                        toStore.id,
                        fromStore.id,
                        CommonFunctions.getCurrentTime(),
                        list
                    )

                    // The request is serialised with Gson and parsed back into a JsonObject, the
                    // form submitStock takes; a success reply arrives through mProceed.
                    val jsonElement: JsonElement =
                        JsonParser().parse(Gson().toJson(submitStockIssue))
                    val jsonObject = jsonElement.asJsonObject

                    viewModel.submitStock(
                        AppConstants.InventoryItems.STOCK_ISSUE.inventory_type, jsonObject
                    )
                } else
                    CommonFunctions.showToast(
                        homeActivity, "Please select valid stores and items!"
                    )
            }
        }

    }

    /**
     * Appends at the end, so the new row's index is size - 1 after the add; with 2 items already
     * listed, the new one lands at index 2.
     */
    override fun onItemClick(item: ListItem) {
        AppConstants.itemsAdded.add(AppConstants.itemsAdded.size, item)
        addItemListAdapter.notifyItemInserted(AppConstants.itemsAdded.size - 1)
        updateProceedButton()
    }

    /**
     * Counts never drop below 1; a row at 1 shows a toast instead, and removal goes only through
     * onDeleteClick.
     */
    override fun onMinusClick(item: ListItem, position: Int) {
        if (item.count > 1) {
            item.count -= 1
            addItemListAdapter.notifyItemChanged(position)
        } else CommonFunctions.showToast(
            homeActivity, "Min number reached!"
        )
    }

    override fun onBatchClick(item: ListItem) {
        // Not required in this case
    }

    override fun changeItemTotal(total: Double, itemList: List<ListItem>) {
        // Not required in this case
    }

    override fun onPlusClick(item: ListItem, position: Int) {

        // Counts are capped at the item's quantity; with quantity 5 and count 5, a plus press only
        // shows a toast.
        if (item.count < item.quantity) {
            item.count += 1
            addItemListAdapter.notifyItemChanged(position)
        } else CommonFunctions.showToast(
            homeActivity, "Max number reached!"
        )
    }

    override fun onDeleteClick(position: Int) {
        AppConstants.itemsAdded.removeAt(position)
        addItemListAdapter.notifyItemRemoved(position)
        // Rows after the removed one shift down by one, so all remaining rows are rebound to
        // refresh the positions they hold; removing index 1 of 3 rebinds rows 0 and 1.
        addItemListAdapter.notifyItemRangeChanged(0, AppConstants.itemsAdded.size)
        updateProceedButton()
    }

    //************** Class Implementation Ends ***************************************


    //************** Class Helper Methods starts ***************************************

    private fun initRecyclerView() {

        // The adapter wraps the same AppConstants.itemsAdded list rather than a copy, so every
        // change to that list needs a matching notify call.
        addItemListAdapter = AddItemListAdapter(AppConstants.itemsAdded, this)
        binding.rvItems.adapter = addItemListAdapter
    }

    private fun initClickListeners() {

        binding.tvAddItems.setOnClickListener(this)
        binding.tvProceed.setOnClickListener(this)
    }

    private fun initObservers() {

        viewModel.mStoreList.observe(viewLifecycleOwner) {

            // Values delivered while the view is started but not yet resumed are ignored, not
            // applied later.
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {

                // Each reply replaces the whole store list instead of adding to it; an empty
                // lookup leaves both dropdowns empty.
                clearStoreList()

                if (it.lookup.isNotEmpty()) {

                    val json = Gson().toJson(it.lookup)
                    // The lookup is round-tripped through JSON to turn its entries into Store
                    // objects. Names are added in the same order, so dropdown positions index into
                    // dataList.
                    val dataList = CommonFunctions.convertToCustomClassArray(json, Store::class.java)
                    dataList.let {
                        this.dataList.addAll(it)
                        for (i in this.dataList.indices) {
                            storeNamesList.add(this.dataList[i].name)
                            storeNames.add(this.dataList[i].name)
                        }
                    }
                }
                dataAdapter.notifyDataSetChanged()
            }
        }

        viewModel.mProceed.observe(viewLifecycleOwner) {

            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {

                CommonFunctions.showToast(homeActivity, "Stock Issue submitted successfully")

                // Goes through the back dispatcher, which reaches the callback registered in
                // onViewCreated and replaces this screen with the stock issue list.
                homeActivity.onBackPressedDispatcher.onBackPressed()

            }
        }

        viewModel.mProgress.observe(viewLifecycleOwner) {

            // Progress is applied from STARTED onwards, while the other observers wait for
            // RESUMED.
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {

                CommonFunctions.toggleProgress(it, homeActivity)
            }
        }

        viewModel.mError.observe(viewLifecycleOwner) {

            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {

                CommonFunctions.showToast(homeActivity, it)

            }

        }

        viewModel.mServerError.observe(viewLifecycleOwner) {

            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {

                CommonFunctions.loadPinActivity(homeActivity)

            }

        }
    }

    private fun initStore() {

        // One adapter over storeNamesList backs both dropdowns, so a lookup typed in either field
        // changes the choices shown in both.
        dataAdapter = SearchableSpinnerAdapter(
            homeActivity,
            0,
            storeNamesList
        )

        binding.spinnerFromStore.apply {
            setAdapter(dataAdapter)

            // Returning false leaves the touch to the view's own handling, so focus and the cursor
            // still work after the dropdown opens.
            setOnTouchListener { _, _ ->
                if (!binding.spinnerFromStore.isPopupShowing) {
                    binding.spinnerFromStore.showDropDown()
                }
                false
            }

            // The arrow icon follows focus, and the keyboard is hidden when focus leaves the
            // field.
            onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {

                    binding.spinnerFromStore.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_arrow_down, 0
                    )
                    homeActivity.imm.hideSoftInputFromWindow(view.windowToken, 0)
                } else {
                    binding.spinnerFromStore.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_arrow_up, 0
                    )
                }
            }

            addTextChangedListener(object : TextWatcher {

                override fun onTextChanged(text: CharSequence, p1: Int, p2: Int, p3: Int) {

                    // The text set when a suggestion is picked doesn't start another search.
                    if (!binding.spinnerFromStore.isPerformingCompletion) {
                        // Only queries of four or more characters search: typing Main sends a
                        // lookup for Main, while Ma keeps the current list. Clearing the field
                        // reloads the unfiltered list.
                        if (text.length > 3) {
                            storeNamesList.clear()
                            dataAdapter.notifyDataSetChanged()
                            viewModel.getStoreLookup(text.toString())
                        } else if (text.isEmpty()) {
                            storeNamesList.clear()
                            dataAdapter.notifyDataSetChanged()
                            viewModel.getStoreLookup("")
                        }
                    }
                }

                override fun afterTextChanged(p0: Editable) {}

                override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}
            })

            setOnItemClickListener { _, _, position, _ ->
                clearItemList()
                // The row position is used as an index into dataList, so the adapter must list
                // names in dataList order. Changing a store empties the item list first, which
                // also disables Proceed.
                fromStore = dataList[position]

                binding.spinnerFromStore.clearFocus()
                // The full list is reloaded after a pick; the chosen Store is already held in
                // fromStore, so the observer clearing dataList does not lose it.
                viewModel.getStoreLookup("")
            }

        }

        // Mirrors the from-store setup; only the target field and the store it sets differ.
        binding.spinnerToStore.apply {
            setAdapter(dataAdapter)

            setOnTouchListener { _, _ ->
                if (!binding.spinnerToStore.isPopupShowing) {
                    binding.spinnerToStore.showDropDown()
                }
                false
            }

            onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {

                    binding.spinnerToStore.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_arrow_down, 0
                    )
                    homeActivity.imm.hideSoftInputFromWindow(view.windowToken, 0)
                } else {
                    binding.spinnerToStore.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_arrow_up, 0
                    )
                }
            }

            addTextChangedListener(object : TextWatcher {

                override fun onTextChanged(text: CharSequence, p1: Int, p2: Int, p3: Int) {

                    // The text set when a suggestion is picked doesn't start another search.
                    if (!binding.spinnerToStore.isPerformingCompletion) {
                        if (text.length > 3) {
                            storeNamesList.clear()
                            dataAdapter.notifyDataSetChanged()
                            viewModel.getStoreLookup(text.toString())
                        } else if (text.isEmpty()) {
                            storeNamesList.clear()
                            dataAdapter.notifyDataSetChanged()
                            viewModel.getStoreLookup("")
                        }
                    }
                }

                override fun afterTextChanged(p0: Editable) {}

                override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}
            })

            setOnItemClickListener { _, _, position, _ ->
                clearItemList()
                // As with the from-store pick, the position indexes dataList and the item list is
                // emptied before the store is set.
                toStore = dataList[position]

                binding.spinnerToStore.clearFocus()
                viewModel.getStoreLookup("")
            }

        }

    }

    /**
     * The stores and both name lists are cleared together, so positions stay aligned when the next
     * reply refills them.
     */
    private fun clearStoreList() {

        dataList.clear()
        storeNames.clear()
        storeNamesList.clear()
        dataAdapter.notifyDataSetChanged()

    }

    private fun clearItemList() {

        // The size is read before clearing, since afterwards it is 0 and the removed range would
        // be empty.
        val size = AppConstants.itemsAdded.size
        AppConstants.itemsAdded.clear()
        addItemListAdapter.notifyItemRangeRemoved(0, size)
        updateProceedButton()
    }

    private fun updateProceedButton() {
        // Proceed is enabled exactly when the shared list holds at least one item.
        binding.tvProceed.isEnabled = AppConstants.itemsAdded.size > 0
    }

    //************** Class Helper Methods Ends ***************************************
}
