/*
 * Second step of a procurement entry (purchase order, purchase return or goods receipt note,
 * chosen by fromPage), where the user picks a store and builds the item list. Store choices come
 * from lookup calls on ProcurementViewModel, which start in onCreate and are repeated as the user
 * types; results arrive through LiveData observers. Items live in the shared
 * AppConstants.itemsAdded list, which the adapter displays and which the callbacks here append to,
 * adjust and remove from. Proceeding sends the items to the tax calculation, and its result opens
 * AddThreeFragment; back replaces the screen with AddOneFragment.
 */
package com.dorlelio.finnzer.ui.view.fragment.procurement

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.data.model.response.ListItem
import com.dorlelio.finnzer.data.model.response.Store
import com.dorlelio.finnzer.data.model.response.Supplier
import com.dorlelio.finnzer.databinding.FragmentAddInvoiceTwoBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.view.adapter.AddProcurementItemAmountAdapter
import com.dorlelio.finnzer.ui.view.adapter.SearchableSpinnerAdapter
import com.dorlelio.finnzer.ui.view.fragment.inventory.ItemAvailabilityListFragment
import com.dorlelio.finnzer.ui.viewmodel.fragment.ProcurementViewModel
import com.dorlelio.finnzer.util.AppConstants
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.CommonFunctions.loadPinActivity
import com.dorlelio.finnzer.util.CommonFunctions.showToast
import com.dorlelio.finnzer.util.CommonFunctions.toggleProgress
import com.dorlelio.finnzer.util.FragmentUtils
import com.dorlelio.finnzer.util.PreferenceManager
import com.dorlelio.finnzer.util.listener.InventoryClickListener.ItemClickListener
import com.dorlelio.finnzer.util.listener.InventoryClickListener.ItemPropertyClickListener
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor
 * and the framework can recreate this fragment; fromPage is then read back from the saved state in
 * onCreate.
 */
