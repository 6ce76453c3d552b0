/*
 * Shows a paged, searchable list of goods receipt notes, purchase orders or purchase returns,
 * chosen by fromPage, inside HomeActivity. onCreate turns fromPage into a title and a specName and
 * puts orgId into criteria. initApiCall starts a fresh query at page 0, and the scroll listener
 * asks the view model for the next page. The mItemList observer clears the rows on page 0 and
 * appends each new page. isLoading and isLastPage stop duplicate or extra page requests, and
 * shownPage stops the same response from being appended twice.
 */
package com.dorlelio.finnzer.ui.view.fragment.procurement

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
import androidx.recyclerview.widget.RecyclerView
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.data.model.response.ListPageResponse
import com.dorlelio.finnzer.data.model.response.ProcurementListItem
import com.dorlelio.finnzer.databinding.FragmentInventoryListBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.view.adapter.ProcurementListAdapter
import com.dorlelio.finnzer.ui.view.fragment.inventory.ViewDocumentFragment
import com.dorlelio.finnzer.ui.viewmodel.fragment.ProcurementViewModel
import com.dorlelio.finnzer.util.AppConstants
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.FragmentUtils
import com.dorlelio.finnzer.util.PreferenceManager
import com.dorlelio.finnzer.util.listener.ProcurementClickListener
import com.google.gson.Gson

