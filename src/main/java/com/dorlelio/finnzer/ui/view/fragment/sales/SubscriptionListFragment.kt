/*
 * Shows a searchable, paged list of subscriptions and opens a details screen when one is tapped.
 * initApiCall starts a fresh load by resetting the page and storing the search key.
 * getSubscriptionList then builds a JSON query and hands it to SalesViewModel. Results come back
 * through the mList observer, which appends to dataList, the same list the adapter draws from. The
 * scroll listener asks for the next page with the stored key. The fields page, isLoading,
 * isLastPage and currentSearchKey are shared by all these paths, and the search watcher is
 * attached only between onResume and onPause.
 */
package com.dorlelio.finnzer.ui.view.fragment.sales

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.data.model.response.Content
import com.dorlelio.finnzer.databinding.FragmentSubscriptionBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.view.adapter.sales.NewSubscriptionAdapter
import com.dorlelio.finnzer.ui.viewmodel.fragment.SalesViewModel
import com.dorlelio.finnzer.util.AppConstants
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.FragmentUtils
import com.dorlelio.finnzer.util.listener.SalesClickListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlin.random.Random

/**
 * Acts as the adapter's click listener, so taps on a row arrive in onSubscriptionClick.
 */
class SubscriptionListFragment : Fragment(), SalesClickListener.SubscriptionClickListener {

    private lateinit var binding: FragmentSubscriptionBinding
    private lateinit var homeActivity: HomeActivity
    private val viewModel: SalesViewModel by viewModels()
    private lateinit var dataAdapter: NewSubscriptionAdapter
    /**
     * This exact list instance is passed to the adapter, so every change to it must be followed by
     * a matching notify call.
     */
    private val dataList: MutableList<Content> = mutableListOf()
    /**
     * Copied from the server's last flag after each page arrives; once true, scrolling to the
     * bottom requests nothing more.
     */
    private var isLastPage: Boolean = false
    /**
     * Zero-based page index; the mList observer treats page 0 as a fresh load that replaces the
     * list.
     */
    private var page = 0
    private var currentSearchKey = ""
    /**
     * Set when a request starts and cleared when either a list or an error arrives, so the scroll
     * listener never starts a second request while one is pending.
     */
    private var isLoading = false

    private lateinit var textChangeListener: TextWatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Casts the host directly, so hosting this fragment in any other activity throws a
        // ClassCastException.
        homeActivity = activity as HomeActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSubscriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = getString(R.string.tv_subscription)
        homeActivity.updateTopBarItems(view, title)

