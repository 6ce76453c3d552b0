/*
 * Shows a paged list of receipts for one organisation and one receipt date, using the date string
 * held in data as a filter. Each request sends the current page number and the criteria map
 * through SalesViewModel.getSalesList. The reply arrives on mList, and the observer there appends
 * it to dataList, the same list the adapter draws from. Page 0 replaces the list, while scrolling
 * to the bottom asks for the next page. isLoading and isLastPage gate those scroll requests. Back
 * returns to NewCollectionsFragment, and tapping a row opens NewViewDocumentFragment.
 */
package com.dorlelio.finnzer.ui.view.fragment.sales

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.data.model.response.ReceiptResppnseValue
import com.dorlelio.finnzer.databinding.FragmentCollectionsBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.view.adapter.sales.NewCollectionListAdapter
import com.dorlelio.finnzer.ui.viewmodel.fragment.SalesViewModel
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.FragmentUtils
import com.dorlelio.finnzer.util.PreferenceManager
import com.dorlelio.finnzer.util.listener.SalesClickListener
import com.google.gson.Gson

class NewCollectionsListFragment(data: String = "") : Fragment(),
    SalesClickListener.CollectionClickListener {
    /**
     * Kept as a var so onCreate can replace it with the saved value, because a recreated fragment
     * is built with the default argument.
     */
    private var data = data

    private val viewModel: SalesViewModel by viewModels()

    private lateinit var activity: HomeActivity
    private lateinit var binding: FragmentCollectionsBinding

    private lateinit var dataAdapter: NewCollectionListAdapter

    /**
     * Zero-based page index, sent as is to getSalesList.
     */
    private var page: Int = 0
    /**
     * Copied from the reply's last flag, and it stops further scroll requests.
     */
    private var isLastPage: Boolean = false
    /**
     * Set when a scroll request starts and cleared by a list, server-error or error reply, so one
     * bottom-of-list stop cannot fire two requests.
     */
    private var isLoading: Boolean = false

    /**
     * The adapter holds this same instance, so each change here needs the matching notify call.
     */
    private val dataList: MutableList<ReceiptResppnseValue> = mutableListOf()

    private val criteria = HashMap<String, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved date wins over the constructor value.
        savedInstanceState?.let { data = it.getString("data")!! }

        // The host must be a HomeActivity, or this cast throws.
        activity = getActivity() as HomeActivity

        criteria["orgId|uuid"] = PreferenceManager.getInstance()!!.orgId!!
        // Set only here, so the filter keeps the date the fragment was created with.
        criteria["receiptDate"] = data
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("data", data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCollectionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity.updateTopBarItems(
            view,
            getString(R.string.tv_collections)
        )

        // Tied to the view lifecycle, so the callback is removed with the view and does not pile
        // up on each return.
        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    FragmentUtils.replaceFragment(activity, NewCollectionsFragment())
                }
            })

        binding.sfr.setOnRefreshListener {
            // Resetting to page 0 makes the list observer clear the old rows before adding new
            // ones.
            page = 0
            isLastPage = false
            initApiCall()
        }

        initRecyclerView()
        initObservers()
        initApiCall()
    }

    /**
     * Here data is the invoice id from the row. The date is passed on as this.data.
     */
    override fun onCollectionClick(data: String) {
        val bundle = Bundle()
        bundle.putString("invoiceId", data)
        FragmentUtils.replaceFragment(activity,
            NewViewDocumentFragment(this.data).apply {
                arguments = bundle
            })
    }

    private fun initRecyclerView() {
        dataAdapter = NewCollectionListAdapter(this, dataList)
        binding.rvCollections.adapter = dataAdapter

        binding.rvCollections.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Load the next page once the list has been scrolled to the bottom
                if (!recyclerView.canScrollVertically(1)
                    && newState == RecyclerView.SCROLL_STATE_IDLE && !isLastPage && !isLoading
                ) {
                    isLoading = true
                    // The page is raised before the call. For example, with page 0 shown, a stop
                    // at the bottom requests page 1 and its rows are appended.
                    page++
                    initApiCall()
                }
            }
        })
    }

    private fun initObservers() {
        viewModel.mProgress.observe(viewLifecycleOwner) {
            // The spinner follows every value from STARTED on, so a reply that came while the app
            // was away hides it on return.
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                CommonFunctions.toggleProgress(it, activity)
            }
        }

        viewModel.mList.observe(viewLifecycleOwner) {
            // Cleared before the state check, so paging is unblocked even when the reply is not
            // drawn.
            isLoading = false
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {

                if (page == 0) clearList()

                if (page == 0 && it.content.isEmpty()) {
                    binding.tvNoData.visibility = View.VISIBLE
                    binding.rvCollections.visibility = View.GONE
                } else {
                    binding.tvNoData.visibility = View.GONE
                    binding.rvCollections.visibility = View.VISIBLE
                }

                isLastPage = it.last
                // Insert position for the new rows. For example, 20 rows held plus a 10-item reply
                // gives notifyItemRangeInserted(20, 10).
                val lastSize = dataList.size

                if (it.content.isNotEmpty()) {
                    // Content is round-tripped through JSON to turn it into ReceiptResppnseValue
                    // objects.
                    val data = Gson().toJson(it.content)
                    val value = CommonFunctions.convertToCustomClassArray(
                        data,
                        ReceiptResppnseValue::class.java
                    )
                    dataList.addAll(value)
                }
                dataAdapter.notifyItemRangeInserted(lastSize, it.content.size)
            }
        }

        viewModel.mSwipeRefresh.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                CommonFunctions.toggleSwipeRefresh(it, binding.sfr)
            }
        }

        viewModel.mServerError.observe(viewLifecycleOwner) {
            isLoading = false
            // Acts only while RESUMED.
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                CommonFunctions.loadPinActivity(activity)
            }
        }

        viewModel.mError.observe(viewLifecycleOwner) {
            isLoading = false
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                CommonFunctions.showToast(activity, it)
            }
        }
    }

    private fun initApiCall() {
        // The spinner is shown before every request, including refresh and paging.
        viewModel.mProgress.postValue("show")
        viewModel.getSalesList(page, criteria, "transaction/receipt")
    }

    private fun clearList() {
        // The size is read before clearing so the removal notice covers every old row.
        val size = dataList.size
        dataList.clear()
        dataAdapter.notifyItemRangeRemoved(0, size)
    }

}
