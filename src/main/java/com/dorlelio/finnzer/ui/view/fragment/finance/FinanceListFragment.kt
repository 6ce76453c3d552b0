/*
 * Shows a paged, searchable list of one kind of finance voucher, chosen by the fromPage string,
 * and leads to the screens that create or view a voucher. onCreate maps fromPage to a title, a
 * specName filter and a flag that tells the adapter whether to show names, and it puts the org id
 * into the shared criteria map. Requests go to FinanceViewModel.getList from initApiCall, which
 * asks for the first page, and from the scroll listener, which asks for the next page. The mList
 * observer appends each page to dataList and notifies the adapter. page, isLoading and isLastPage
 * are shared between the scroll listener and the observer, and the observer reads page to decide
 * whether it is handling a fresh first page.
 */
package com.dorlelio.finnzer.ui.view.fragment.finance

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
import com.dorlelio.finnzer.data.model.response.FinanceListItem
import com.dorlelio.finnzer.data.model.response.ListPageResponse
import com.dorlelio.finnzer.databinding.FragmentInventoryListBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.view.adapter.FinanceListAdapter
import com.dorlelio.finnzer.ui.viewmodel.fragment.FinanceViewModel
import com.dorlelio.finnzer.util.AppConstants
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.FragmentUtils
import com.dorlelio.finnzer.util.PreferenceManager
import com.dorlelio.finnzer.util.listener.FinanceClickListener
import com.google.gson.Gson
import androidx.recyclerview.widget.RecyclerView

