/*
 * Shows the home screen inside HomeActivity: it hides the activity's top bar, greets the user, and
 * routes each tile or icon tap through one onClick to FragmentUtils.replaceFragment. When the
 * fragment is created it asks HomeFragmentViewModel for user details. When they arrive they are
 * saved to PreferenceManager, the greeting is refreshed, and notification-count and token requests
 * follow; the count later drives the notification dot. A back-press callback tied to the view's
 * lifecycle means the app exits only on two presses within two seconds. Each observer checks the
 * view's lifecycle state before acting: progress and details need STARTED, while errors, server
 * errors and counts need RESUMED.
 */
package com.dorlelio.finnzer.ui.view.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.data.model.response.UserDetailResponse
import com.dorlelio.finnzer.databinding.FragmentHomeBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.view.fragment.finance.FinanceFragment
import com.dorlelio.finnzer.ui.view.fragment.inventory.InventoryFragment
import com.dorlelio.finnzer.ui.view.fragment.procurement.ProcurementFragment
import com.dorlelio.finnzer.ui.view.fragment.sales.SalesFragment
import com.dorlelio.finnzer.ui.viewmodel.fragment.HomeFragmentViewModel
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.FragmentUtils
import com.dorlelio.finnzer.util.PreferenceManager

class HomeFragment : Fragment(), View.OnClickListener {

    private lateinit var homeActivity: HomeActivity
    private lateinit var binding: FragmentHomeBinding
    private val viewModel: HomeFragmentViewModel by viewModels()
    /**
     * Shared by the back callback and its delayed reset. True means a first press happened less
     * than 2000 ms ago.
     */
    private var doubleBackToExitPressedOnce = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment must be hosted by HomeActivity, or this cast throws when the fragment is
        // created.
        homeActivity = activity as HomeActivity
        // The request is made in onCreate, so it runs when the fragment instance is created, not
        // each time its view is rebuilt after returning from the back stack.
        viewModel.getUserDetails()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new binding is made for every view. Observers and listeners below are attached to it
        // in onViewCreated.
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homeActivity.homeBinding.incTopBar.rlTopBar.visibility = android.view.View.GONE

        // The callback is registered with viewLifecycleOwner, so the dispatcher drops it when this
        // view is destroyed and other screens keep their own back handling.
        homeActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // For example, a first press sets the flag and shows the toast. A second press 1.5
                // s later finishes the task's activities; a press after 2 s counts as a first
                // press again.
                if (doubleBackToExitPressedOnce) {
                    homeActivity.finishAffinity()  // Exit the app
                } else {
                    doubleBackToExitPressedOnce = true
                    CommonFunctions.showToast(homeActivity,"Tap again to exit")
                    Handler(Looper.getMainLooper()).postDelayed({
                        doubleBackToExitPressedOnce = false
                    }, 2000)
                }
            }
        })

        // If the instance or the stored name is null, the comparison with false fails and the
        // greeting is left as laid out. The same happens for an empty name.
        if (PreferenceManager.getInstance()?.name?.isEmpty() == false) {
            binding.tvName.text =
                String.format(getString(R.string.tv_name) + " %s!", PreferenceManager.getInstance()?.name)
        }

        initClickListeners()
        initObservers()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_notification -> {
                // Notification and scan screens pass true as a third argument. The other branches
                // call the two-argument form.
                FragmentUtils.replaceFragment(
                    homeActivity, NotificationsFragment(), true
                )
            }

            R.id.iv_scanPay -> {
                FragmentUtils.replaceFragment(
                    homeActivity, ScanQrFragment(), true
                )
            }

            R.id.ll_list -> {
                FragmentUtils.replaceFragment(
                    homeActivity, WorkListFragment()
                )
            }

            R.id.ll_reports -> {
                FragmentUtils.replaceFragment(
                    homeActivity, ReportsFragment()
                )
            }

            R.id.ll_sales -> {
                FragmentUtils.replaceFragment(
                    homeActivity, SalesFragment()
                )
            }

            R.id.ll_inventory -> {
                FragmentUtils.replaceFragment(
                    homeActivity, InventoryFragment()
                )
            }
            R.id.ll_finance ->{
                FragmentUtils.replaceFragment(
                    homeActivity, FinanceFragment()
                )
            }

            R.id.ll_procurement ->{
                FragmentUtils.replaceFragment(
                    homeActivity, ProcurementFragment()
                )
            }
        }
    }

    /**
     * All eight views share the one onClick. A view wired here needs a matching id branch there,
     * or its taps do nothing.
     */
    private fun initClickListeners() {
        binding.ivNotification.setOnClickListener(this)
        binding.ivScanPay.setOnClickListener(this)
        binding.llSales.setOnClickListener(this)
        binding.llInventory.setOnClickListener(this)
        binding.llProcurement.setOnClickListener(this)
        binding.llFinance.setOnClickListener(this)
        binding.llReports.setOnClickListener(this)
        binding.llList.setOnClickListener(this)
    }

    private fun initObservers() {
        viewModel.mProgress.observe(viewLifecycleOwner) {
            // Acts whenever the view is at least STARTED. LiveData also delivers while merely
            // STARTED, and a value skipped then is not delivered again for the same update.
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                // The emitted value is passed straight to toggleProgress on the host activity.
                CommonFunctions.toggleProgress(it, homeActivity)
            }
        }

        viewModel.mError.observe(viewLifecycleOwner) {
            // An error that arrives while the view is only STARTED is not shown for that update.
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                CommonFunctions.showToast(homeActivity, it)
            }
        }
        // Details are persisted to preferences first. The notification-count and token requests
        // are issued only after details arrive.
        viewModel.muserdetails.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                PreferenceManager.getInstance()!!.tokenRegisteredSuccess = true
                binding.tvName.text = String.format(getString(R.string.tv_name) + " %s!", it.userDetails.name)
                PreferenceManager.getInstance()!!.mobile = it.userDetails.phone
                PreferenceManager.getInstance()!!.orgId = it.orgDetailsValue.orgId
                PreferenceManager.getInstance()!!.userId = it.userDetails.userId
                PreferenceManager.getInstance()!!.username = it.userDetails.name
                PreferenceManager.getInstance()!!.currencycode = it.orgDetailsValue.defaultCurrency.currencyCode
                PreferenceManager.getInstance()!!.name = it.userDetails.name
                PreferenceManager.getInstance()!!.orgname = it.orgDetailsValue.name
                // Both requests are issued again on every details emission that passes the state
                // check.
                viewModel.getNotificationCount()
                viewModel.sendtokentoserver()
            }
        }

        viewModel.mServerError.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // Server errors open the PIN screen instead of showing a toast.
                CommonFunctions.loadPinActivity(homeActivity)
            }
        }

        viewModel.mCount.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                PreferenceManager.getInstance()!!.notificationCount = it
                // The stored count is read back and converted. For example, 3 makes the dot
                // visible; 0 leaves its visibility unchanged.
                if(PreferenceManager.getInstance()!!.notificationCount!!.toInt() > 0)
                {
                    binding.notificationIndicator.visibility = View.VISIBLE
                }
            }
        }
    }
}
