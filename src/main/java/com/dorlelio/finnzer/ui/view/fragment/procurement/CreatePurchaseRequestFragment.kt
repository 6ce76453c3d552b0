/*
 * Lets a user build a purchase request for one store and submit it. A store is chosen from a
 * dropdown whose suggestions come from ProcurementViewModel lookups. Items are picked on
 * ItemAvailabilityListFragment and come back through onItemClick, and count and delete buttons on
 * each row edit them in place. Picked items live in the shared AppConstants.itemsAdded list, which
 * the row adapter displays, the proceed button tracks and onDetach empties. Proceeding copies
 * those items into a PurchaseRequest that is sent as JSON, and the view model answers through
 * LiveData observers that show progress, errors, or a success toast followed by a back press.
 */
package com.dorlelio.finnzer.ui.view.fragment.procurement

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.data.model.request.ItemList
import com.dorlelio.finnzer.data.model.request.PurchaseRequest
import com.dorlelio.finnzer.data.model.response.ListItem
import com.dorlelio.finnzer.data.model.response.Store
import com.dorlelio.finnzer.databinding.FragmentStockTransferBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.view.adapter.AddProcurementItemAdapter
import com.dorlelio.finnzer.ui.view.adapter.SearchableSpinnerAdapter
import com.dorlelio.finnzer.ui.view.fragment.inventory.InventoryListFragment
import com.dorlelio.finnzer.ui.view.fragment.inventory.ItemAvailabilityListFragment
import com.dorlelio.finnzer.ui.viewmodel.fragment.ProcurementViewModel
import com.dorlelio.finnzer.util.AppConstants
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.FragmentUtils
import com.dorlelio.finnzer.util.listener.InventoryClickListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Acts as its own click listener for the two buttons, and as the item and row listener for the
 * picker screen and the row adapter.
 */
