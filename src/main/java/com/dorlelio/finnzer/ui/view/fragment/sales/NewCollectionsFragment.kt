/*
 * Shows a list of collection receipts inside HomeActivity, loading them through SalesViewModel
 * when the view is created and on each swipe-to-refresh. Results come back through LiveData
 * observers, which empty and refill a list that the adapter shares, then report the removed and
 * inserted ranges to it. Tapping an item replaces this screen with a list for the clicked value,
 * and back goes to the report screen. Progress, errors and server errors are routed to
 * CommonFunctions helpers.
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
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.data.model.response.ReceiptValue
import com.dorlelio.finnzer.databinding.FragmentCollectionsBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.view.adapter.sales.NewCollectionAdapter
import com.dorlelio.finnzer.ui.viewmodel.fragment.SalesViewModel
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.FragmentUtils
import com.dorlelio.finnzer.util.listener.SalesClickListener

class NewCollectionsFragment : Fragment(), SalesClickListener.CollectionClickListener {

    private lateinit var binding: FragmentCollectionsBinding
    private lateinit var homeActivity: HomeActivity
    private val viewModel: SalesViewModel by viewModels()
    private lateinit var dataAdapter: NewCollectionAdapter
    /**
     * The adapter holds this same list, so every change to it must be followed by a matching
     * notify call.
     */
    private val dataList: MutableList<ReceiptValue> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Casts the host activity; any other host throws ClassCastException. onViewCreated and the
        // observers rely on it being set here.
        homeActivity = activity as HomeActivity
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
        homeActivity.updateTopBarItems(view, getString(R.string.tv_collections))
        // Tied to viewLifecycleOwner, so the callback is removed with the view. Back replaces this
        // screen with ReportFragment.
        homeActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    FragmentUtils.replaceFragment(homeActivity, ReportFragment())
                }
            })
        binding.sfr.setOnRefreshListener { viewModel.getCollections() }
        initRecyclerView()
        initObservers()
        viewModel.getCollections()
    }

    override fun onCollectionClick(data: String) {
        // The clicked string is handed to the next screen through its constructor.
        FragmentUtils.replaceFragment(homeActivity, NewCollectionsListFragment(data))
    }

    private fun initRecyclerView() {
        dataAdapter = NewCollectionAdapter(this, dataList)
        binding.rvCollections.adapter = dataAdapter
    }

    private fun initObservers() {
        viewModel.mSubmit.observe(viewLifecycleOwner) { response ->
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                clearList()
                // A null receiptValue leaves the list cleared and the visibility of the views
                // unchanged.
                response.receiptValue?.apply {
                    when {
                        this.isNotEmpty() -> {
                            dataList.addAll(this as List<ReceiptValue>)
                            // After clearList the list starts empty, so a response of 5 receipts
                            // reports insertion at positions 0 to 4.
                            dataAdapter.notifyItemRangeInserted(0, dataList.size)
                            binding.tvNoData.visibility = View.GONE
                            binding.rvCollections.visibility = View.VISIBLE
                        }
                        else -> {
                            binding.tvNoData.visibility = View.VISIBLE
                            binding.rvCollections.visibility = View.GONE
                        }
                    }
                }
            }
        }
        viewModel.mSwipeRefresh.observe(viewLifecycleOwner) { value ->
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                CommonFunctions.toggleSwipeRefresh(value, binding.sfr)
            }
        }
        viewModel.mProgress.observe(viewLifecycleOwner) { value ->
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                CommonFunctions.toggleProgress(value, homeActivity)
            }
        }
        viewModel.mError.observe(viewLifecycleOwner) { value ->
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                CommonFunctions.showToast(homeActivity, value)
            }
        }
        viewModel.mServerError.observe(viewLifecycleOwner) { value ->
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // A server error opens the PIN screen instead of showing a message.
                CommonFunctions.loadPinActivity(homeActivity)
            }
        }
    }

    private fun clearList() {
        // The size is read before clear(), which would make it 0. For example, 5 old items are
        // reported as removed from positions 0 to 4.
        val size = dataList.size
        dataList.clear()
        dataAdapter.notifyItemRangeRemoved(0, size)
    }

}