        // Back press returns to the sales screen
        homeActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                FragmentUtils.replaceFragment(homeActivity, SalesFragment())
            }
        })

        textChangeListener = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // No action needed before text changes
            }

            // Typing "abcd" (4 chars) clears the list and searches; lengths 1 to 3 do nothing;
            // deleting all text reloads the unfiltered list.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.length > 3) {  // Trigger search only after more than 3 characters
                    clearList()
                    initApiCall(searchKey = s.toString())
                } else if (s.isEmpty()) {  // Load full list when search is cleared
                    clearList()
                    initApiCall(searchKey = "")
                }
            }

            override fun afterTextChanged(s: Editable) {
                // No action needed after text changes
            }
        }

        // Swipe to refresh
        binding.sfr.setOnRefreshListener {
            // Refresh always reloads from page 0 with an empty search key.
            initApiCall(true,"")
        }

        initRecyclerView()
        initObservers()
        initApiCall(true,"")

    }

    override fun onResume() {
        super.onResume()
        // Pairing this with the removal in onPause means text changes made while the fragment is
        // not resumed start no searches.
        binding.etSearch.addTextChangedListener(textChangeListener)
    }

    override fun onPause() {
        super.onPause()
        binding.etSearch.removeTextChangedListener(textChangeListener)
    }

    override fun onSubscriptionClick(subscription: Content) {
        FragmentUtils.replaceFragment(homeActivity, NewSubscriptionDetailsFragment(subscription.id))
    }

    private fun initRecyclerView() {
        dataAdapter = NewSubscriptionAdapter(
            this,
            dataList
        )
        binding.rvSubscription.adapter = dataAdapter
        binding.rvSubscription.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Fires only when the list cannot scroll further down, scrolling has settled, more
                // pages exist and no request is pending.
                if (!recyclerView.canScrollVertically(1) && newState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !isLastPage && !isLoading) {
                    isLoading = true
                    // Incremented before the request so getSubscriptionList sends the next page
                    // index.
                    page += 1
                    viewModel.mProgress.postValue("show")
                    // Later pages reuse the search key of the last fresh load from initApiCall.
                    getSubscriptionList(currentSearchKey)
                }
            }
        })
    }

    private fun initObservers() {
        viewModel.mSwipeRefresh.observe(viewLifecycleOwner) {
            // Values are handled once the view is started, including those redelivered on start.
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                CommonFunctions.toggleSwipeRefresh(it, binding.sfr)
            }
        }
        viewModel.mProgress.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                CommonFunctions.toggleProgress(it,homeActivity)
            }
        }
        viewModel.mError.observe(viewLifecycleOwner) {
            isLoading = false
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                CommonFunctions.showToast(homeActivity, it)
            }
        }
        viewModel.mServerError.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                CommonFunctions.loadPinActivity(homeActivity)
            }
        }
        viewModel.mList.observe(viewLifecycleOwner) {
            isLoading = false
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                // Clearing here as well as in the text watcher ensures a page-0 response replaces
                // the rows instead of appending to them.
                if (page == 0) {
                    clearList()
                }
                if (page == 0 && it.content.isEmpty()) {
                    binding.tvNoData.visibility = View.VISIBLE
                    binding.rvSubscription.visibility = View.GONE
                } else {
                    binding.tvNoData.visibility = View.GONE
                    binding.rvSubscription.visibility = View.VISIBLE
                }
                // Example: page 0 brings 10 items into an empty list, so rows 0 to 9 are inserted;
                // page 1 brings 10 more, inserted starting at index 10.
                isLastPage = it.last
                val lastIndex = dataList.size
                if (it.content.isNotEmpty()) {
                    // Round-trips the content through JSON to get a typed List<Content>.
                    val json = Gson().toJson(it.content)
                    val arrayOfType: List<Content> =
                        CommonFunctions.convertToCustomClassArray(json, Content::class.java)
                    dataList.addAll(arrayOfType)
                }
                // Uses the response size, so an empty page notifies a zero-length range.
                dataAdapter.notifyItemRangeInserted(lastIndex, it.content.size)
            }
        }
    }

    private fun getSubscriptionList(searchKey: String) {
        // Newest first: by creation time, then by document date for ties.
        val sort: MutableList<String> = mutableListOf()
        sort.add("o.createdDatetime DESC")
        sort.add("o.docDate DESC")
        val filters = HashMap<String, String>()
        // The search key filters on customer name only; the other filters are sent as empty
        // strings.
        filters["customer_name"] = searchKey
        filters["docNumber"] = ""
        filters["subscription_status"] = ""
        filters["entityStatus|enum"] = "com.erp.core.domain.base.EntityStatusEnum.ACTIVE"

        val jsonObject = JsonObject()
        // Filters and sort order are serialized as a JSON object and a JSON array respectively,
        // then nested in the request body.
        jsonObject.add("criteria", JsonParser().parse(Gson().toJson(filters)))
        jsonObject.addProperty("specName", AppConstants.SpecName.SUBSCRIPTION.code)
        jsonObject.add("orderBy", JsonParser().parse(Gson().toJson(sort)))
        // Built from a random digit from 0 to 9, a dot, and the length of the serialized filters,
        // e.g. digit 7 and a length of 150 give "7.150".
        val timeStamp = (0 until 10).random(Random).toString() + "." + Gson().toJson(filters).length
        viewModel.getSubList(page, jsonObject, timeStamp)
    }

    /**
     * Every fresh load goes through here, so the page and search key are reset together before the
     * request.
     */
    private fun initApiCall(showProgress: Boolean? = false, searchKey: String) {
        page = 0
        currentSearchKey = searchKey
        // Blocks the scroll listener from requesting page 1 while page 0 is still loading.
        isLoading = true
        if (showProgress == true) {
            viewModel.mProgress.postValue("show")
        }
        getSubscriptionList(searchKey)
    }

    private fun clearList() {
        // The size is captured before clearing so that the removal notice covers every old row.
        val deletedIndex = dataList.size
        dataList.clear()
        dataAdapter.notifyItemRangeRemoved(0,deletedIndex)
    }
}