class CreatePurchaseRequestFragment : Fragment(), View.OnClickListener,
    InventoryClickListener.ItemClickListener,
    InventoryClickListener.ItemPropertyClickListener {

    private lateinit var activity: HomeActivity
    private val viewModel: ProcurementViewModel by viewModels()
    private lateinit var binding: FragmentStockTransferBinding
    private lateinit var dataAdapter: AddProcurementItemAdapter
    /**
     * Set to this in initClickListeners and handed to ItemAvailabilityListFragment, so picks made
     * there arrive in onItemClick.
     */
    private lateinit var clickListener: InventoryClickListener.ItemClickListener

    /**
     * Set only when a dropdown suggestion is clicked. Both button handlers also require its name
     * to equal the field's current text, so typing after picking makes it unusable until a
     * suggestion is picked again.
     */
    private var selectedStore: Store? = null
    /**
     * Filled in the same order as storeNamesList, so a suggestion's position in the names selects
     * the matching Store here.
     */
    private val storeList: MutableList<Store> = ArrayList()
    private lateinit var storeAdapter: SearchableSpinnerAdapter
    private val storeNames = ArrayList<String>()
    /**
     * The list shown by storeAdapter; it is cleared before each new lookup and refilled when the
     * results arrive.
     */
    private val storeNamesList = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = getActivity() as HomeActivity
        // Progress is posted before any observer exists; LiveData hands the latest value to the
        // mProgress observer registered in onViewCreated.
        viewModel.mProgress.postValue("show")
        // An empty query asks for the unfiltered store list, the same call made when the field is
        // cleared.
        viewModel.getStoreLookup("")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStockTransferBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity.updateTopBarItems(view, getString(R.string.tv_purchaseRequest))
        // Tied to the view lifecycle, so the callback is removed with the view. Back replaces this
        // screen with the inventory list for PURCHASE_REQUEST.
        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    FragmentUtils.replaceFragment(
                        activity,
                        InventoryListFragment("PURCHASE_REQUEST"))
                }
            })

        // The stock transfer layout is reused here: the from-store field becomes the requesting
        // store and the to-store row is hidden.
        binding.tvFromStore.text = getString(R.string.tv_requestingStore)
        binding.llToStore.visibility = View.GONE
        // The adapters are created before the observers and listeners are set up, since those
        // notify both adapters.
        initRecyclerView()
        initStore()
        initClickListeners()
        initObservers()
        // Sets the proceed button from items already in the shared list, which may already hold
        // items when the view is created again.
        updateProceedButton()
    }

    override fun onDetach() {
        super.onDetach()
        // Empties the shared item list so a later screen using AppConstants.itemsAdded starts
        // without these picks.
        AppConstants.itemsAdded.clear()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_addItems -> {
                this.selectedStore.let { store ->
                    return@let if (store != null && store.name == binding.spinnerFromStore.text.toString()) {
                        // The same store goes in as both fromStore and toStore, and fromPage
                        // passes this class's name to the picker.
                        val bundle = Bundle().apply {
                            putSerializable("fromStore", store)
                            putSerializable("toStore", store)
                            putString("fromPage", CreatePurchaseRequestFragment::class.java.name)
                        }
                        // The picker reports chosen items back to clickListener, which is this
                        // fragment.
                        val fragment = ItemAvailabilityListFragment(clickListener)
                        fragment.arguments = bundle
                        FragmentUtils.replaceFragment(
                            activity,
                            fragment,
                            true
                        )
                    } else CommonFunctions.showToast(
                        activity,
                        "Please select a valid store"
                    )
                }
            }
            R.id.tv_proceed -> {
                this.selectedStore.let { store ->
                    return@let if (store != null && store.name == binding.spinnerFromStore.text.toString() && AppConstants.itemsAdded.isNotEmpty()) {
                        // Copies each picked item's code, name, rate, count (as quantity) and unit
                        // into request lines. For example, two items with counts 3 and 1 give two
                        // ItemList entries with qty 3 and 1.
                        val itemList = ArrayList<ItemList>()
                        for (i in 0 until AppConstants.itemsAdded.size) {
                            val item_code = AppConstants.itemsAdded[i].code
                            val item_name = AppConstants.itemsAdded[i].name
                            val rate = AppConstants.itemsAdded[i].rate
                            val qty = AppConstants.itemsAdded[i].count
                            val uom = AppConstants.itemsAdded[i].uom
                            itemList.add(ItemList(item_code, item_name, rate, qty, uom))
                        }
                        // The request carries the store id and the time returned by
                        // CommonFunctions.getCurrentTime.
                        val purchaseRequest = PurchaseRequest(
                            store.id,
                            CommonFunctions.getCurrentTime(), itemList
                        )
                        //DEPRECATED CODE
                        val jsonObject: JsonObject =
                            JsonParser().parse(Gson().toJson(purchaseRequest)).asJsonObject

                        // Gson serializes the request and the text is parsed back into a
                        // JsonObject before it is submitted as a PURCHASE_REQUEST. Success arrives
                        // through the mProceed observer.
                        viewModel.submitProcurement(
                            AppConstants.ProcurementItems.PURCHASE_REQUEST.procurement_type,
                            jsonObject
                        )
                    } else CommonFunctions.showToast(
                        activity,
                        "Please add items and/or select a valid store!"
                    )
                }
            }
        }
    }

    override fun onItemClick(item: ListItem) {
        // Appends at the end, so the inserted position is size - 1. With two items already listed,
        // the new one lands at position 2.
        AppConstants.itemsAdded.add(AppConstants.itemsAdded.size, item)
        dataAdapter.notifyItemInserted(AppConstants.itemsAdded.size - 1)
        updateProceedButton()
    }

    override fun changeItemTotal(total: Double, itemList: List<ListItem>) {
    }

    override fun onMinusClick(item: ListItem, position: Int) {
        // The count never drops below 1. At 2 it becomes 1; at 1 it stays and a toast is shown.
        // Removing a row goes through onDeleteClick.
        if (item.count > 1) {
            item.count = item.count - 1
            dataAdapter.notifyItemChanged(position)
        } else
            CommonFunctions.showToast(activity, "Min number reached!")
    }

    override fun onPlusClick(item: ListItem, position: Int) {
        // No upper bound is applied to the count here.
        item.count = item.count + 1
        dataAdapter.notifyItemChanged(position)
    }

    override fun onDeleteClick(position: Int) {
        // Removes the row, then rebinds every remaining row starting from 0. Deleting position 1
        // of 4 leaves 3 items and rebinds positions 0 to 2.
        AppConstants.itemsAdded.apply {
            removeAt(position)
        }
        dataAdapter.notifyItemRemoved(position)
        dataAdapter.notifyItemRangeChanged(0, AppConstants.itemsAdded.size)
        updateProceedButton()
    }

    override fun onBatchClick(item: ListItem) {
        //IGNORE INHERITED FUNCTION
    }

    private fun initRecyclerView() {
        dataAdapter = AddProcurementItemAdapter(
            AppConstants.itemsAdded,
            this
        )
        // The adapter is given the shared list and this fragment as its row listener. Every change
        // below edits that list and then notifies the adapter.
        binding.rvItems.adapter = dataAdapter
    }

    private fun initClickListeners() {
        clickListener = this
        // Both buttons route to onClick, which branches on the view id.
        binding.tvAddItems.setOnClickListener(this)
        binding.tvProceed.setOnClickListener(this)
    }

    private fun initObservers() {
        // Each handler acts only while the view is resumed, except progress, which is toggled from
        // STARTED onward.
        viewModel.mStoreList.observe(viewLifecycleOwner) { storeResponse ->
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // A new result replaces the previous one entirely, and an empty lookup leaves the
                // dropdown empty.
                clearStoreList()
                if (storeResponse.lookup.isNotEmpty()) {
                    // The lookup entries are serialized with Gson and converted back into Store
                    // objects.
                    val storeString = Gson().toJson(storeResponse.lookup)
                    val mStoreList: List<Store> =
                        CommonFunctions.convertToCustomClassArray(storeString, Store::class.java)
                    storeList.addAll(mStoreList)

                    for (i in 0 until storeList.size) {
                        storeNamesList.add(storeList[i].name)
                        storeNames.add(storeList[i].name)
                    }
                }
                // The adapter is notified after both the clear and the refill, so the dropdown
                // shows only the new names.
                storeAdapter.notifyDataSetChanged()

            }
        }
        viewModel.mProceed.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                CommonFunctions.showToast(activity, "Purchase request submitted successfully")
                // This triggers the back callback set in onViewCreated, which replaces this screen
                // with the inventory list.
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
        viewModel.mProgress.observe(viewLifecycleOwner) { progress ->
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                CommonFunctions.toggleProgress(progress, activity)
            }
        }
        viewModel.mError.observe(viewLifecycleOwner) { error ->
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                CommonFunctions.showToast(activity, error)
            }
        }
        viewModel.mServerError.observe(viewLifecycleOwner) { error ->
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // Any server error sends the user to the PIN activity; the error value itself is
                // not used.
                CommonFunctions.loadPinActivity(activity)
            }
        }
    }

    private fun initStore() {
        storeAdapter = SearchableSpinnerAdapter(
            activity, 0, storeNamesList
        )
        binding.spinnerFromStore.setAdapter(storeAdapter)
        // Touching the field opens the suggestions even before any text is typed. Returning false
        // lets the field still handle the touch for focus and the cursor.
        binding.spinnerFromStore.setOnTouchListener { _, _ ->
            if (!binding.spinnerFromStore.isPopupShowing) {
                binding.spinnerFromStore.showDropDown()
            }
            false
        }

        binding.spinnerFromStore.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    binding.spinnerFromStore.apply {
                        this.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.ic_arrow_down, 0
                        )
                    }
                    activity.imm.hideSoftInputFromWindow(v.windowToken, 0)
                } else {
                    binding.spinnerFromStore.apply {
                        this.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.ic_arrow_up, 0
                        )
                    }
                }
            }

        binding.spinnerFromStore.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // A lookup runs only above 3 characters or when the field is cleared; 1 to 3
                // characters change nothing.
                // The text set when a suggestion is picked doesn't start another search.
                if (!binding.spinnerFromStore.isPerformingCompletion) {
                    if (s.isNotEmpty() && s.length > 3) {
                        storeNamesList.clear()
                        storeAdapter.notifyDataSetChanged()
                        // Old suggestions are cleared at once, and the mStoreList observer fills
                        // the list when the filtered result arrives.
                        viewModel.getStoreLookup(s.toString())
                    } else if (s.isEmpty()) {
                        storeNamesList.clear()
                        storeAdapter.notifyDataSetChanged()
                        viewModel.getStoreLookup("")
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // Selecting a store resets the items already added
        binding.spinnerFromStore.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, i, id ->
                clearItemList()
                // Position i indexes storeList, relying on it matching the order of
                // storeNamesList.
                this.selectedStore = this.storeList[i]
                // Dropping focus flips the arrow down and hides the keyboard through the focus
                // listener.
                binding.spinnerFromStore.clearFocus()
            }
    }

    private fun clearStoreList() {
        storeList.clear()
        storeNamesList.clear()
        storeAdapter.notifyDataSetChanged()
    }

    private fun clearItemList() {
        // The size is read before clearing so the removal notice covers every row that was shown.
        val size = AppConstants.itemsAdded.size
        AppConstants.itemsAdded.clear()
        dataAdapter.notifyItemRangeRemoved(0, size)
        updateProceedButton()
    }

    private fun updateProceedButton() {
        // The button is enabled exactly when at least one item is listed.
        if (AppConstants.itemsAdded.size > 0) binding.tvProceed.isEnabled = true
        else binding.tvProceed.isEnabled = false
    }
}
