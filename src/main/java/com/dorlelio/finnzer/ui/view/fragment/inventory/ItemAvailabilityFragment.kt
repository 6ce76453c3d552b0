/*
 * Lets the user pick a store, then an item of that store, from two suggestion fields, and opens
 * ItemAvailabilityListFragment with both picks. Typed text in the store field, and in the item
 * field once a store is chosen, is sent to InventoryViewModel lookups. The LiveData observers turn
 * each lookup result into an object list plus a parallel name list, and the field's adapter shows
 * the names. A suggestion click takes the object at the clicked position, so the two lists must
 * stay in the same order. The picks live in selectedStore and selectedItem, survive recreation
 * through the saved state, and are checked against the field texts before proceeding.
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
import androidx.lifecycle.Observer
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.data.model.response.LookupItem
import com.dorlelio.finnzer.data.model.response.Store
import com.dorlelio.finnzer.databinding.FragmentItemAvailabilityBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.view.adapter.SearchableSpinnerAdapter
import com.dorlelio.finnzer.ui.viewmodel.fragment.InventoryViewModel
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.FragmentUtils
import com.google.gson.Gson

class ItemAvailabilityFragment : Fragment(),View.OnClickListener {

    private lateinit var binding: FragmentItemAvailabilityBinding
    /**
     * Set in onCreate from the host activity; used for the top bar, the back dispatcher, the
     * keyboard, toasts and navigation.
     */
    private lateinit var activity: HomeActivity
    /**
     * Scoped to this fragment, so it and its LiveData outlive view recreation while the fragment
     * stays on the back stack.
     */
    private val viewModel: InventoryViewModel by viewModels()

    private lateinit var itemsAdapter: SearchableSpinnerAdapter
    private lateinit var storeAdapter: SearchableSpinnerAdapter
    /**
     * Shared by both fields. Set before the code itself changes a field's text, so that change
     * skips a new lookup. Every text change resets it.
     */
    var isSetText: Boolean = false
    /**
     * storeList and storeNamesList are filled together in the store observer, so storeNamesList[i]
     * is the name of storeList[i]; the adapter shows the names, and a click index picks from
     * storeList.
     */
    private val storeList: ArrayList<Store> = arrayListOf()
    private val storeNamesList: ArrayList<String> = arrayListOf()
    private val storeNames: ArrayList<String> = arrayListOf()
    /**
     * Same pairing as the store lists: itemNamesList[i] is the name of itemList[i].
     */
    private val itemList: ArrayList<LookupItem> = arrayListOf()
    private val itemNamesList: ArrayList<String> = arrayListOf()
    private val itemNames: ArrayList<String> = arrayListOf()
    /**
     * The current picks. Each stays set after its field text is edited, so proceeding compares the
     * name with the text again.
     */
    private var selectedStore: Store?=null
    private var selectedItem: LookupItem?=null

    /*==============================================================================================
        Component lifecycle methods
    ==============================================================================================*/
    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState)
        // The picks are kept in the saved state, so a fragment made again by the system still has
        // the store and item that its restored fields show.
        savedInstanceState?.let {
            @Suppress("DEPRECATION")
            selectedStore = it.getSerializable("store") as Store?
            @Suppress("DEPRECATION")
            selectedItem = it.getSerializable("item") as LookupItem?
        }
        // Throws ClassCastException if the host is not a HomeActivity.
        activity= getActivity() as HomeActivity
        // The full store list is requested once per fragment creation, with an empty query; a view
        // made again later gets it from the store observer replaying the last value.
        viewModel.mProgress.postValue("show")
        viewModel.getStoreLookup("")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null pick is stored as null and restores as null.
        outState.putSerializable("store", selectedStore)
        outState.putSerializable("item", selectedItem)
    }

    override fun onCreateView(inflater:LayoutInflater, container:ViewGroup?,
                              savedInstanceState:Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentItemAvailabilityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view:View, savedInstanceState:Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity.updateTopBarItems(view,getString(R.string.tv_itemAvailability))
        // Bound to the view lifecycle, so the callback is removed when the view is destroyed; back
        // always replaces this screen with InventoryFragment.
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object :OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    FragmentUtils.replaceFragment(
                        activity,
                        InventoryFragment()
                    )
                }
            })
        // A restored store makes the item field usable again without a new store click.
        if (selectedStore!=null)
            binding.actItem.isEnabled=true

        initStore()
        initItem()
        initClickListeners()
        // LiveData delivers only once the view is started, so the adapters made above exist before
        // any observer runs.
        initObservers()
    }


    /*==============================================================================================
        * Custom functions
        * --------------------------------------------------------------------------------------------*
        * Onclick functions
    ==============================================================================================*/
    override fun onClick(p0:View?) {
        when (p0!!.id) {
            R.id.tv_proceed -> {
                // Both picks must exist and still match the field texts. Example: after picking a
                // store named Main, editing the field to Mainx fails the check and shows a toast
                // instead of navigating.
                if (selectedStore!=null && selectedStore!!.name==binding.actStore.text.toString()
                    && selectedItem!=null && selectedItem!!.name==binding.actItem.text.toString()) {
                    val bundle= Bundle()
                    // Stores this class's fully qualified name under fromPage.
                    bundle.putString("fromPage",ItemAvailabilityFragment().javaClass.name)
                    selectedStore?.let {
                        bundle.putSerializable("store",it)
                    }
                    selectedItem?.let {
                        bundle.putSerializable("item",it)
                    }
                    FragmentUtils.replaceFragment(activity,ItemAvailabilityListFragment(null).apply {
                        arguments=bundle
                    },true)
                } else {
                    CommonFunctions.showToast(activity, "Please select valid fields")
                }
            }

            else -> {}
        }
    }

    /*==============================================================================================
        * --------------------------------------------------------------------------------------------
        * App functions
    ==============================================================================================*/
    /*==============================================================================================
        * Initialise click functions
    ==============================================================================================*/
    private fun initClickListeners() {
        binding.tvProceed.setOnClickListener(this)
    }

    /*==============================================================================================
        * Initialise observers
    ==============================================================================================*/
    private fun initObservers() {
        // Accepts values from STARTED on, so the last store list, replayed when a recreated view
        // starts, rebuilds the suggestions.
        viewModel.mStoreList.observe(viewLifecycleOwner, Observer {response->
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                // Replaces rather than appends, so each response is the whole suggestion set; an
                // empty lookup leaves the field with no suggestions.
                clearStoreList()
                if (response.lookup.isNotEmpty()) {
                    // The lookup entries are written to JSON with Gson and handed, with Store's
                    // class, to convertToCustomClassArray, whose result fills storeList.
                    storeList.addAll(
                        CommonFunctions.convertToCustomClassArray(
                            Gson().toJson(response.lookup),
                            Store::class.java
                        )
                    )
                    // Builds the names in storeList order to keep the index pairing.
                    for (i in 0 until storeList.size) {
                        storeNamesList.add(storeList[i].name)
                        storeNames.add(storeList[i].name)
                    }
                }
                storeAdapter.notifyDataSetChanged()
            }
        })

        // Uses only values that arrive while the view is resumed. A value replayed as the view
        // starts is skipped, so after recreation the item suggestions stay empty until the next
        // item lookup.
        viewModel.mItemList2.observe(viewLifecycleOwner, Observer {response->
            if (viewLifecycleOwner.lifecycle.currentState==Lifecycle.State.RESUMED) {
                clearItemList()
                if (response.lookup.isNotEmpty()) {
                    itemList.addAll(
                        CommonFunctions.convertToCustomClassArray(
                            Gson().toJson(response.lookup),
                            LookupItem::class.java
                        )
                    )
                    for (i in 0 until itemList.size) {
                        itemNamesList.add(itemList[i].name)
                        itemNames.add(itemList[i].name)
                    }
                }
                itemsAdapter.notifyDataSetChanged()
            }
        })

        // The string posted to mProgress, such as show, is passed as it is to toggleProgress.
        viewModel.mProgress.observe(viewLifecycleOwner, Observer {
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                CommonFunctions.toggleProgress(it, activity)
            }
        })
        viewModel.mError.observe(viewLifecycleOwner, Observer {
            // The RESUMED check keeps an old error, replayed when the view comes back, from
            // showing its toast again.
            if (viewLifecycleOwner.lifecycle.currentState==Lifecycle.State.RESUMED) {
                CommonFunctions.showToast(activity, it)
            }
        })
        // The same check keeps a replayed server error from opening the PIN screen through
        // CommonFunctions again.
        viewModel.mServerError.observe(viewLifecycleOwner, Observer {
            if (viewLifecycleOwner.lifecycle.currentState==Lifecycle.State.RESUMED) {
                CommonFunctions.loadPinActivity(activity)
            }
        })
    }

    /*==============================================================================================
        * Initialise store field
    ==============================================================================================*/
    private fun initStore() {
        storeAdapter= SearchableSpinnerAdapter(activity, 0, storeNamesList)
        binding.actStore.setAdapter(storeAdapter)

        // Touching the field opens the suggestion list even before anything is typed. Returning
        // false lets the field still handle the touch for focus and the cursor.
        binding.actStore.setOnTouchListener(OnTouchListener { v, event ->
            if (!binding.actStore.isPopupShowing) {
                binding.actStore.showDropDown()
            }
            false
        })

        // The arrow points up while the field is focused and down otherwise; losing focus also
        // hides the keyboard.
        binding.actStore.onFocusChangeListener = OnFocusChangeListener { view, b ->
            if (!b) {
                binding.actStore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down,0)
                activity.imm.hideSoftInputFromWindow(view.windowToken, 0)
            } else {
                binding.actStore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up,0)
            }
        }

        binding.actStore.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0:CharSequence, p1:Int, p2:Int, p3:Int) {}
            override fun onTextChanged(p0:CharSequence, p1:Int, p2:Int, p3:Int) {
                // The text set when a suggestion is picked doesn't start another search.
                if (!isSetText && !binding.actStore.isPerformingCompletion) {
                    val lengthText = p0.length
                    // Searches start at the fourth character: typing abcd sends abcd, while one to
                    // three characters send nothing and keep the old suggestions. Clearing the
                    // field asks again for all stores.
                    if (lengthText > 3) {
                        storeNamesList.clear()
                        storeAdapter.notifyDataSetChanged()
                        viewModel.getStoreLookup(p0.toString())
                    } else if (lengthText==0) {
                        storeNamesList.clear()
                        storeAdapter.notifyDataSetChanged()
                        viewModel.getStoreLookup("")
                    }
                }
                isSetText=false
            }
            override fun afterTextChanged(p0:Editable) {}
        })

        // The click index maps into storeList through the name pairing. Picking a store drops any
        // item pick and clears the item field.
        binding.actStore.setOnItemClickListener { adapterView, view, i, l ->
            selectedStore = storeList[i]
            selectedItem = null
            // Keeps the item watcher from making its own lookup for the cleared text, since the
            // lookup for the new store is started below with progress shown.
            isSetText = true
            binding.actItem.setText("")
            binding.actStore.clearFocus()
            binding.actItem.isEnabled = true
            viewModel.mProgress.postValue("show")
            // An empty query asks for all items of the store; the result arrives through
            // mItemList2.
            viewModel.getItemLookup(selectedStore!!.id,"")
        }
    }

    /*==============================================================================================
       * Initialise item field
   ==============================================================================================*/
    private fun initItem() {
        itemsAdapter= SearchableSpinnerAdapter(activity, 0, itemNamesList)
        binding.actItem.setAdapter(itemsAdapter)

        // Opens the item suggestions only when the store pick still matches the store text;
        // otherwise it asks for a valid store.
        binding.actItem.setOnTouchListener(OnTouchListener { v, event ->
            if (selectedStore!=null && selectedStore?.name==binding.actStore.text.toString())
            {
                if (!binding.actItem.isPopupShowing) {
                    binding.actItem.showDropDown()
                }
            }else
            {
                CommonFunctions.showToast(activity, "Please select a valid store!")
            }
            false
        })

        binding.actItem.onFocusChangeListener = OnFocusChangeListener { view, b ->
            if (!b) {
                activity.imm.hideSoftInputFromWindow(view.windowToken, 0)
                binding.actItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down,0)
            } else {
                binding.actItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up,0)
            }
        }

        binding.actItem.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0:CharSequence, p1:Int, p2:Int, p3:Int) {}
            override fun onTextChanged(p0:CharSequence, p1:Int, p2:Int, p3:Int) {
                // The text set when a suggestion is picked doesn't start another search.
                if (!isSetText && !binding.actItem.isPerformingCompletion) {
                    // Same threshold as the store field: more than three characters, or an empty
                    // field. selectedStore must be set here; the code enables this field only
                    // after a store is picked or restored.
                    if(p0.length > 3 || p0.isEmpty()){
                        itemNamesList.clear()
                        itemsAdapter.notifyDataSetChanged()
                        viewModel.getItemLookup(selectedStore!!.id,p0.toString())
                    }

                }
                isSetText=false
            }
            override fun afterTextChanged(p0:Editable) {}
        })

        // Sets only the item pick; the store pick and the item list stay as they are.
        binding.actItem.setOnItemClickListener { adapterView, view, i, l ->
            selectedItem = itemList[i]
            binding.actItem.clearFocus()

        }
    }

    /*==============================================================================================
       * Clear lookup lists
   ==============================================================================================*/
    private fun clearStoreList() {
        // Empties both store lists before the store observer refills them, and notifies the store
        // adapter.
        storeList.clear()
        storeNamesList.clear()
        storeAdapter.notifyDataSetChanged()
    }
    /**
     * Called only by the item observer, which notifies itemsAdapter after refilling.
     */
    private fun clearItemList() {
        itemList.clear()
        itemNamesList.clear()
        storeAdapter.notifyDataSetChanged()
    }
}