class ProcurementListFragment(fromPage: String = "") : Fragment(), View.OnClickListener,
    ProcurementClickListener.ListItemClickListener {
    /**
     * Kept in a var so that onCreate can overwrite the constructor value with the copy saved in
     * onSaveInstanceState when the fragment is recreated.
     */
    private var fromPage = fromPage

    private lateinit var binding: FragmentInventoryListBinding
    private val viewModel: ProcurementViewModel by viewModels()
    private lateinit var dataAdapter: ProcurementListAdapter
    private lateinit var textChangeListener: TextWatcher
    private lateinit var activity: HomeActivity
    private val dataList: MutableList<ProcurementListItem> = mutableListOf()
    private var page = 0
    private var isLastPage = false
    private var isLoading = false
    /**
     * Holds the last response already applied to the list; it is compared by reference, so a
     * LiveData value delivered again to a new view is skipped.
     */
    private var shownPage: ListPageResponse? = null
    private var title = ""
    private val criteria = HashMap<String, String>()
    private var specName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When state is restored, the saved value wins over the constructor value; the key is
        // always written in onSaveInstanceState, so it is present here.
        savedInstanceState?.let { fromPage = it.getString("fromPage")!! }
        this.activity = getActivity() as HomeActivity
        // Any other fromPage value leaves title and specName empty.
        when (fromPage) {
            "GRN" -> {
                title = getString(R.string.tv_goodsReceiptNote)
                specName = AppConstants.SpecName.GRN.code
            }
            "PURCHASE_ORDER" -> {
                title = getString(R.string.tv_purchaseOrder)
                specName = AppConstants.SpecName.PURCHASE_ORDER.code
            }
            "PURCHASE_RETURN" -> {
                title = getString(R.string.tv_purchaseReturn)
                specName = AppConstants.SpecName.PURCHASE_RETURN.code
            }
        }
        // orgId is set once here, while docNumber and supplierName are rewritten on every
        // initApiCall.
        criteria["orgId"] = PreferenceManager.getInstance()!!.orgId!!
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("fromPage", fromPage)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInventoryListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity.updateTopBarItems(view, title)
        // Tied to viewLifecycleOwner, so the callback is dropped with the view. Back replaces this
        // screen with ProcurementFragment instead of popping the back stack.
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    FragmentUtils.replaceFragment(activity, ProcurementFragment())
                }
            })
        textChangeListener = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Lengths 1 to 3 do nothing, so the old rows stay until a fourth character is
                // typed. Typing "GRN1" searches only on the "1"; clearing the box reloads the
                // unfiltered list.
                if (charSequence.isNotEmpty() && charSequence.length > 3) {
                    clearList()
                    initApiCall(searchKey = charSequence.toString())
                } else if (charSequence.isEmpty()) {
                    clearList()
                    initApiCall(searchKey = "")
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        }
        initRecyclerView()
        initClickListeners()
        initObservers()
        // Only this first load shows the progress indicator; searches from the text watcher do
        // not.
        initApiCall(true, "")
    }

    override fun onResume() {
        super.onResume()
        // The watcher is attached only while the fragment is resumed and removed in onPause, so it
        // searches only while the screen is active.
        binding.etSearch.addTextChangedListener(textChangeListener)
    }

    override fun onPause() {
        super.onPause()
        binding.etSearch.removeTextChangedListener(textChangeListener)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_add -> {
                // Empties the shared item list and the selected supplier so the add screen starts
                // with no earlier selection.
                AppConstants.itemsAdded.clear()
                PreferenceManager.getInstance()!!.clearSelectedSupplier()
                FragmentUtils.replaceFragment(activity, AddOneFragment(fromPage))
            }
        }
    }

    override fun onDocumentClick(document: ProcurementListItem) {
        FragmentUtils.replaceFragment(activity,
            ViewDocumentFragment(fromPage, document.id), true)
    }

    private fun initRecyclerView() {
        dataAdapter = ProcurementListAdapter(dataList, this)
        binding.rvItems.adapter = dataAdapter
        binding.rvItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A positive direction asks whether the list can still scroll down. The next page
                // is requested only when the list has stopped at the bottom, the last page is not
                // yet loaded and no request is in flight.
                if (!recyclerView.canScrollVertically(130) && newState == RecyclerView.SCROLL_STATE_IDLE && !isLastPage && !isLoading) {
                    isLoading = true
                    // page is raised before the request; the observer reads it to tell an appended
                    // page from a fresh page 0 result.
                    page++
                    viewModel.mProgress.postValue("show")
                    viewModel.getList(page, criteria, specName)
                }
            }
        })
    }

    private fun initClickListeners() {
        binding.tvAdd.setOnClickListener(this)
    }

    private fun initObservers() {
        viewModel.mSwipeRefresh.observe(this.viewLifecycleOwner) { res ->
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                CommonFunctions.toggleSwipeRefresh(res, binding.sfr)
            }
        }
        viewModel.mProgress.observe(this.viewLifecycleOwner) { pg ->
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                CommonFunctions.toggleProgress(pg, activity)
            }
        }
        viewModel.mError.observe(this.viewLifecycleOwner) { pg ->
            isLoading = false
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                CommonFunctions.showToast(activity, pg)
            }
        }
        viewModel.mServerError.observe(this.viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                CommonFunctions.loadPinActivity(activity)
            }
        }
        viewModel.mItemList.observe(this.viewLifecycleOwner) { res ->
            isLoading = false
            // The reference check skips a response that was already applied, which would otherwise
            // add its rows a second time.
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && res !== shownPage) {
                shownPage = res
                // Page 0 comes from initApiCall, a first load or a new search, so its rows replace
                // the old ones instead of being appended.
                if (page == 0) clearList()
                if (page == 0 && res.data.content.isEmpty()) {
                    binding.tvNoData.visibility = View.VISIBLE
                } else {
                    binding.tvNoData.visibility = View.GONE
                }
                // last comes from the paged response; once it is true, the scroll listener stops
                // asking for pages.
                isLastPage = res.data.last
                // Example: with 20 rows shown and a page of 20 arriving, rows 20 to 39 are
                // reported as inserted.
                val pastVisible = dataList.size
                if (res.data.content.isNotEmpty()) {
                    // The content is turned into JSON and back into a list of ProcurementListItem
                    // before it is added.
                    val list: MutableList<ProcurementListItem> =
                        CommonFunctions.convertToCustomClassArray(
                            Gson().toJson(res.data.content), ProcurementListItem::class.java
                        )
                    dataList.addAll(list)
                }
                // An empty page reports a range of zero rows, so the adapter shows no change.
                dataAdapter.notifyItemRangeInserted(pastVisible, res.data.content.size)
            }
        }
    }

    private fun initApiCall(showProgress: Boolean? = false, searchKey: String) {
        // Every new query restarts at page 0, so the observer will clear the list when the result
        // arrives.
        page = 0
        // Exactly one search field is filled and the other is blanked: "PO12" contains a digit and
        // goes to docNumber, while "steel" goes to supplierName. An empty key blanks both fields.
        if (CommonFunctions.containNumber(searchKey)) {
            criteria["docNumber"] = searchKey; criteria["supplierName"] = ""
        } else {
            criteria["docNumber"] = ""; criteria["supplierName"] = searchKey
        }
        if (showProgress == true) viewModel.mProgress.postValue("show")
        viewModel.getList(page, criteria, specName)
    }

    private fun clearList() {
        val size = dataList.size
        // The size is read before clearing so that the removal notice covers every row that was on
        // screen.
        dataList.clear(); dataAdapter.notifyItemRangeRemoved(0, size)
    }
}
