/*
 * Builds and submits a stock return. The user searches for a receipt document and picks one; the
 * fragment then loads that document's stores and line items, lets the user adjust counts or remove
 * lines, and posts the request. InventoryViewModel LiveData feeds observers that refill the local
 * document and store lists and the shared AppConstants.itemsAdded list shown by the item adapter.
 * Picking a document clears the previous items and stores before its items are requested. A
 * successful submit shows a toast and goes through the back handler, which replaces this fragment
 * with the stock-return inventory list.
 */
package com.dorlelio.finnzer.ui.view.fragment.inventory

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
import com.dorlelio.finnzer.data.model.request.StockReturnRequest
import com.dorlelio.finnzer.data.model.response.Document
import com.dorlelio.finnzer.data.model.response.ListItem
import com.dorlelio.finnzer.data.model.response.Store
import com.dorlelio.finnzer.databinding.FragmentStockReceiptBinding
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

class CreateStockReturnFragment : Fragment(), View.OnClickListener,
    InventoryClickListener.ItemPropertyClickListener {

    /**
     * viewModels() scopes the InventoryViewModel to this fragment, so its LiveData outlives view
     * recreation but not the fragment itself.
     */
    private val viewModel: InventoryViewModel by viewModels()
    /**
     * Assigned in onCreate by casting the host, so this fragment only works inside HomeActivity.
     */
    private lateinit var activity: HomeActivity
    private lateinit var binding: FragmentStockReceiptBinding

    private lateinit var addItemListAdapter: AddItemListAdapter

    /**
     * documentList and documentNamesList are filled together in the same order; the dropdown shows
     * names from documentNamesList while the click position is used to index documentList.
     */
    private val documentList: MutableList<Document> = mutableListOf()
    private val documentNames: ArrayList<String> = arrayListOf()
    private val documentNamesList: ArrayList<String> = arrayListOf()

    private val storeList: MutableList<Store> = mutableListOf()
    private val storeNames: ArrayList<String> = arrayListOf()
    private val storeNamesList: ArrayList<String> = arrayListOf()

    private lateinit var issueStoreAdapter: SearchableSpinnerAdapter
    private lateinit var returnStoreAdapter: SearchableSpinnerAdapter
    private lateinit var documentAdapter: SearchableSpinnerAdapter

    /**
     * Left uninitialized until a suggestion is picked, which is why onClick checks isInitialized
     * before reading it.
     */
    private lateinit var selectedDocument: Document
    private var selectedIssueStore: Store? = null
    private var selectedReturnStore: Store? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = getActivity() as HomeActivity
        // Progress is posted before the first lookup; the mProgress observer attached in
        // onViewCreated shows it once the view is at least STARTED.
        viewModel.mProgress.postValue("show")
        // An empty search text requests the unfiltered document list for the initial dropdown.
        viewModel.getDocumentLookup(
            AppConstants.Lookup.STOCK_RECEIPT.code,
            ""
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStockReceiptBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity.updateTopBarItems(view, getString(R.string.tv_stockReturn))

        // Registered with viewLifecycleOwner so the callback is removed with the view; back always
        // replaces this screen with the stock-return list instead of popping the back stack.
        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    FragmentUtils.replaceFragment(
                        activity,
                        InventoryListFragment("STOCK_RETURN")
                    )
                }
            })

        // The stock receipt layout is reused, so its radio group is hidden and the receipt
        // document field is shown.
        binding.rgStockReceipt.visibility = View.GONE
        binding.tvReceiptDocument.visibility = View.VISIBLE

        // Adapters are created before the observers are attached, because every observer notifies
        // documentAdapter or addItemListAdapter.
        initRecyclerView()
        initDocument()
        initClickListeners()
        initObservers()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_proceed -> {
                // Proceed needs a picked document whose number still equals the field text, plus
                // both stores. For example, picking "D100" and then typing "D1001" makes the texts
                // differ, so the toast is shown instead.
                if (::selectedDocument.isInitialized && selectedDocument.docNumber == binding.spinnerDocument.text.toString() && selectedReturnStore != null && selectedIssueStore != null) {
                    val listItems = mutableListOf<ItemList>()
                    // Each added line is copied into an ItemList, with the user-adjusted count
                    // sent as the returned amount.
                    for (i in AppConstants.itemsAdded.indices) {
                        listItems.add(
                            ItemList(
                                AppConstants.itemsAdded[i].code,
                                AppConstants.itemsAdded[i].name,
                                AppConstants.itemsAdded[i].rate,
                                AppConstants.itemsAdded[i].count,
                                AppConstants.itemsAdded[i].uom,
                            )
                        )
                    }
                    val params =
                        StockReturnRequest(
                            selectedDocument.docNumber,
                            selectedIssueStore!!.id,
                            selectedReturnStore!!.id,
                            CommonFunctions.getCurrentTime(),
                            listItems
                        )
                    // Serializes the request with Gson and parses it back, because submitStock
                    // takes a JSON object rather than the request type.
                    val json = JsonParser().parse(Gson().toJson(params)).asJsonObject
                    viewModel.submitStock(
                            AppConstants.InventoryItems.STOCK_RETURN.inventory_type,
                        json
                    )
                } else {
                    // Also reached when the typed text was changed after a document was picked.
                    CommonFunctions.showToast(activity, "Please select all fields!")
                }
            }
        }
    }

    /**
     * Counts are kept between 1 and item.quantity; minus stops at 1 and only that row is rebound.
     */
    override fun onMinusClick(item: ListItem, position: Int) {
        if (item.count > 1) {
            val temp = item.count - 1
            item.count = temp
            addItemListAdapter.notifyItemChanged(position)
        } else {
            CommonFunctions.showToast(activity, "Min number reached!")
        }
    }

    /**
     * The upper limit is the quantity the document's line item carries.
     */
    override fun onPlusClick(item: ListItem, position: Int) {
        if (item.count < item.quantity) {
            val temp = item.count + 1
            item.count = temp
            addItemListAdapter.notifyItemChanged(position)
        } else {
            CommonFunctions.showToast(activity, "Max number reached!")
        }
    }

    /**
     * At least one line must remain. After removal every remaining row is rebound, so positions
     * handed to later clicks are current. For example, removing position 1 of 3 moves the old
     * position 2 to 1.
     */
    override fun onDeleteClick(position: Int) {
        if (AppConstants.itemsAdded.size > 1) {
            AppConstants.itemsAdded.removeAt(position)
            addItemListAdapter.notifyItemRemoved(position)
            addItemListAdapter.notifyItemRangeChanged(0, AppConstants.itemsAdded.size)
        } else {
            CommonFunctions.showToast(activity, "Atleast one item is required!")
        }
    }

    override fun changeItemTotal(total: Double, itemList: List<ListItem>) {}

    override fun onBatchClick(item: ListItem) {

    }

    private fun initRecyclerView() {
        // The adapter is given the shared AppConstants.itemsAdded list itself, so every change to
        // that list here and in the observers is followed by a notify call.
        addItemListAdapter = AddItemListAdapter(AppConstants.itemsAdded, this)
        binding.rvItems.adapter = addItemListAdapter
    }

    private fun initClickListeners() {
        binding.tvProceed.setOnClickListener(this)
    }

    private fun initObservers() {
        // Observers other than mProceed and mProgress act only while the view is RESUMED, so values
        // delivered in the started-but-not-resumed state are ignored.
        viewModel.mDocumentList.observe(viewLifecycleOwner) { response ->
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // Each lookup response replaces the whole document list instead of appending to
                // it.
                clearDocumentList()
                if (response.lookup.isNotEmpty()) {
                    val jsonString = Gson().toJson(response.lookup)

                    // The lookup is converted to JSON and back to get typed Document objects.
                    val list: MutableList<Document> =
                        CommonFunctions.convertToCustomClassArray(jsonString,
                        Document::class.java)
                    documentList.addAll(list)
                    for (i in documentList.indices) {
                        documentNamesList.add(documentList[i].docNumber)
                        documentNames.add(documentList[i].docNumber)
                    }
                }
                // Notified even when the response is empty, so a cleared list also shows as empty.
                documentAdapter.notifyDataSetChanged()
            }
        }
        viewModel.mDocumentItemList.observe(viewLifecycleOwner) { response ->
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // Both store fields are filled from the loaded document, and only the store names
                // are put in the text fields.
                selectedReturnStore = response.issueStore
                binding.spinnerReceiptstore.setText(
                    Editable.Factory.getInstance().newEditable(selectedReturnStore?.name)
                )

                selectedIssueStore = response.requestStore
                binding.spinnerIssuestore.setText(
                    Editable.Factory.getInstance().newEditable(selectedIssueStore?.name)
                )
                if (response.lineItems.isNotEmpty()) {
                    val jsonString = Gson().toJson(response.lineItems)
                    val temp: MutableList<ListItem> =
                        CommonFunctions.convertToCustomClassArray(jsonString,
                        ListItem::class.java
                    )
                    // Items are appended to the shared list. Since selecting a document first
                    // clears it, the new rows start at position 0.
                    AppConstants.itemsAdded.addAll(temp)
                }
                // The inserted range is 0 to lineItems.size; an empty response inserts nothing.
                addItemListAdapter.notifyItemRangeInserted(0, response.lineItems.size)
            }
        }
        viewModel.mStoreList.observe(viewLifecycleOwner) { response ->
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // Store responses likewise replace the current store list before the names are
                // rebuilt.
                clearStoreList()
                if (response.lookup.isNotEmpty()) {
                    val jsonString = Gson().toJson(response.lookup)

                    val list: MutableList<Store> =
                        CommonFunctions.convertToCustomClassArray(jsonString,
                        Store::class.java)
                    storeList.addAll(list)
                    for (i in storeList.indices) {
                        storeNamesList.add(storeList[i].name)
                        storeNames.add(storeList[i].name)
                    }
                }
                returnStoreAdapter.notifyDataSetChanged()
                issueStoreAdapter.notifyDataSetChanged()
            }
        }
        // Progress and the submit result react from STARTED, while the other observers act only
        // when RESUMED.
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
        viewModel.mServerError.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                CommonFunctions.loadPinActivity(activity)
            }
        }
        viewModel.mProceed.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                CommonFunctions.showToast(
                    activity,
                    "Stock Return request submitted successfully!"
                )
                // Going through the dispatcher runs the callback registered in onViewCreated,
                // which performs the navigation back to the list.
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun initDocument() {
        binding.spinnerDocument.apply {
            // The adapter shows documentNamesList, which the mDocumentList observer and the text
            // watcher clear and refill.
            setAdapter(SearchableSpinnerAdapter(
                activity,
                0,
                documentNamesList
            ).also { documentAdapter = it })

            // Opens the suggestions on touch; returning false lets the field still handle the
            // touch for focus and cursor placement.
            setOnTouchListener { _, event ->
                if (!binding.spinnerDocument.isPopupShowing) {
                    binding.spinnerDocument.showDropDown();
                }
                false
            }

            // The arrow icon follows focus, and the keyboard is hidden when focus leaves,
            // including after clearFocus in the item click.
            setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    binding.spinnerDocument.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_arrow_down,
                        0
                    );
                    activity.imm.hideSoftInputFromWindow(v.windowToken, 0);
                } else
                    binding.spinnerDocument.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_arrow_up,
                        0
                    );
            }

            addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // The text set when a suggestion is picked doesn't start another search.
                    if (!binding.spinnerDocument.isPerformingCompletion) {
                        // A search starts only when more than three characters are typed, or when
                        // the field is emptied to reload the full list. For example, "ab" keeps
                        // the current suggestions and "abcd" sends a lookup.
                        if (s.length > 3) {
                            // Suggestions are cleared before the request so stale entries are not
                            // shown while waiting for the response.
                            documentNamesList.clear()
                            documentAdapter.notifyDataSetChanged()
                            viewModel.getDocumentLookup(
                                AppConstants.Lookup.STOCK_RECEIPT.code,
                                s.toString()
                            )
                        } else if (s.isEmpty()) {
                            documentNamesList.clear()
                            documentAdapter.notifyDataSetChanged()
                            viewModel.getDocumentLookup(
                                AppConstants.Lookup.STOCK_RECEIPT.code,
                                s.toString()
                            )
                        }
                    }
                }

                override fun afterTextChanged(s: Editable) {}
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }
            })

            onItemClickListener =
                AdapterView.OnItemClickListener { _, _, position, _ ->
                    clearItems()
                    selectedDocument = documentList[position]
                    // Clearing focus triggers the focus listener, which hides the keyboard and
                    // restores the down arrow.
                    binding.spinnerDocument.clearFocus()
                    // The item request uses the DocType code, while the search uses the Lookup
                    // code.
                    viewModel.getDocumentItems(
                        AppConstants.DocType.STOCK_RECEIPT.code,
                        selectedDocument.docNumber
                    )
                }
        }
    }

    private fun clearStoreList() {
        storeList.clear()
        storeNamesList.clear()

        returnStoreAdapter.notifyDataSetChanged()
        issueStoreAdapter.notifyDataSetChanged()
    }

    private fun clearItems() {
        // The size is read before clearing so the removed range covers every row that was shown.
        val temp = AppConstants.itemsAdded.size
        AppConstants.itemsAdded.clear()
        addItemListAdapter.notifyItemRangeRemoved(0, temp)

        // Both stores are reset, so Proceed stays blocked until the new document's items and
        // stores arrive.
        selectedReturnStore = null
        binding.spinnerReceiptstore.setText("")
        selectedIssueStore = null
        binding.spinnerIssuestore.setText("")
    }

    private fun clearDocumentList() {
        documentList.clear()
        documentNamesList.clear()
        documentAdapter.notifyDataSetChanged()
    }

}
