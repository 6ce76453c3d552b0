package com.dorlelio.finnzer.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.data.model.response.NotificationContent
import com.dorlelio.finnzer.databinding.FragmentCollectionsListBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.view.adapter.NotificationAdapter
import com.dorlelio.finnzer.ui.viewmodel.fragment.NotificationsFragmentViewModel
import com.dorlelio.finnzer.util.AppConstants
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.PreferenceManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * The user's notifications, newest first, 20 a page; the next page loads at the end of the list.
 * The unread ones of each page are marked read once shown, which clears the top bar's dot. Opened
 * with the back stack, so back returns to the screen it was opened from. Its layout is the plain
 * list of fragment_collections_list.
 */
class NotificationsFragment : Fragment() {

    private val viewModel: NotificationsFragmentViewModel by viewModels()
    private lateinit var binding: FragmentCollectionsListBinding
    private lateinit var homeActivity: HomeActivity
    private val dataList = mutableListOf<NotificationContent>()
    private lateinit var dataAdapter: NotificationAdapter
    private var page = 0
    private var isLastPage = false
    private var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeActivity = activity as HomeActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCollectionsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homeActivity.updateTopBarItems(view, getString(R.string.tv_notifications))
        // The bell of the shared top bar would only open this screen again.
        homeActivity.homeBinding.incTopBar.rlActions.visibility = View.GONE
        initRecyclerView()
        initObservers()
        page = 0
        viewModel.getNotificationList(page)
    }

    private fun initRecyclerView() {
        dataList.clear()
        dataAdapter = NotificationAdapter(dataList)
        binding.rvCollections.adapter = dataAdapter
        binding.rvCollections.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE && !isLastPage && !isLoading) {
                    isLoading = true
                    page++
                    viewModel.getNotificationList(page)
                }
            }
        })
    }

    private fun initObservers() {
        viewModel.mProgress.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                CommonFunctions.toggleProgress(it, homeActivity)
            }
        }
        viewModel.merror.observe(viewLifecycleOwner) {
            isLoading = false
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                CommonFunctions.showToast(homeActivity, it)
            }
        }
        viewModel.mNotificationList.observe(viewLifecycleOwner) {
            isLoading = false
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                isLastPage = it.last
                val listSize = dataList.size
                dataList.addAll(it.content)
                dataAdapter.notifyItemRangeInserted(listSize, it.content.size)
                val unread = it.content.filter { notification -> !notification.isRead }
                if (unread.isNotEmpty()) {
                    val ids = JsonArray()
                    unread.forEach { notification -> ids.add(notification.notificationId) }
                    viewModel.readNotification(JsonObject().apply { add("notificationIds", ids) })
                }
            }
        }
        viewModel.mNotificationRead.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED &&
                it.errorCode == AppConstants.ResponseCodes.SUCCESS.code
            ) {
                PreferenceManager.getInstance()!!.notificationCount = "0"
                homeActivity.homeBinding.incTopBar.notificationIndicator.visibility = View.INVISIBLE
            }
        }
    }
}
