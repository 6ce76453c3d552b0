/*
 * Builds a stock request between two stores picked from searchable drop-downs, then sends the
 * chosen items to the server. Both drop-downs share one adapter and one name list, which the view
 * model's store lookup refills through an observer. Items come back from an item availability
 * screen through the click callbacks. They are kept in the global AppConstants.itemsAdded list,
 * which the recycler adapter also shows. Picking a store clears that list. On proceed the list is
 * copied into a request, turned into JSON and submitted, and a success response sends the user
 * back to the inventory list.
 */
package com.dorlelio.finnzer.ui.view.fragment.inventory

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.View.OnTouchListener
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.data.model.request.ItemList
import com.dorlelio.finnzer.data.model.request.StockRequestRequest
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
import com.dorlelio.finnzer.util.listener.InventoryClickListener.ItemClickListener
import com.dorlelio.finnzer.util.listener.InventoryClickListener.ItemPropertyClickListener
import com.google.gson.Gson
import com.google.gson.JsonParser

class CreateStockRequestFragment : Fragment (), View.OnClickListener,
    ItemClickListener , ItemPropertyClickListener {

    private lateinit var binding : FragmentStockTransferBinding
    private lateinit var activity: HomeActivity
    private val viewModel by viewModels<InventoryViewModel>()
    private lateinit var addItemListAdapter : AddItemListAdapter
    private lateinit var dataAdapter: SearchableSpinnerAdapter
    /**
     * Store objects from the latest lookup, in the same order as the names added to storeNamesList
     * and storeNames, so a drop-down position can index this list directly.
     */
    private val dataList =ArrayList<Store>()
    /**
     * Set only when a suggestion is picked. Each action also checks that the spinner text still
     * equals this name, so typing over a picked store makes it count as unselected.
     */
    private var fromStore : Store? = null
    private var toStore : Store? = null
    /**
     * Backing list of the shared SearchableSpinnerAdapter; both drop-downs show and change these
     * same names.
     */
    private val storeNamesList = ArrayList<String>()
    private val storeNames = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = getActivity() as HomeActivity
        // Runs before the view and observers exist. LiveData hands the latest progress and store
        // values to the observers once they attach in onViewCreated.
        viewModel.mProgress.postValue("show")
        viewModel.getStoreLookup("")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        binding = FragmentStockTransferBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity.updateTopBarItems(view, getString(R.string.tv_stockRequest))
        // Tied to viewLifecycleOwner so the callback goes away with the view. Back always swaps in
        // the stock request list and does not pop the back stack.
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
               FragmentUtils.replaceFragment(activity,InventoryListFragment("STOCK_REQUEST"))
            }
        })
        binding.tvFromStore.text = getString(R.string.tv_requestingStore)
        binding.tvToStore.text = getString(R.string.tv_issueStore)

        // initStore must run before initObservers, because the store observer calls dataAdapter, a
        // lateinit that initStore sets.
        initRecyclerView()
        initStore()
        initClickListeners()
        initObservers()
        updateProceedButton()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_addItems ->{
                // The add step needs both stores picked, their names still in the fields and two
                // different ids. For example, picking the same store on both sides gives the
                // toast.
                if (fromStore != null && fromStore!!.name == binding.spinnerFromStore.text.toString() &&
                    toStore != null && toStore!!.name == binding.spinnerToStore.text.toString() &&
                    fromStore!!.id != toStore!!.id){
                val bundle = Bundle()
                    bundle.putString("fromPage",CreateStockRequestFragment()::class.java.name)
                    // The keys are crossed: the issuing store goes under "fromStore" and the
                    // requesting store under "toStore".
                    bundle.putSerializable("fromStore",toStore)
                    bundle.putSerializable("toStore",fromStore)
                    val fragment = ItemAvailabilityListFragment(this)
                    fragment.arguments = bundle
                    FragmentUtils.replaceFragment(activity,fragment,true)
            }else{
                CommonFunctions.showToast(activity,"Please select valid stores!")
            }
        }
            R.id.tv_proceed ->{
                // Unlike add items, this check does not compare the two store ids; it requires at
                // least one added item instead.
                if (fromStore != null && fromStore!!.name == binding.spinnerFromStore.text.toString() &&
                    toStore != null && toStore!!.name == binding.spinnerToStore.text.toString() &&
                    AppConstants.itemsAdded.isNotEmpty()){
                    // Copies only code, name, rate, count and uom from each added ListItem into
                    // the request type.
                    val itemsList = java.util.ArrayList<ItemList>()
                    for (i in 0 until AppConstants.itemsAdded.size) {
                        itemsList.add(
                            ItemList(
                                AppConstants.itemsAdded[i].code,
                                AppConstants.itemsAdded[i].name,
                                AppConstants.itemsAdded[i].rate,
                                AppConstants.itemsAdded[i].count,
                                AppConstants.itemsAdded[i].uom
                            )
                        )
                    }
                    // The issuing store's id comes first and the requesting store's id second; the
                    // items are stamped with the current time.
                    val request = StockRequestRequest(toStore!!.id,fromStore!!.id,CommonFunctions.getCurrentTime(),itemsList)
                    // Serialises with Gson and parses back into a JsonObject, which is the form
                    // submitStock takes.
                    val jsonObject = JsonParser().parse(Gson().toJson(request)).asJsonObject
                    viewModel.submitStock(AppConstants.InventoryItems.STOCK_REQUEST.inventory_type,jsonObject)
                }else{
                CommonFunctions.showToast(activity,"Please select valid stores and items!")
            }
        }
        }
    }
    override fun onItemClick(item: ListItem) {
        // Appends at the end, so the inserted position is the new size minus one. For example, 2
        // items before gives index 2.
        AppConstants.itemsAdded.add(AppConstants.itemsAdded.size, item)
        addItemListAdapter.notifyItemInserted(AppConstants.itemsAdded.size - 1)
        updateProceedButton()
    }

    override fun changeItemTotal(total: Double, itemList: List<ListItem>) {
        // No-op
    }
    override fun onBatchClick(item: ListItem) {
        // No-op
    }

    override fun onMinusClick(item: ListItem,position: Int) {
        // Count floors at 1; removing an item goes through onDeleteClick instead.
        if (item.count > 1) {
            --item.count
            addItemListAdapter.notifyItemChanged(position)
        } else {
            CommonFunctions.showToast(activity,"Min number reached!")
        }
    }

    override fun onPlusClick(item: ListItem,position: Int) {
        // Count is capped at the item's quantity. For example, with quantity 5 and count 5, only
        // the toast appears.
        if (item.count < item.quantity) {
            ++item.count
            addItemListAdapter.notifyItemChanged(position)
        } else {
            CommonFunctions.showToast(activity,"Max number reached!")
        }
    }

    override fun onDeleteClick(position: Int) {
        AppConstants.itemsAdded.removeAt(position)
        addItemListAdapter.notifyItemRemoved(position)
        // Rebinds every remaining row after the removal so each row's stored position shifts down.
        // Otherwise later clicks would pass positions that are off by one.
        addItemListAdapter.notifyItemRangeChanged(0, AppConstants.itemsAdded.size)
        updateProceedButton()
    }

    private fun initRecyclerView(){
        // The adapter is handed the shared global list, so every change made here must be followed
        // by the matching notify call.
        addItemListAdapter = AddItemListAdapter(AppConstants.itemsAdded,this)
        binding.rvItems.adapter = addItemListAdapter
    }
    private fun initClickListeners(){
        binding.tvAddItems.setOnClickListener(this)
        binding.tvProceed.setOnClickListener(this)
    }

    private fun initObservers() {
        viewModel.mStoreList.observe(viewLifecycleOwner) { response ->
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // Each response replaces the previous suggestions, with no merging.
                clearStoreList()
                if (response.lookup.isNotEmpty()) {
                    // Round-trips the lookup through JSON to turn it into Store objects.
                    val withList = CommonFunctions.convertToCustomClassArray(Gson().toJson(response.lookup),Store::class.java)
                    dataList.addAll(withList)
                    for (i in 0 until dataList.size) {
                        storeNamesList.add(dataList[i].name)
                        storeNames.add(dataList[i].name)
                    }
                }
                dataAdapter.notifyDataSetChanged()
            }
        }
        viewModel.mProceed.observe(viewLifecycleOwner) { response ->
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    CommonFunctions.showToast(activity, "Stock Request submitted successfully")
                    // Triggers the back callback registered in onViewCreated, which replaces this
                    // screen with the inventory list.
                    activity.onBackPressedDispatcher.onBackPressed()
            }
        }
        viewModel.mProgress.observe(viewLifecycleOwner) {
            // Uses STARTED rather than RESUMED so the "show" posted in onCreate can take effect as
            // soon as the view is visible.
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                CommonFunctions.toggleProgress(it, activity)
            }
        }
        viewModel.mError.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED){
                CommonFunctions.showToast(activity,it)
            }
        }
        viewModel.mServerError.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // A server error sends the user to the PIN screen.
                CommonFunctions.loadPinActivity(activity)
            }
        }
    }
    private fun initStore() {
        dataAdapter = SearchableSpinnerAdapter(activity, 0, storeNamesList)
        binding.spinnerFromStore.setAdapter(dataAdapter)
        binding.spinnerFromStore.setOnTouchListener(OnTouchListener { _, _ ->
            if (!binding.spinnerFromStore.isPopupShowing) {
                binding.spinnerFromStore.showDropDown()
            }
            // Returning false lets normal touch handling continue, such as focusing and placing
            // the cursor, after the drop-down is opened.
            false
        })

        binding.spinnerFromStore.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus){
                binding.spinnerFromStore.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_arrow_down,0)
                // Losing focus, for example after a pick calls clearFocus, swaps to the down arrow
                // and closes the soft keyboard.
                activity.imm.hideSoftInputFromWindow(v.windowToken,0)
            }else{
                binding.spinnerFromStore.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_arrow_up,0)
            }
        }

        binding.spinnerFromStore.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The text set when a suggestion is picked doesn't start another search.
                if (!binding.spinnerFromStore.isPerformingCompletion){
                    // Only more than 3 characters start a search. For example, "Mai" does nothing
                    // and "Main" queries the server. Lengths 1 to 3 leave the current suggestions
                    // as they are.
                    if (s.isNotEmpty() && s.length > 3) {
                        // Clears the suggestions before the request so stale names don't show
                        // while the search runs.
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

        binding.spinnerFromStore.setOnItemClickListener { parent, view, position, id ->
            clearItemList()
            fromStore = dataList[position]
            binding.spinnerFromStore.clearFocus()
            // Reloads the full list, because a search may have narrowed dataList and the other
            // drop-down shares it.
            viewModel.getStoreLookup("")
        }
        // Shares the same adapter, so a search typed in either field changes the suggestions in
        // both.
        binding.spinnerToStore.setAdapter(dataAdapter)
        binding.spinnerToStore.setOnTouchListener(OnTouchListener { _, _ ->
            if (!binding.spinnerToStore.isPopupShowing) {
                binding.spinnerToStore.showDropDown()
            }
            false
        })
        binding.spinnerToStore.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus){
                binding.spinnerToStore.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_arrow_down,0)
                activity.imm.hideSoftInputFromWindow(v.windowToken,0)
            }else{
                binding.spinnerToStore.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_arrow_up,0)
            }
        }

        binding.spinnerToStore.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The text set when a suggestion is picked doesn't start another search.
                if (!binding.spinnerToStore.isPerformingCompletion){
                    if (s.isNotEmpty() && s.length > 3) {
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
        binding.spinnerToStore.setOnItemClickListener { parent, view, position, id ->
            clearItemList()
            // Relies on dataList being in the same order as the adapter's names; a stale or
            // refreshed list would pick the wrong store.
            toStore = dataList[position]
            binding.spinnerToStore.clearFocus()
            viewModel.getStoreLookup("")
        }
    }

    private fun clearStoreList(){
        dataList.clear()
        storeNames.clear()
        storeNamesList.clear()
        dataAdapter.notifyDataSetChanged()
    }
    private fun clearItemList(){
        // The size is taken before clearing, because notifyItemRangeRemoved needs the old count.
        val size = AppConstants.itemsAdded.size
        AppConstants.itemsAdded.clear()
        addItemListAdapter.notifyItemRangeRemoved(
            0,
            size
        )
        updateProceedButton()
    }

    private fun updateProceedButton(){
        // Only the item count is checked; store validity is checked when proceed is tapped.
        binding.tvProceed.isEnabled = AppConstants.itemsAdded.size > 0
    }

}
