/*
 * Builds and submits a stock consumption. The user picks one source store from a searchable
 * dropdown, adds items through the item availability screen, adjusts their counts and submits.
 * Store lookups and the submission go through InventoryViewModel, and their results come back
 * through the LiveData observers that onViewCreated registers. Chosen items are kept in the shared
 * list AppConstants.itemsAdded, which is handed to the recycler adapter, so each change to that
 * list is followed by the matching adapter notify call and by updateProceedButton. Picking a
 * different store empties the item list.
 */
package com.dorlelio.finnzer.ui.view.fragment.inventory

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.data.model.request.ItemList
import com.dorlelio.finnzer.data.model.request.StockConsumptionRequest
import com.dorlelio.finnzer.data.model.response.ListItem
import com.dorlelio.finnzer.data.model.response.Store
import com.dorlelio.finnzer.data.model.response.SubmissionResponse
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
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Acts as its own click listener and as the item and item-property listener for both the item rows
 * and the availability screen.
 */
class CreateStockConsumptionFragment : Fragment(), View.OnClickListener,
    InventoryClickListener.ItemClickListener, InventoryClickListener.ItemPropertyClickListener {

    private lateinit var binding: FragmentStockTransferBinding
    private lateinit var activity: HomeActivity
    private val viewModel: InventoryViewModel by viewModels()
    private lateinit var dataAdapter: SearchableSpinnerAdapter
    private lateinit var addItemListAdapter: AddItemListAdapter

    private lateinit var clickListener: InventoryClickListener.ItemClickListener
    /**
     * Set only when a dropdown suggestion is picked. Checks also compare its name with the field
     * text, so a store that is typed over after being picked counts as not selected.
     */
    private var fromStore: Store? = null

    /**
     * Stores parsed from the latest lookup, in response order. The dropdown click position is used
     * as an index into this list, so it must stay in step with storeNamesList.
     */
    private val dataList: MutableList<Store> = mutableListOf()
    /**
     * Backing list of the dropdown adapter. storeNames below is filled alongside it.
     */
    private val storeNamesList = ArrayList<String>()
    private val storeNames = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws a ClassCastException if the fragment is hosted by any other activity.
        activity = getActivity() as HomeActivity
        viewModel.mProgress.postValue("show")
        // Starts an unfiltered store lookup before the view exists. LiveData hands the latest
        // value to the observers that are attached later in onViewCreated.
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
        activity.updateTopBarItems(view, getString(R.string.tv_stockConsumption))
        // Tied to viewLifecycleOwner, so the callback is removed together with the view. Back
        // always returns to the stock consumption list.
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    FragmentUtils.replaceFragment(activity, InventoryListFragment("STOCK_CONSUMPTION"))
                }
            })
        // The layout is shared with stock transfer: consumption has no destination store but does
        // need remarks.
        binding.llToStore.visibility = View.GONE
        binding.llRemarks.visibility = View.VISIBLE
        initRecyclerView()
        initStore()
        initClickListeners()
        initObservers()
        updateProceedButton()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_addItems -> {
                // Requires both a picked store and unchanged field text. For example, picking a
                // store and then typing extra letters makes the names differ and shows the toast.
                if (fromStore != null && fromStore!!.name == binding.spinnerFromStore.text.toString()) {
                    val bundle = Bundle()
                    bundle.putString("fromPage", this::class.java.name)
                    bundle.putSerializable("fromStore", fromStore)
                    // Consumption has a single store, so it is also passed as the destination to
                    // the availability screen.
                    bundle.putSerializable("toStore", fromStore)
                    // Items chosen on that screen come back to onItemClick through this listener.
                    val fragment = ItemAvailabilityListFragment(mListener = clickListener)
                    fragment.arguments = bundle
                    FragmentUtils.replaceFragment(activity, fragment, true)
                    return
                }
                CommonFunctions.showToast(activity, "Please select a valid store!")
            }
            R.id.tv_proceed -> {
                // Validates again on submit, because the button state only reflects whether any
                // items were added.
                if (fromStore == null || fromStore?.name != binding.spinnerFromStore.text.toString() || AppConstants.itemsAdded.isEmpty()) {
                    CommonFunctions.showToast(
                        activity, "Please select a valid store and items!"
                    )
                    return
                }
                val apiItemsList = mutableListOf<ItemList>()
                // Copies code, name, rate, count and uom of each added item into the request
                // model.
                for (i in 0 until AppConstants.itemsAdded.size) {
                    val listItem = AppConstants.itemsAdded[i]
                    apiItemsList.add(
                        ItemList(
                            listItem.code, listItem.name, listItem.rate, listItem.count,
                            listItem.uom
                        )
                    )
                }
                // The remarks text may be empty. The time comes from the device clock at submit
                // time.
                val request = StockConsumptionRequest(
                    fromStore!!.id,
                    CommonFunctions.getCurrentTime(),
                    binding.etRemarks.text.toString(),
                    apiItemsList
                )

                // The request is serialized with Gson and parsed back into a JsonObject, the form
                // submitStock takes.
                val requestBody: JsonObject =
                    JsonParser().parse(Gson().toJson(request)).asJsonObject
                viewModel.submitStock(
                    AppConstants.InventoryItems.STOCK_CONSUMPTION.inventory_type,
                    requestBody = requestBody
                )
            }
        }
    }

    override fun onItemClick(item: ListItem) {
        // Appends at the end. With 2 items the new one goes to index 2, and that index is what
        // gets notified.
        AppConstants.itemsAdded.add(AppConstants.itemsAdded.size, item)
        addItemListAdapter.notifyItemInserted(AppConstants.itemsAdded.size - 1)
        updateProceedButton()
    }

    override fun onMinusClick(item: ListItem, position: Int) {
        // The count never goes below 1. Removing an item is left to the delete action.
        if (item.count > 1) {
            item.count = item.count - 1
            addItemListAdapter.notifyItemChanged(position)
        } else {
            CommonFunctions.showToast(activity, "Min number reached!")
        }
    }

    override fun onPlusClick(item: ListItem, position: Int) {
        // The count is capped at the available quantity. With quantity 5 and count 5, the next
        // press only shows the toast.
        if (item.count < item.quantity) {
            item.count = item.count + 1
            addItemListAdapter.notifyItemChanged(position)
        } else {
            CommonFunctions.showToast(activity, "Max number reached!")
        }
    }

    override fun onDeleteClick(position: Int) {
        AppConstants.itemsAdded.removeAt(position)
        addItemListAdapter.notifyItemRemoved(position)
        // Rebinds every remaining row so the positions they display match the shortened list.
        addItemListAdapter.notifyItemRangeChanged(0, AppConstants.itemsAdded.size)
        updateProceedButton()
    }

    override fun changeItemTotal(total: Double, itemList: List<ListItem>) {
        /**
         * StockConsumption does not have Total amount
         */
    }

    override fun onBatchClick(item: ListItem) {
        /**
         * StockConsumption does not have batch functionality
         */
    }

    private fun initRecyclerView() {
        // The adapter receives the shared item list and uses this fragment for row callbacks.
        addItemListAdapter = AddItemListAdapter(AppConstants.itemsAdded, this)
        binding.rvItems.adapter = addItemListAdapter
    }

    private fun initClickListeners() {
        clickListener = this
        binding.tvAddItems.setOnClickListener(this)
        binding.tvProceed.setOnClickListener(this)
    }

    private fun initObservers() {
        // Results, but for progress, arriving while the view is not resumed are dropped rather than
        // applied later.
        viewModel.mStoreList.observe(viewLifecycleOwner) { response ->
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED
            ) {
                // Each response replaces the previous suggestions instead of adding to them.
                clearStoreList()
                if (response.lookup.isNotEmpty()) {
                    // The lookup is turned back into JSON and parsed as an array of Store.
                    val success = Gson().toJson(response.lookup)
                    val storeList =
                        CommonFunctions.convertToCustomClassArray(success, Store::class.java)
                    dataList.addAll(storeList)
                    for (i in 0 until dataList.size) {
                        storeNamesList.add(dataList[i].name)
                        storeNames.add(dataList[i].name)
                    }
                }
                // Notifies even when the lookup is empty, so old names are cleared from the
                // dropdown.
                dataAdapter.notifyDataSetChanged()
            }
        }

        viewModel.mProceed.observe(viewLifecycleOwner) { response: SubmissionResponse? ->
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                CommonFunctions.showToast(
                    activity,
                    "Stock Consumption submitted successfully"
                )
                // Runs the back callback registered in onViewCreated, which returns to the
                // consumption list.
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }

        // Uses STARTED rather than RESUMED, so the loader can still be shown or hidden while the
        // fragment is paused.
        viewModel.mProgress.observe(viewLifecycleOwner) { progress: String ->
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
                CommonFunctions.toggleProgress(progress, activity)
        }

        viewModel.mError.observe(viewLifecycleOwner) { error: String ->
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                CommonFunctions.showToast(
                    activity,
                    error
                )
            }
        }

        // A server error sends the user to the PIN screen. The error text is not shown.
        viewModel.mServerError.observe(viewLifecycleOwner) { serverError: String ->
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) CommonFunctions.loadPinActivity(
                activity
            )
        }
    }

    private fun initStore() {
        // Backed by storeNamesList, so clearing that list and notifying empties the dropdown.
        dataAdapter = SearchableSpinnerAdapter(activity, 0, storeNamesList)
        binding.spinnerFromStore.setAdapter(dataAdapter)

        binding.spinnerFromStore.onItemClickListener =
            AdapterView.OnItemClickListener { _: AdapterView<*>?, _: View?, position: Int, _: Long ->
                clearItemList()
                fromStore = dataList[position]
                binding.spinnerFromStore.clearFocus();
            }

        // Any touch opens the suggestions. Returning false leaves normal text editing active.
        binding.spinnerFromStore.setOnTouchListener { _: View?, _: MotionEvent? ->
            binding.spinnerFromStore.performClick()
            if (!binding.spinnerFromStore.isPopupShowing) {
                binding.spinnerFromStore.showDropDown()
            }
            false
        }

        // The arrow icon shows whether the field has focus. Losing focus also hides the keyboard.
        binding.spinnerFromStore.onFocusChangeListener =
            View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
                if (!hasFocus) {
                    binding.spinnerFromStore.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0, R.drawable.ic_arrow_down, 0
                    )
                    activity.imm.hideSoftInputFromWindow(v.windowToken, 0)
                } else {
                    binding.spinnerFromStore.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0, R.drawable.ic_arrow_up, 0
                    )
                }
            }

        binding.spinnerFromStore.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(
                s: CharSequence, start: Int,
                before: Int, count: Int,
            ) {
                // Lookup runs only for 4 or more characters, or for an emptied field. Lengths 1 to
                // 3 leave the current list untouched.
                // The text set when a suggestion is picked doesn't start another search.
                if (!binding.spinnerFromStore.isPerformingCompletion) {
                    if (s.length > 3) {
                        // Old suggestions are removed before the new lookup, so they are not shown
                        // while the new results load.
                        storeNamesList.clear()
                        dataAdapter.notifyDataSetChanged()
                        viewModel.getStoreLookup(s.toString())
                    } else if (s.isEmpty()) {
                        storeNamesList.clear()
                        dataAdapter.notifyDataSetChanged()
                        viewModel.getStoreLookup("")
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    private fun clearStoreList() {
        dataList.clear()
        storeNamesList.clear()
        storeNames.clear()
        dataAdapter.notifyDataSetChanged()
    }

    private fun clearItemList() {
        // The size is read before clearing, because it is 0 afterwards. With 3 items, rows 0 to 2
        // are reported as removed.
        val removeSize = AppConstants.itemsAdded.size
        AppConstants.itemsAdded.clear()
        addItemListAdapter.notifyItemRangeRemoved(0, removeSize)
        updateProceedButton()
    }

    private fun updateProceedButton() {
        // Submitting is enabled only while at least one item is in the list.
        binding.tvProceed.isEnabled = AppConstants.itemsAdded.size > 0
    }
}
