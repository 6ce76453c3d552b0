/*
 * Shows a searchable, paged list of banks fetched through FinanceViewModel and hands the chosen
 * bank to a new CreateVoucherOneFragment. The first load, search text and pull-to-refresh all go
 * through initApiCall, which resets to page 0. Scrolling to the bottom requests the next page
 * directly with the same criteria. Results arrive in the mList observer, which replaces the list
 * on page 0 and appends otherwise, while isLoading and isLastPage decide whether another scroll
 * load may start.
 */
package com.dorlelio.finnzer.ui.view.fragment.finance

import android.annotation.SuppressLint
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
import com.dorlelio.finnzer.data.model.response.Bank
import com.dorlelio.finnzer.databinding.FragmentItemAvailabilityListBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.view.adapter.BankAdapter
import com.dorlelio.finnzer.ui.viewmodel.fragment.FinanceViewModel
import com.dorlelio.finnzer.util.AppConstants
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.FragmentUtils
import com.dorlelio.finnzer.util.PreferenceManager
import com.dorlelio.finnzer.util.listener.FinanceClickListener
import com.google.gson.Gson

class BankListFragment(fromPage: String = "") : Fragment(), FinanceClickListener.BankClickListener {
    /**
     * Passed unchanged to every CreateVoucherOneFragment this screen opens. A fragment rebuilt by
     * the system gets the default empty value, so onCreate restores it from saved state.
     */
    private var fromPage = fromPage
    private lateinit var binding: FragmentItemAvailabilityListBinding
    private val viewModel by viewModels<FinanceViewModel>()

    private lateinit var dataAdapter: BankAdapter
    /**
     * The same list instance is handed to BankAdapter, so it is changed in place and the adapter
     * is told about each changed range.
     */
    private var dataList = mutableListOf<Bank>()

    /**
     * isLoading blocks repeated scroll loads until mList or mError answers. page is the index of
     * the last page requested, and 0 means a fresh query.
     */
    private var isLastPage = false
    private var isLoading = false
    private var page = 0
    /**
     * Sent with every request. orgId is set once, and bankName is overwritten by each initApiCall.
     */
    private val criteria = HashMap<String, String>()
    private var specName = ""

    private lateinit var homeActivity: HomeActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { fromPage = it.getString("fromPage")!! }

        // The cast requires a HomeActivity host. It runs here so homeActivity is set before
        // onViewCreated uses it.
        homeActivity = activity as HomeActivity

        criteria["orgId"] = PreferenceManager.getInstance()!!.orgId!!
        specName = AppConstants.SpecName.BANK.code

        // The first request is made before the view exists. The mList observer added in
        // onViewCreated receives the latest value once it becomes active.
        initApiCall(true, "")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("fromPage", fromPage)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentItemAvailabilityListBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        homeActivity.updateTopBarItems(view, getString(R.string.tv_bank))

        // Tied to viewLifecycleOwner so it is removed with the view. Back always opens
        // CreateVoucherOneFragment without a bank argument.
        homeActivity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    FragmentUtils.replaceFragment(homeActivity, CreateVoucherOneFragment(fromPage))
                }
            })

        binding.etSearch.hint = getString(R.string.hint_bank_search)
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                when {
                    // A search starts only from four characters. For example, typing "HDF" sends
                    // nothing, and "HDFC" reloads page 0 with bankName "HDFC". Lengths one to
                    // three leave the list as it is.
                    s.isNotEmpty() && s.length > 3 -> {
                        clearList()

                        initApiCall(false, s.toString())
                    }

                    // Clearing the field reloads the unfiltered list without the progress
                    // indicator.
                    s.isEmpty() -> {
                        clearList()
                        initApiCall(false, "")
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        binding.sfr.setOnRefreshListener {
            // Refresh reloads page 0 with an empty bankName, whatever is typed in the search
            // field.
            initApiCall(true, "")
        }

        initRecyclerView()

        initObservers()
    }

    override fun onBankClick(bank: Bank) {
        // The bank goes in the arguments under "bank" as a Serializable.
        val fragment = CreateVoucherOneFragment(fromPage)

        val bundle = Bundle()
        bundle.putSerializable("bank", bank)

        fragment.arguments = bundle

        FragmentUtils.replaceFragment(homeActivity, fragment)
    }

    private fun initRecyclerView() {
        dataAdapter = BankAdapter(dataList, this)
        binding.rvItems.adapter = dataAdapter

        binding.rvItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Load the next page once the list has been scrolled to the bottom
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE && !isLastPage && !isLoading) {
                    // The page is advanced before the request. criteria keeps the bankName of the
                    // current query so later pages keep the same filter.
                    isLoading = true
                    page++
                    viewModel.mProgress.postValue("show")
                    viewModel.getList(page, criteria, specName)
                }
            }
        })
    }

    private fun initObservers() {
        viewModel.mList.observe(viewLifecycleOwner) {
            // Cleared before the lifecycle check, so a result that arrives while stopped still
            // allows later scroll loads.
            isLoading = false
            // Emissions are delivered while the view is at least started, and each one is shown.
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                // A page 0 answer replaces the rows and later pages append. For example, 10 rows
                // from page 0 followed by 10 from page 1 fill positions 10 to 19.
                if (page == 0)
                    clearList()

                binding.tvNoData.visibility =
                    if (page == 0 && it.data.content.isEmpty()) View.VISIBLE else View.GONE

                // Once the response marks the page as last, the scroll listener stops requesting
                // more.
                isLastPage = it.data.last

                val initialPosition = dataList.size
                if (it.data.content.isNotEmpty()) {
                    // The JSON round trip turns the response content into Bank objects for the
                    // adapter.
                    val gsonString = Gson().toJson(it.data.content)
                    val list = CommonFunctions.convertToCustomClassArray(gsonString, Bank::class.java)

                    dataList.addAll(list)
                }

                // initialPosition is taken before addAll, so the inserted range starts at the old
                // end. Empty content notifies a range of zero.
                dataAdapter.notifyItemRangeInserted(initialPosition, it.data.content.size)
            }
        }

        viewModel.mSwipeRefresh.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                CommonFunctions.toggleSwipeRefresh(it, binding.sfr)
            }
        }

        viewModel.mProgress.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                CommonFunctions.toggleProgress(it, homeActivity)
            }
        }

        viewModel.mError.observe(viewLifecycleOwner) {
            // Resetting isLoading lets a later scroll retry. The toast shows only while resumed.
            isLoading = false
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                CommonFunctions.showToast(homeActivity, it)
            }
        }

        viewModel.mServerError.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // On a server error the pin screen is opened, but only while the view is resumed.
                CommonFunctions.loadPinActivity(homeActivity)
            }
        }
    }

    /**
     * Every fresh query restarts at page 0 and overwrites bankName. Scroll paging calls getList
     * directly, so it keeps the current filter.
     */
    private fun initApiCall(showProgress: Boolean = false, searchKey: String) {
        page = 0
        criteria["bankName"] = searchKey

        if (showProgress) viewModel.mProgress.postValue("show")

        viewModel.getList(page, criteria, specName)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun clearList() {
        // The size is read before clearing so the removal notice covers the old rows. An empty
        // list gives a zero-length range.
        val size = dataList.size
        dataList.clear()
        dataAdapter.notifyItemRangeRemoved(0, size)
    }
}
