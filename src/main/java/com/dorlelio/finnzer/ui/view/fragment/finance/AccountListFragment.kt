/*
 * Shows a searchable, paged list of accounts and hands the tapped account either back to the
 * caller or on into the voucher flow. Requests go through initApiCall, which resets page to 0 and
 * writes the search text into criteria, and through the scroll listener, which asks for the next
 * page with the same criteria. The mList observer treats page 0 as a fresh result and clears the
 * rows, while a later page is appended. A non-empty fromPage selects the voucher flow for both the
 * back button and item taps.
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
import androidx.recyclerview.widget.RecyclerView
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.data.model.response.Account
import com.dorlelio.finnzer.databinding.FragmentItemAvailabilityListBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.view.adapter.AccountListAdapter
import com.dorlelio.finnzer.ui.viewmodel.fragment.FinanceViewModel
import com.dorlelio.finnzer.util.AppConstants
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.FragmentUtils
import com.dorlelio.finnzer.util.PreferenceManager
import com.dorlelio.finnzer.util.listener.FinanceClickListener
import com.google.gson.Gson

class AccountListFragment(
    fromPage: String? = null,
    private val mListener: FinanceClickListener.AccountClickListener? = null
) : Fragment(), FinanceClickListener.AccountClickListener {
    /**
     * An empty string means no voucher flow; the value is saved in onSaveInstanceState and read
     * back in onCreate so the mode survives recreation.
     */
    private var fromPage = fromPage.orEmpty()
    private lateinit var binding: FragmentItemAvailabilityListBinding
    private lateinit var activity: HomeActivity
    /**
     * The view model is scoped to this fragment, so its paging results belong to this screen
     * alone.
     */
    private val viewModel: FinanceViewModel by viewModels()
    private var isLastPage = false
    private var isLoading = false
    private var page = 0
    private val criteria = HashMap<String, String>()
    private var specName = ""
    private var clickListener: FinanceClickListener.AccountClickListener? = null
    private lateinit var dataAdapter: AccountListAdapter
    private val dataList = mutableListOf<Account>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { fromPage = it.getString("fromPage")!! }
        // The cast requires the host to be HomeActivity; any other host throws ClassCastException.
        activity = getActivity() as HomeActivity

        // orgId is set once and stays in every later query, since initApiCall overwrites only
        // accountCode and accountName.
        criteria["orgId"] = PreferenceManager.instance!!.orgId!!

        specName = AppConstants.SpecName.ACCOUNT.code

        // The first request starts before the view exists; its result is handled by the observers
        // that onViewCreated attaches.
        initApiCall(showProgress = true, searchKey = "")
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
        binding = FragmentItemAvailabilityListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(activity) {
            updateTopBarItems(view, getString(R.string.tv_accounts))

            // The callback is tied to the view lifecycle, so it is removed when the view is
            // destroyed.
            onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // In the voucher flow, back returns to the first voucher step with the
                        // same fromPage instead of popping the stack.
                        if (!fromPage.isNullOrEmpty()) {
                            FragmentUtils.replaceFragment(
                                this@with,
                                CreateVoucherOneFragment(fromPage)
                            )
                        } else {
                            supportFragmentManager.popBackStack()
                        }

                    }
                })
        }

        binding.etSearch.hint = getString(R.string.hint_account_search)
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Search only after more than three characters; an emptied field reloads the full list
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Text of one to three characters starts no request and leaves the current rows as
                // they are.
                if (s.length > 3) {
                    clearList()
                    initApiCall(searchKey = s.toString())
                } else if (s.isEmpty()) {
                    clearList()
                    initApiCall(searchKey = "")
                }
            }
        })

        // Pull to refresh always reloads page 0 with an empty search, whatever the field holds.
        binding.sfr.setOnRefreshListener {
            initApiCall(showProgress = true, searchKey = "")
        }

        initRecyclerView()
        initClickListeners()
        initObservers()
    }

    /**
     * With no fromPage, the account goes to the listener given in the constructor; otherwise it is
     * added to the shared accountsAdded list.
     */
    override fun onAccountClick(account: Account) {
        if (fromPage.isNullOrEmpty()) {
            clickListener!!.onAccountClick(account)
            activity.supportFragmentManager.popBackStack()
        } else {
            // Inserting at index size appends the account to the end of the list.
            AppConstants.accountsAdded.add(index = AppConstants.accountsAdded.size, element = account)

            val fragment = CreateVoucherTwoFragment(fromPage)
            // This fragment's own arguments are handed on unchanged to the next voucher step.
            fragment.arguments = arguments
            FragmentUtils.replaceFragment(activity, fragment)
        }
    }

    private fun initRecyclerView() {
        dataAdapter = AccountListAdapter(dataList, this)
        binding.rvItems.adapter = dataAdapter
        binding.rvItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Load the next page once the list is scrolled to the bottom
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE && !isLastPage && !isLoading) {
                    // The page number is advanced before the request. criteria keeps the filter of
                    // the current query so the next page keeps the same filter.
                    isLoading = true
                    ++page
                    viewModel.mProgress.postValue("show")
                    viewModel.getList(page, criteria, specName)
                }
            }
        })
    }

    private fun initClickListeners() {
        // clickListener is only a copy of the constructor listener, and onAccountClick relies on
        // it being set here.
        clickListener = mListener
    }

    private fun initObservers() {
        viewModel.mList.observe(viewLifecycleOwner) {
            // The flag is reset before the lifecycle check, so paging can resume even when this
            // result is not shown.
            isLoading = false
            // Results are applied once the view is at least started.
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                // Page 0 means a new query or refresh, so older rows are replaced instead of being
                // appended to.
                if (page == 0) {
                    clearList()
                }

                // The no-data text appears only when the first page is empty; an empty later page
                // keeps the existing rows visible.
                if (page == 0 && it.data.content.isEmpty()) {
                    binding.tvNoData.visibility = View.VISIBLE
                } else {
                    binding.tvNoData.visibility = View.GONE
                }

                // Once the server marks the last page, the scroll listener stops asking for more.
                isLastPage = it.data.last

                // The old size is captured before adding, so the insert notice starts at the old
                // end; if page 0 gave 20 rows, page 1 rows start at position 20.
                val pos = dataList.size
                if (it.data.content.isNotEmpty()) {
                    // The content is serialized to JSON and read back as Account objects before
                    // being added.
                    val userListAsString = Gson().toJson(it.data.content)
                    val userList =
                        CommonFunctions.convertToCustomClassArray(
                            userListAsString,
                            Account::class.java
                        )

                    dataList.addAll(userList)
                }
                // When content is empty, the range has zero items and nothing changes on screen.
                dataAdapter.notifyItemRangeInserted(pos, it.data.content.size)
            }
        }

        viewModel.mSwipeRefresh.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                CommonFunctions.toggleSwipeRefresh(it, binding.sfr)
            }
        }

        viewModel.mProgress.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                CommonFunctions.toggleProgress(it, activity)
            }
        }

        viewModel.mError.observe(viewLifecycleOwner) {
            // Like mList, the error observer resets isLoading so that a failed page can be
            // requested again.
            isLoading = false
            // Errors and server errors act only while the view is resumed, which is stricter than
            // the started check above.
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                CommonFunctions.showToast(activity, it)
            }
        }

        viewModel.mServerError.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                CommonFunctions.loadPinActivity(activity)
            }
        }
    }

    private fun initApiCall(showProgress: Boolean? = false, searchKey: String) {
        // Resetting page to 0 makes the mList observer treat the response as a first page and
        // clear the old rows.
        page = 0
        // accountCode is always sent empty, so the search matches by accountName only.
        criteria["accountCode"] = ""
        criteria["accountName"] = searchKey

        if (showProgress == true) viewModel.mProgress.postValue("show")

        viewModel.getList(page, criteria, specName)
    }

    private fun clearList() {
        // The size is read before clearing so that the removal notice covers every old row.
        val size = dataList.size
        dataList.clear()
        dataAdapter.notifyItemRangeRemoved(0, size)
    }
}
