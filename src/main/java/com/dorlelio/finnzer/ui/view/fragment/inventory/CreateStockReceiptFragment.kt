/*
 * Runs the stock receipt screen: the user picks an issue or return document, the screen loads that
 * document's stores and line items, lets the user adjust the item counts, and submits the result
 * as a stock receipt. Document lookups start in onCreate, and the radio group, the search text and
 * item picks restart them later; every result comes back through the view model's LiveData
 * observers set up in initObservers. The line items live in the shared AppConstants.itemsAdded
 * list, which the adapter reads directly, so every change to it here is followed by a matching
 * adapter notification. Proceed checks that a document and both stores are selected, copies the
 * items into a request and hands it to the view model; on success the screen goes back through the
 * back-press callback.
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
import com.dorlelio.finnzer.util.CommonFunctions.convertToCustomClassArray
import com.dorlelio.finnzer.util.CommonFunctions.currentTime
import com.dorlelio.finnzer.util.CommonFunctions.loadPinActivity
import com.dorlelio.finnzer.util.CommonFunctions.showToast
import com.dorlelio.finnzer.util.CommonFunctions.toggleProgress
import com.dorlelio.finnzer.util.FragmentUtils
import com.dorlelio.finnzer.util.listener.InventoryClickListener
import com.google.gson.Gson
import com.google.gson.JsonParser

class CreateStockReceiptFragment : Fragment(), View.OnClickListener,
    InventoryClickListener.ItemPropertyClickListener {
    private lateinit var binding: FragmentStockReceiptBinding
    private val viewModel: InventoryViewModel by viewModels()
    private lateinit var activity: HomeActivity
    private lateinit var addItemListAdapter: AddItemListAdapter

    //Document
    private val documentList = ArrayList<Document>()
    /**
     * The document adapter's backing list: clearing it and notifying the adapter empties the
     * dropdown.
     */
    private val documentNamesList = ArrayList<String>()
    private val documentNames = ArrayList<String>()
    private lateinit var documentAdapter: SearchableSpinnerAdapter
    /**
     * Set only by a dropdown pick and cleared by clearAll; Proceed also needs its docNumber to
     * match the current field text.
     */
    private var selectedDocument: Document? = null

    //Store
    private val storeList = ArrayList<Store>()
    private val storeNamesList = ArrayList<String>()
    private val storeNames = ArrayList<String>()
    private lateinit var issueStoreAdapter: SearchableSpinnerAdapter
    private lateinit var returnStoreAdapter: SearchableSpinnerAdapter
    /**
     * Both stores are filled from the selected document's response rather than picked by the user,
     * and clearItems resets them to null.
     */
    private var selectedIssueStore: Store? = null
    private var selectedReturnStore: Store? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stored once here because the listeners and observers below call HomeActivity members
        // such as updateTopBarItems and imm.
        activity = getActivity() as HomeActivity
        viewModel.mProgress.postValue("show")
        // The first lookup uses the issue type with an empty search and is sent before any view
        // exists; its result arrives through the mDocumentList observer registered in
        // onViewCreated.
        viewModel.getDocumentLookup(AppConstants.Lookup.STOCK_ISSUE.code,"")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStockReceiptBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.tv_stockReceipt)
        activity.updateTopBarItems(view, title)
        // Registered with viewLifecycleOwner, so the callback is removed when this view is
        // destroyed; it returns to the inventory list opened with "STOCK_RECEIPT".
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    FragmentUtils.replaceFragment(
                        activity,
                        InventoryListFragment("STOCK_RECEIPT")
                    )
                }
            })
        // The adapters must exist before initObservers, because the observers notify
        // documentAdapter and addItemListAdapter as soon as data arrives.
        initRecyclerView()
        initDocument()
        initClickListeners()
        initObservers()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_proceed -> {
                // Comparing docNumber to the field text rejects a document that was picked and
                // whose text was then edited by hand, even if the stores are still filled.
                if (selectedDocument != null && selectedDocument!!.docNumber==binding.spinnerDocument.text.toString() && selectedReturnStore != null && selectedIssueStore != null) {
                    val arr = ArrayList<ItemList>()
                    // Copies only code, name, rate, count and uom from each added item, so the
                    // request carries the counts as set with the plus and minus buttons.
                    for (i in AppConstants.itemsAdded.indices) {
                        arr.add(
                            ItemList(
                                AppConstants.itemsAdded[i].code,
                                AppConstants.itemsAdded[i].name,
                                AppConstants.itemsAdded[i].rate,
                                AppConstants.itemsAdded[i].count,
                                AppConstants.itemsAdded[i].uom
                            )
                        )
                    }
                    // Serializes the request with Gson and parses it back, because submitStock
                    // takes a JsonObject rather than the request object.
                    val jsonObject =
                        JsonParser().parse(
                            Gson().toJson(
                                StockReturnRequest(
                                    selectedDocument!!.docNumber,
                                    selectedIssueStore!!.id,
                                    selectedReturnStore!!.id,
                                    currentTime,
                                    arr
                                )
                            )
                        ).asJsonObject
                    viewModel.submitStock(
                        AppConstants.InventoryItems.STOCK_RECEIPT.inventory_type,
                        jsonObject,
                    )
                } else {
                    showToast(activity, "Please select all fields!")
                }
            }
        }
    }

    /**
     * Keeps each count at 1 or more: a count of 2 drops to 1, and at 1 only a toast is shown.
     */
    override fun onMinusClick(item: ListItem, position: Int) {
        if (item.count <= 1) {
            showToast(activity, "Min number reached!")
        } else {
            item.count = item.count - 1
            addItemListAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Caps the count at the item's quantity: with quantity 5, a count of 4 rises to 5, and at 5
     * only a toast is shown.
     */
    override fun onPlusClick(item: ListItem, position: Int) {
        if (item.count >= item.quantity) {
            showToast(activity, "Max number reached!")
        } else {
            item.count = item.count + 1
            addItemListAdapter.notifyItemChanged(position)
        }
    }

    override fun onBatchClick(item: ListItem) {

    }

    /**
     * The list always keeps at least one item; with a single item the delete only shows a toast.
     */
    override fun onDeleteClick(position: Int) {
        if (AppConstants.itemsAdded.size > 1) {
            AppConstants.itemsAdded.removeAt(position)
            addItemListAdapter.notifyItemRemoved(position)
            // Removing an item shifts every later item up by one, so the remaining rows are
            // rebound from 0; for example, deleting position 0 of 3 rebinds positions 0 and 1.
            addItemListAdapter.notifyItemRangeChanged(0, AppConstants.itemsAdded.size)
        } else {
            showToast(activity, "Atleast one item is required!")
        }
    }

    override fun changeItemTotal(total: Double, itemList: List<ListItem>) {

    }


    private fun initRecyclerView() {
        // The adapter gets the shared list itself, so additions, removals and count changes made
        // here show up once the adapter is notified.
        addItemListAdapter = AddItemListAdapter(AppConstants.itemsAdded, this)
        binding.rvItems.adapter = addItemListAdapter
    }

    private fun initClickListeners() {
        binding.tvProceed.setOnClickListener(this)
        // Switching the document type resets the document, stores and items, then reloads the full
        // list of the chosen type with an empty search.
        binding.rgStockReceipt.setOnCheckedChangeListener { _, checkedId ->
            clearAll()
            viewModel.mProgress.postValue("show")
            if (checkedId == R.id.rb_issueDocument) {
                viewModel.getDocumentLookup(AppConstants.Lookup.STOCK_ISSUE.code,"")
            } else {
                viewModel.getDocumentLookup(AppConstants.Lookup.STOCK_RETURN.code,"")
            }
        }
    }

    private fun initObservers() {
        viewModel.mDocumentList.observe(viewLifecycleOwner) {
            // Each observer here acts only while the view is RESUMED, except mProgress, which
            // accepts STARTED.
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // Each result replaces the previous documents instead of adding to them, which
                // matters because every search keystroke sends a new lookup.
                clearDocumentList()
                if (it.lookup.isNotEmpty()) {
                    val array: ArrayList<Document> = convertToCustomClassArray(
                        Gson().toJson(it.lookup),
                        Document::class.java
                    )
                    documentList.addAll(array)
                    for (i in documentList.indices) {
                        documentNamesList.add(documentList[i].docNumber)
                        documentNames.add(documentList[i].docNumber)
                    }
                }
                documentAdapter.notifyDataSetChanged()
            }
        }
        viewModel.mDocumentItemList.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // The response's requestStore fills the receipt store field and its issueStore
                // fills the issue store field; both become the stores sent on Proceed.
                selectedReturnStore=it.requestStore
                binding.spinnerReceiptstore.setText(
                    Editable.Factory.getInstance().newEditable(selectedReturnStore?.name)
                )
                selectedIssueStore=it.issueStore
                binding.spinnerIssuestore.setText(
                    Editable.Factory.getInstance().newEditable(selectedIssueStore?.name)
                )
                if (it.lineItems.isNotEmpty()) {
                    val array: ArrayList<ListItem> =
                        convertToCustomClassArray(
                            Gson().toJson(it.lineItems),
                            ListItem::class.java
                        )
                    // Items are appended to the shared list; the item-click handler has already
                    // emptied it through clearItems, so it holds only this document's lines.
                    AppConstants.itemsAdded.addAll(array)
                }
                addItemListAdapter.notifyItemRangeInserted(0, it.lineItems.size)
            }
        }
        viewModel.mStoreList.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // Store results replace the earlier ones, and both store adapters are notified
                // after the lists change.
                clearStoreList()
                if (it.lookup.isNotEmpty()) {
                    val array: ArrayList<Store> =
                        convertToCustomClassArray(
                            Gson().toJson(it.lookup),
                            Store::class.java
                        )
                    storeList.addAll(array)
                    for (i in storeList.indices) {
                        storeNamesList.add(storeList[i].name)
                        storeNames.add(storeList[i].name)
                    }
                }
                returnStoreAdapter.notifyDataSetChanged()
                issueStoreAdapter.notifyDataSetChanged()
            }
        }
        viewModel.mProgress.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                toggleProgress(it, activity)
            }
        }
        viewModel.mError.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                showToast(activity, it)
            }
        }
        viewModel.mServerError.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                loadPinActivity(activity)
            }
        }
        // On success, onBackPressed runs the callback registered in onViewCreated, which replaces
        // this screen with the inventory list.
        viewModel.mProceed.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                showToast(activity, "Stock Receipt request submitted successfully!")
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun initDocument() {
        documentAdapter =
            SearchableSpinnerAdapter(activity, 0, documentNamesList)
        binding.spinnerDocument.setAdapter(documentAdapter)
        // Opens the dropdown on any touch; returning false lets the field handle the touch as
        // well, so it still takes focus and places the cursor.
        binding.spinnerDocument.setOnTouchListener { _, _ ->
            if (!binding.spinnerDocument.isPopupShowing) {
                binding.spinnerDocument.showDropDown()
            }
            false
        }
        // The arrow icon points up while the field has focus; losing focus turns it down and hides
        // the keyboard.
        binding.spinnerDocument.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    binding.spinnerDocument.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_arrow_down,
                        0
                    )
                    activity.imm.hideSoftInputFromWindow(view.windowToken, 0)
                } else {
                    binding.spinnerDocument.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_arrow_up,
                        0
                    )
                }
            }
        binding.spinnerDocument.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                // Inputs of 1 to 3 characters trigger no lookup. For example, "AB"
                // does nothing, "ABCD" searches for "ABCD", and clearing the field reloads the
                // full list.
                // The text set when a suggestion is picked doesn't start another search.
                if (!binding.spinnerDocument.isPerformingCompletion) {
                    if (charSequence.length > 3) {
                        documentNamesList.clear()
                        documentAdapter.notifyDataSetChanged()
                        // The lookup type follows the radio button, so a search only covers issue
                        // documents or only return documents.
                        if (binding.rbIssueDocument.isChecked) {
                            viewModel.getDocumentLookup(AppConstants.Lookup.STOCK_ISSUE.code, charSequence.toString())
                        } else {
                            viewModel.getDocumentLookup(AppConstants.Lookup.STOCK_RETURN.code, charSequence.toString())
                        }
                    } else if (charSequence.isEmpty()) {
                        // An emptied field reloads the whole list of the current type, because the
                        // search string sent is empty.
                        documentNamesList.clear()
                        documentAdapter.notifyDataSetChanged()
                        if (binding.rbIssueDocument.isChecked) {
                            viewModel.getDocumentLookup(AppConstants.Lookup.STOCK_ISSUE.code, charSequence.toString())
                        } else {
                            viewModel.getDocumentLookup(AppConstants.Lookup.STOCK_RETURN.code, charSequence.toString())
                        }
                    }
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        // i is a position in the dropdown, and documentList is indexed by it to get the chosen
        // document.
        binding.spinnerDocument.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, i: Int, _ ->
                clearItems()
                selectedDocument = documentList[i]
                // Dropping focus runs the focus listener, which turns the arrow down and hides the
                // keyboard.
                binding.spinnerDocument.clearFocus()
                // Item lookups use the DocType codes, while the document lookups above use the
                // Lookup codes, each chosen by the same radio button.
                if (binding.rbIssueDocument.isChecked) {
                    viewModel.getDocumentItems(
                        AppConstants.DocType.STOCK_ISSUE.code,
                        selectedDocument!!.docNumber
                    )
                } else {
                    viewModel.getDocumentItems(
                        AppConstants.DocType.STOCK_RETURN.code,
                        selectedDocument!!.docNumber
                    )
                }
            }
    }

    /**
     * Setting the field text to empty here also runs the text watcher, which clears the dropdown
     * and requests the full list.
     */
    private fun clearAll() {
        selectedDocument = null
        binding.spinnerDocument.text = Editable.Factory.getInstance().newEditable("")
        clearItems()
    }

    private fun clearStoreList() {
        storeList.clear()
        storeNamesList.clear()
        returnStoreAdapter.notifyDataSetChanged()
        issueStoreAdapter.notifyDataSetChanged()
    }

    private fun clearItems() {
        // The size is read before clear so the adapter is told how many rows to remove; for
        // example, 4 items give a removal of positions 0 to 3.
        val l = AppConstants.itemsAdded.size
        AppConstants.itemsAdded.clear()
        addItemListAdapter.notifyItemRangeRemoved(0, l)
        selectedReturnStore = null
        binding.spinnerReceiptstore.text = Editable.Factory.getInstance().newEditable("")
        selectedIssueStore = null
        binding.spinnerIssuestore.text = Editable.Factory.getInstance().newEditable("")
    }

    /**
     * Empties the documents and their dropdown names together, so positions in the dropdown keep
     * matching documentList.
     */
    private fun clearDocumentList() {
        documentList.clear()
        documentNamesList.clear()
        documentAdapter.notifyDataSetChanged()
    }

}