class AddTwoFragment(fromPage: String = "") : Fragment(), OnClickListener,
    ItemClickListener, ItemPropertyClickListener {
    /**
     * Picks the title and is passed on to AddOneFragment and AddThreeFragment; a value other than
     * the three handled in onCreate leaves the title empty.
     */
    private var fromPage = fromPage
    private lateinit var binding: FragmentAddInvoiceTwoBinding
    private val viewModel: ProcurementViewModel by viewModels()
    private lateinit var homeActivity: HomeActivity
    private lateinit var clickListener: ItemClickListener
    private lateinit var storeAdapter: SearchableSpinnerAdapter
    private lateinit var dataAdapter: AddProcurementItemAmountAdapter
    private var title = ""
    /**
     * storeList and storeNamesList are filled together in the store observer, so a name's position
     * in storeNamesList is the position of its Store here; the dropdown click reads storeList by
     * that position.
     */
    private val storeList = ArrayList<Store>()
    private val storeNames = ArrayList<String>()
    private val storeNamesList = ArrayList<String>()
    /**
     * Set only when a suggestion is picked; adding items and proceeding also require its name to
     * still equal the text in the store field.
     */
    private var selectedStore: Store? = null
    /**
     * Formatted item sum written by changeItemTotal and forwarded to the next step as sumProduct.
     */
    private var mTotal = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! relies on onSaveInstanceState having stored this key whenever a saved state
        // exists.
        savedInstanceState?.let { fromPage = it.getString("fromPage")!! }
        homeActivity = activity as HomeActivity
        when (fromPage) {
            "PURCHASE_ORDER" -> {
                title = getString(R.string.tv_purchaseOrder)
            }

            "PURCHASE_RETURN" -> {
                title = getString(R.string.tv_purchaseReturn)
            }

            "GRN" -> {
                title = getString(R.string.tv_goodsReceiptNote)
            }
        }

        // A supplier argument is copied into PreferenceManager, where onViewCreated reads it for
        // the top bar; on API 33 and later the typed getSerializable overload is used.
        arguments?.let {
            if (it.containsKey("supplier")) {
                val supplier: Supplier =
                    if (Build.VERSION.SDK_INT >= 33) it.getSerializable(
                        "supplier",
                        Supplier::class.java
                    )!!
                    else it.getSerializable("supplier") as Supplier
                PreferenceManager.getInstance()!!.selectedSupplierId = supplier.id
                PreferenceManager.getInstance()!!.selectedSupplierName = supplier.name
                PreferenceManager.getInstance()!!.selectedSupplierPhone = supplier.phone
                PreferenceManager.getInstance()!!.selectedSupplierEmail = supplier.emailId
                PreferenceManager.getInstance()!!.selectedSupplierTrn = supplier.trn
            }
        }

        // Starts an empty-query store lookup before the view exists; its result is handled by the
        // mStoreList observer set up in initObservers.
        viewModel.mProgress.postValue("show")
        viewModel.getStoreLookup("")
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
        binding = FragmentAddInvoiceTwoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homeActivity.updateTopBarItems(view, title)

        // Tied to viewLifecycleOwner, so the callback is removed with the view; back replaces this
        // screen with AddOneFragment instead of popping the back stack.
        homeActivity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    FragmentUtils.replaceFragment(
                        homeActivity,
                        AddOneFragment(fromPage)
                    )
                }
            })
        // Shows the title-cased supplier name, followed by the phone in parentheses only when a
        // phone is stored; with phone "123" the title ends in " (123)".
        val tvTitle = homeActivity.homeBinding.incTopBar.tvTitle
        tvTitle.text = String.format(
            "%s%s",
            PreferenceManager.getInstance()!!.selectedSupplierName?.let { CommonFunctions.titlecase(it) },
            if (PreferenceManager.getInstance()!!.selectedSupplierPhone.isNullOrEmpty())
                "" else " (" + PreferenceManager.getInstance()!!.selectedSupplierPhone + ")"
        )
        binding.llStore.visibility = View.VISIBLE
        // initStore must run before initObservers, because the store observer calls
        // notifyDataSetChanged on storeAdapter, which is a lateinit field.
        updateProceedButton()
        initRecyclerView()
        initStore()
        initClickListeners()
        initObservers()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_addItem -> {
                // Comparing the name with the field text rejects a store that was picked and then
                // edited by hand.
                if (selectedStore != null && selectedStore!!.name == binding.spinnerStore.text.toString()) {
                    val bundle = Bundle()
                    // The class name of this fragment is passed as fromPage; a new instance is
                    // built only to read that name.
                    bundle.putString("fromPage", AddTwoFragment(fromPage).javaClass.name)
                    bundle.putSerializable("store", selectedStore)

                    // This fragment is handed over as clickListener, so an item picked in the
                    // availability list reaches onItemClick here and is appended to the shared
                    // list.
                    FragmentUtils.replaceFragment(
                        homeActivity,
                        ItemAvailabilityListFragment(clickListener)
                            .apply { arguments = bundle },
                        true
                    )
                } else {
                    showToast(homeActivity, "Please select a valid store!")
                }
            }

            R.id.tv_proceed -> {
                // The amount counts as zero in either form: plain "0.00", or the currency-prefixed
                // form that changeItemTotal writes, such as the currency code followed by " 0.00".
                if (binding.tvAmount.text.toString() != "0.00" && binding.tvAmount.text.toString() != PreferenceManager.getInstance()!!.currencycode + " 0.00") {
                    if (selectedStore != null && selectedStore!!.name == binding.spinnerStore.text.toString()) {
                        // Each added item becomes one object with code, name, rate, uom and
                        // quantity, where quantity is taken from the item's count.
                        val jsonArr = JsonArray()
                        for (i in AppConstants.itemsAdded.indices) {
                            val jsonObject = JsonObject()
                            jsonObject.addProperty("code", AppConstants.itemsAdded[i].code)
                            jsonObject.addProperty("name", AppConstants.itemsAdded[i].name)
                            jsonObject.addProperty("rate", AppConstants.itemsAdded[i].rate)
                            jsonObject.addProperty("uom", AppConstants.itemsAdded[i].uom)
                            jsonObject.addProperty(
                                "quantity",
                                AppConstants.itemsAdded[i].count
                            )
                            jsonArr.add(jsonObject)
                        }

                        val obj = JsonObject()
                        obj.add("itemTaxList", jsonArr)
                        // The result arrives through mTax, whose observer moves on to
                        // AddThreeFragment.
                        viewModel.calculateTax(obj)
                    } else {
                        showToast(homeActivity, "Please select a valid store!")
                    }
                } else {
                    showToast(homeActivity, "Minimum one item is required!")
                }
            }
        }
    }

    override fun onItemClick(item: ListItem) {
        // Inserting at the current size appends, so the new row is at size - 1, the index passed
        // to notifyItemInserted.
        AppConstants.itemsAdded.add(AppConstants.itemsAdded.size, item)
        dataAdapter.notifyItemInserted(AppConstants.itemsAdded.size - 1)
        updateProceedButton()
    }

    override fun onMinusClick(item: ListItem, position: Int) {
        // A count never drops below 1; with count 3 and rate 2.5, minus gives count 2 and total
        // 5.0.
        if (item.count > 1) {
            item.count = item.count - 1
            item.total = item.count * item.rate
            dataAdapter.notifyItemChanged(position)
        } else
            showToast(homeActivity, "Min number reached!")
    }

    override fun onPlusClick(item: ListItem, position: Int) {
        // Total is recomputed as count × rate; with count 2 and rate 2.5, plus gives count 3 and
        // total 7.5.
        item.count = item.count + 1
        item.total = item.count * item.rate
        dataAdapter.notifyItemChanged(position)
    }

    override fun onBatchClick(item: ListItem) {
        // Nothing to be implemented
    }

    /**
     * After removal, every remaining row is rebound so it gets its new position, and the displayed
     * total is rebuilt from the remaining item totals; with totals 5.0 and 2.5 left,
     * changeItemTotal receives 7.5.
     */
    override fun onDeleteClick(position: Int) {
        AppConstants.itemsAdded.removeAt(position)
        dataAdapter.notifyItemRemoved(position)
        dataAdapter.notifyItemRangeChanged(0, AppConstants.itemsAdded.size)
        updateProceedButton()
        var total = 0.0
        for (i in AppConstants.itemsAdded.indices) {
            total += AppConstants.itemsAdded[i].total
        }
        changeItemTotal(total, AppConstants.itemsAdded)
    }

    /**
     * itemList is not read; the displayed amount is the currency code, a space and the two-decimal
     * total, and the same formatted total is kept in mTotal for sumProduct.
     */
    override fun changeItemTotal(total: Double, itemList: List<ListItem>) {
        mTotal = CommonFunctions.twoDecimal(total)
        binding.tvAmount.text =
            String.format(PreferenceManager.getInstance()!!.currencycode + " " + mTotal)
    }

    private fun initRecyclerView() {
        // The adapter is given AppConstants.itemsAdded itself, so every change to that list here
        // is followed by the matching notify call.
        dataAdapter = AddProcurementItemAmountAdapter(AppConstants.itemsAdded, this)
        binding.rvProducts.adapter = dataAdapter
    }

    private fun initClickListeners() {
        clickListener = this
        binding.tvAddItem.setOnClickListener(this)
        binding.tvProceed.setOnClickListener(this)
    }

    private fun initObservers() {
        // Each result replaces both name lists; the lookup is turned into Store objects by
        // serialising it with Gson and converting that JSON, and an empty lookup leaves the
        // dropdown empty.
        viewModel.mStoreList.observe(viewLifecycleOwner) {
            // Observers but progress act only while RESUMED. LiveData replays its last value when
            // the view becomes active again, and that arrives at STARTED, so it is dropped. This
            // keeps an old mTax result from navigating to AddThreeFragment a second time.
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                clearStoreList()
                if (it.lookup.isNotEmpty()) {
                    val lookup = Gson().toJson(it.lookup)

                    val customList = CommonFunctions.convertToCustomClassArray(
                        lookup,
                        Store::class.java
                    )
                    storeList.addAll(customList)

                    for (i in 0 until storeList.size) {
                        storeNamesList.add(storeList[i].name)
                        storeNames.add(storeList[i].name)
                    }
                }

                storeAdapter.notifyDataSetChanged()
            }
        }

        // The tax figures are passed on as strings, together with the chosen store and the item
        // sum from mTotal.
        viewModel.mTax.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                val bundle = Bundle()
                bundle.putSerializable("store", selectedStore)
                bundle.putString("taxTotal", it.taxTotal.toString())
                bundle.putString("discountTotalInAmt", it.discountTotalInAmt.toString())
                bundle.putString("discountInPercent", it.discountInPercent.toString())
                bundle.putString("chargesTotalInAmt", it.chargesTotalInAmt.toString())
                bundle.putString("chargesTotalInPercent", it.chargesTotalInPercent.toString())
                bundle.putString("sumProduct", mTotal)

                FragmentUtils.replaceFragment(
                    homeActivity,
                    AddThreeFragment(fromPage).apply { arguments = bundle },
                    true
                )
            }
        }

        // A server error opens the PIN screen.
        viewModel.mServerError.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                loadPinActivity(homeActivity)
            }
        }

        viewModel.mProgress.observe(viewLifecycleOwner) {
            // Progress is applied from STARTED onward rather than only at RESUMED, so the loader
            // can still be shown or hidden while the view is not resumed.
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                toggleProgress(it, homeActivity)
            }
        }
        viewModel.mError.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                showToast(homeActivity, it)
            }
        }
    }

    private fun initStore() {
        val spinnerStore = binding.spinnerStore

        // The adapter shows storeNamesList, which the observer and the text watcher clear and
        // refill.
        storeAdapter = SearchableSpinnerAdapter(homeActivity, 0, storeNamesList)
        spinnerStore.setAdapter(storeAdapter)

        // Any touch opens the suggestion list; returning false lets the field still handle the
        // touch normally, for focus and the cursor.
        spinnerStore.setOnTouchListener { view, event ->
            if (!binding.spinnerStore.isPopupShowing)
                binding.spinnerStore.showDropDown()
            false
        }

        // The arrow icon points up while the field has focus and down otherwise; losing focus also
        // hides the soft keyboard.
        spinnerStore.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                binding.spinnerStore.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_down,
                    0
                )
                homeActivity.imm.hideSoftInputFromWindow(view.windowToken, 0)
            } else {
                binding.spinnerStore.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_up,
                    0
                )
            }
        }


        spinnerStore?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                // Only a query longer than 3 characters, or an empty field, triggers a lookup. One
                // to three characters keep the current list.
                // The text set when a suggestion is picked doesn't start another search.
                if (!binding.spinnerStore.isPerformingCompletion) {
                    if (p0.length > 3) {
                        storeNamesList.clear()
                        storeAdapter.notifyDataSetChanged()
                        viewModel.getStoreLookup(p0.toString())
                    } else if (p0.isEmpty()) {
                        storeNamesList.clear()
                        storeAdapter.notifyDataSetChanged()
                        viewModel.getStoreLookup("")
                    }
                }
            }

            override fun afterTextChanged(p0: Editable) {
            }
        })

        // Picking a store empties the shared item list and resets the total to 0.0, so no items
        // carry over from one store to the next; the size is taken before clear so the removal
        // notice covers every old row.
        spinnerStore.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                selectedStore = storeList[position]
                binding.spinnerStore.clearFocus()
                AppConstants.itemsAdded.let {
                    val size = it.size
                    it.clear()
                    dataAdapter.notifyItemRangeRemoved(0, size)
                    updateProceedButton()
                    changeItemTotal(0.0, it)
                }
            }
    }

    /**
     * storeNames is not cleared here, unlike the two lists the dropdown depends on.
     */
    private fun clearStoreList() {
        storeList.clear()
        storeNamesList.clear()
        storeAdapter.notifyDataSetChanged()
    }

    private fun updateProceedButton() {
        // Proceed is enabled only while at least one item is in the list.
        binding.tvProceed.isEnabled = AppConstants.itemsAdded.size > 0
    }
}