class FinanceListFragment(fromPage: String = "") : Fragment(), View.OnClickListener,
    FinanceClickListener.ListItemClickListener {
    /**
     * When the fragment is recreated, the constructor runs with its default empty value, so
     * onCreate restores this field from the bundle written in onSaveInstanceState.
     */
    private var fromPage = fromPage
    private lateinit var binding: FragmentInventoryListBinding
    private lateinit var activity: HomeActivity
    private lateinit var dataAdapter: FinanceListAdapter
    private lateinit var textChangeListener: TextWatcher

    private val viewModel: FinanceViewModel by viewModels()
    private val dataList: MutableList<FinanceListItem> = ArrayList()

    /**
     * Passed to the adapter in initRecyclerView. It is set to true only for bank receipt, bank
     * payment, purchase and sales vouchers.
     */
    private var isNameAvailable = false

    private var title = ""
    private val criteria = HashMap<String, String>()
    /**
     * Zero-based index of the last page requested. initApiCall resets it to 0 and the scroll
     * listener raises it by one for each further page.
     */
    private var page = 0
    /**
     * Copied from the last field of each response. While it is true, the scroll listener sends no
     * further page requests.
     */
    private var isLastPage = false
    private var isLoading = false
    private var specName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "fromPage" key is written by onSaveInstanceState, so a restored bundle carries it.
        savedInstanceState?.let { fromPage = it.getString("fromPage")!! }
        activity = getActivity() as HomeActivity

        // A fromPage value that matches no branch leaves title and specName empty and
        // isNameAvailable false.
        when (fromPage) {
            "JOURNAL_VOUCHER" -> {
                title = getString(R.string.tv_journalVoucher)
                specName = AppConstants.SpecName.JOURNAL_VOUCHER.code
            }

            "BANK_RECEIPT_VOUCHER" -> {
                title = getString(R.string.tv_bankReceiptVoucher)
                specName = AppConstants.SpecName.BANK_RECEIPT_VOUCHER.code
                isNameAvailable = true
            }

            "CONTRA_VOUCHER" -> {
                title = getString(R.string.tv_contraVoucher)
                specName = ""
            }

            "CASH_PAYMENT_VOUCHER" -> {
                title = getString(R.string.tv_cashPaymentVoucher)
                specName = AppConstants.SpecName.CASH_PAYMENT_VOUCHER.code
            }

            "BANK_PAYMENT_VOUCHER" -> {
                title = getString(R.string.tv_bankPaymentVoucher)
                specName = AppConstants.SpecName.BANK_PAYMENT_VOUCHER.code
                isNameAvailable = true
            }

            "PURCHASE_VOUCHER" -> {
                title = getString(R.string.tv_purchaseVoucher)
                specName = AppConstants.SpecName.PURCHASE_VOUCHER.code
                isNameAvailable = true
            }

            "SALES_VOUCHER" -> {
                title = getString(R.string.tv_salesVoucher)
                specName = AppConstants.SpecName.SALES_VOUCHER.code
                isNameAvailable = true
            }

            "CASH_RECEIPT_VOUCHER" -> {
                title = getString(R.string.tv_cashReceiptVoucher)
                specName = AppConstants.SpecName.CASH_RECEIPT_VOUCHER.code
            }
        }

        // orgId stays in criteria for every request. Only docNumber is rewritten later, by
        // initApiCall.
        criteria["orgId"] = PreferenceManager.getInstance()!!.orgId!!
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("fromPage", fromPage)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInventoryListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity.updateTopBarItems(view, title)

        // The callback is registered against viewLifecycleOwner, so it is removed when this view
        // is destroyed. Until then, a back press replaces this screen with FinanceFragment.
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                FragmentUtils.replaceFragment(activity, FinanceFragment())
            }
        })

        // Each change that leaves more than three characters sends its own request. Typing "ABCDE"
        // sends one for "ABCD" and another for "ABCDE", and every request starts again from page
        // 0.
        textChangeListener = object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, count: Int) {
                // Search only once more than three characters are typed; an empty field resets the list
                if (charSequence.length > 3) {
                    clearList()
                    initApiCall(searchKey = charSequence.toString())
                } else if (charSequence.isEmpty()) {
                    clearList()
                    initApiCall(searchKey = "")
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            override fun afterTextChanged(editable: Editable) {}
        }

        // A refresh reloads page 0 with an empty docNumber. This drops any search filter from
        // criteria even though the search field keeps its text.
        binding.sfr.setOnRefreshListener {
            initApiCall(true, "")
        }

        initRecyclerView()
        initClickListeners()
        initObservers()
        initApiCall(true, "")
    }

    override fun onResume() {
        super.onResume()
        // The watcher is attached only between onResume and onPause, so text changes outside that
        // window send no request.
        binding.etSearch.addTextChangedListener(textChangeListener)
    }

    override fun onPause() {
        super.onPause()
        binding.etSearch.removeTextChangedListener(textChangeListener)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_add -> {
                // Clears the accounts list and the supplier, customer and bank selections held in
                // shared state, so a new voucher does not inherit the last one's choices.
                AppConstants.accountsAdded.clear()
                PreferenceManager.getInstance()!!.clearSelectedSupplier()
                PreferenceManager.getInstance()!!.clearSelectedCustomer()
                PreferenceManager.getInstance()!!.clearSelectedBank()
                FragmentUtils.replaceFragment(activity, CreateVoucherOneFragment(fromPage))
            }
        }
    }

    override fun onDocumentClick(document: FinanceListItem) {
        FragmentUtils.replaceFragment(activity, ViewVoucherFragment(fromPage, document.id))
    }

    private fun initRecyclerView() {
        dataAdapter = FinanceListAdapter(dataList, this, isNameAvailable)
        binding.rvItems.adapter = dataAdapter

        binding.rvItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // canScrollVertically(1) is false once the list is at its bottom. Requiring the
                // IDLE state makes the request fire when scrolling stops rather than on every
                // scroll event.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!isLastPage && !isLoading) {
                        // The page number goes up before the request. criteria keeps the filter
                        // of the current query, so later pages match the list already shown.
                        isLoading = true
                        page++
                        viewModel.mProgress.postValue("show")
                        viewModel.getList(page, criteria, specName)
                    }
                }
            }
        })
    }

    private fun initClickListeners() {
        binding.tvAdd.setOnClickListener(this)
    }

    private fun initObservers() {
        // These UI observers act only while the view is at least STARTED, so they do not touch the
        // activity or the bindings from a stopped screen.
        viewModel.mSwipeRefresh.observe(viewLifecycleOwner) { s: String ->
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) CommonFunctions.toggleSwipeRefresh(
                s, binding.sfr
            )
        }
        viewModel.mProgress.observe(viewLifecycleOwner) { s: String ->
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) CommonFunctions.toggleProgress(
                s,
                activity
            )
        }
        viewModel.mError.observe(viewLifecycleOwner) { s: String? ->
            isLoading = false
            if (viewLifecycleOwner.lifecycle.currentState === Lifecycle.State.RESUMED) CommonFunctions.showToast(
                activity,
                s
            )
        }
        viewModel.mServerError.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState === Lifecycle.State.RESUMED) CommonFunctions.loadPinActivity(
                activity
            )
        }
        viewModel.mList.observe(viewLifecycleOwner) { response: ListPageResponse ->
            isLoading = false
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                // page 0 marks the first page of a fresh query. Search has already cleared the
                // list, but refresh has not, so refresh relies on this clear.
                if (page == 0) clearList()

                // The "no data" label is shown only when the first page comes back empty. An empty
                // later page simply adds nothing.
                if (page == 0 && response.data.content.isEmpty()) {
                    binding.tvNoData.visibility = View.VISIBLE
                } else {
                    binding.tvNoData.visibility = View.GONE
                }
                isLastPage = response.data.last
                // The size is read before appending, so the inserted range covers exactly the new
                // rows. With 20 rows shown and 10 arriving, rows 20 to 29 are reported.
                val index = dataList.size
                if (response.data.content.isNotEmpty()) {
                    // The content is serialized with Gson and parsed back, which turns the
                    // response's content into FinanceListItem objects.
                    val contentObject = CommonFunctions.convertToCustomClassArray(
                        Gson().toJson(response.data.content),
                        FinanceListItem::class.java
                    )
                    dataList.addAll(contentObject)
                }
                dataAdapter.notifyItemRangeInserted(index, response.data.content.size)
            }
        }
    }

    private fun initApiCall(showProgress: Boolean? = false, searchKey: String) {
        // Only page is reset here, not isLastPage. isLastPage is updated from the response of this
        // request.
        page = 0
        criteria["docNumber"] = searchKey
        if (showProgress == true) viewModel.mProgress.postValue("show")
        viewModel.getList(page, criteria, specName)
    }

    private fun clearList() {
        val dataSize = dataList.size
        dataList.clear()
        // The size is captured before clear() so that the removed range matches the rows the
        // adapter was showing.
        dataAdapter.notifyItemRangeRemoved(0, dataSize)
    }
}
