/*
 * Shows a payment QR image with its amount, then polls the server for that payment's status every
 * two seconds until it is paid, cancelled or the screen leaves the foreground. onCreate reads
 * qrPath, invoiceId and amount from the arguments and restores the caller page; onViewCreated
 * draws the screen and registers the LiveData observers; onResume sends the first status request.
 * Each status observer schedules the next request on the main-thread handler, so polling is a
 * chain with one request in flight at a time. onPause removes queued posts, and
 * isStatusRequestPending keeps onResume from starting a second chain while a reply is still
 * outstanding.
 */
package com.dorlelio.finnzer.ui.view.fragment.sales

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import cn.pedant.SweetAlert.SweetAlertDialog
import coil.load
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.databinding.FragmentQrBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.viewmodel.fragment.SalesViewModel
import com.dorlelio.finnzer.util.AppConstants
import com.dorlelio.finnzer.util.CommonFunctions.printLog
import com.dorlelio.finnzer.util.CommonFunctions.showToast
import com.dorlelio.finnzer.util.CommonFunctions.toggleProgress
import com.dorlelio.finnzer.util.CommonFunctions.twoDecimal
import com.dorlelio.finnzer.util.FragmentUtils.replaceFragment
import com.dorlelio.finnzer.util.PreferenceManager

/**
 * fromPage only seeds callerPage. After the system recreates the fragment through the default
 * constructor it is null, so onCreate takes callerPage from the saved bundle instead.
 */
class NewQrFragment(private val fromPage: String? = null) : Fragment() {

    private var callerPage: String? = fromPage
    /**
     * Set to true by every status request and cleared when mError, mInvoicePayment or
     * mCollectionPayment delivers, whatever the lifecycle state; onResume reads it.
     */
    private var isStatusRequestPending = false
    private lateinit var binding: FragmentQrBinding
    private val viewModel: SalesViewModel by viewModels()
    private lateinit var homeActivity: HomeActivity
    private lateinit var sweetAlertDialog: SweetAlertDialog
    /**
     * Limits the "Failed payment" toast to the first failed status this instance sees; polling
     * keeps going after failures either way.
     */
    private var isFailedPayment = false
    private var qrPath = ""
    private var invoiceId = ""
    private var amount = 0.0
    /**
     * Delay in milliseconds between receiving a status reply and sending the next request.
     */
    private val pollingTime: Long = 2000
    /**
     * Bound to the main looper so queued polls run on the UI thread and can all be dropped at once
     * in onPause.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over the constructor value, matching the key written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            callerPage = savedInstanceState.getString("fromPage")
        }
        // The cast requires a HomeActivity host and throws ClassCastException under any other
        // activity.
        homeActivity = activity as HomeActivity

        // Absent keys leave the defaults in place: empty qrPath and invoiceId, and an amount of
        // 0.0.
        arguments?.let {

            if (it.containsKey("qrPath")) {
                qrPath = it.getString("qrPath", "")
            }
            if (it.containsKey("invoiceId")) {
                invoiceId = it.getString("invoiceId", "")
            }
            if (it.containsKey("amount")) {
                amount = it.getDouble("amount")
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQrBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        printLog("onViewCreated", this::class.java.name)
        homeActivity.updateTopBarItems(view, getString(R.string.tv_showQr))

        // back press handling
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            // Back simply pops the back stack; registering with viewLifecycleOwner removes the
            // callback when the view is destroyed.
            override fun handleOnBackPressed() {
                homeActivity.supportFragmentManager.popBackStack()

            }
        }
        homeActivity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )

        // The currency code from preferences is placed before the twoDecimal text of amount; the
        // !! throws if no PreferenceManager instance exists.
        binding.tvAmount.text = String.format(
            "${PreferenceManager.getInstance()!!.currencycode} %s",
            twoDecimal(amount)
        )
        // qrPath is appended to the image path on the server; the placeholder drawable shows both
        // while loading and when loading fails.
        binding.ivQr.load(AppConstants.serverUrl("https://app-host.example") + "/app/content/fsc/image/${qrPath}") {
            placeholder(R.drawable.loading_placeholder)
            error(R.drawable.loading_placeholder)
        }
        // Pivots at 0.5/0.5 of the view's own size, so the loader spins about its centre, one full
        // turn every 3000 ms, linearly and forever.
        val rotate = RotateAnimation(
            0f,
            360f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f
        )
        rotate.interpolator = LinearInterpolator()
        rotate.repeatCount = Animation.INFINITE
        rotate.duration = 3000
        binding.incLoader.ivLoader.animation = rotate
        binding.incLoader.ivLoader.startAnimation(rotate)
        // Runs after binding is inflated, because the dialog and the observers both use it and
        // homeActivity.
        initDialog()
        initObservers()
    }

    override fun onResume() {
        super.onResume()
        // Skips a new request when a reply is still due; that reply's observer will continue the
        // chain.
        if (!isStatusRequestPending) {
            // The caller's class name picks the endpoint: the invoice list polls "smartinvoice",
            // any other caller polls "collectionrequest".
            if (callerPage == InvoiceListFragment::class.java.name) {
                getInvoiceStatus()
            } else {
                getPaymentStatus()
            }
        }

    }

    override fun onPause() {
        super.onPause()
        // Drops every pending poll so nothing calls the ViewModel while paused; onResume starts a
        // fresh chain unless a request is still in flight.
        handler.removeCallbacksAndMessages(null)
        // postValue is delivered later, and the mPaymentProcess observer ignores values once the
        // view is no longer RESUMED, so the loader is also hidden directly below.
        viewModel.mPaymentProcess.postValue("hide")
        viewModel.mProgress.postValue("hide")
        binding.incLoader.root.visibility = View.GONE
        // Hides the activity progress right away instead of waiting for the posted mProgress
        // value.
        toggleProgress("hide", homeActivity)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("fromPage", callerPage)
    }

    /**
     * Built once per view and shown on any paid status; confirming from the invoice list goes
     * back, while any other caller replaces this screen with NewPaymentRequestFragment(true).
     */
    private fun initDialog() {
        sweetAlertDialog =
            SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
        sweetAlertDialog.setTitleText("Done")
        sweetAlertDialog.setContentText("Payment Received")
        sweetAlertDialog.setConfirmText("OK")
        sweetAlertDialog.setCanceledOnTouchOutside(true)
        sweetAlertDialog.setConfirmClickListener {
            sweetAlertDialog.cancel()
            if (callerPage != InvoiceListFragment::class.java.name) {
                replaceFragment(homeActivity, fragment = NewPaymentRequestFragment(true))
            } else {
                homeActivity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun initObservers() {
        // Acts only while RESUMED. "show" matches case-insensitively, and any other value hides
        // the loader.
        viewModel.mPaymentProcess.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                if (it.equals("show", true)) {
                    if (binding.incLoader.root.visibility != View.VISIBLE) {
                        binding.incLoader.root.visibility = View.VISIBLE
                    }
                } else {
                    binding.incLoader.root.visibility = View.GONE
                }
            }
        }

        // Uses STARTED rather than RESUMED, so progress changes posted while pausing can still
        // apply.
        viewModel.mProgress.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                toggleProgress(it, homeActivity)
            }
        }

        viewModel.mError.observe(viewLifecycleOwner) {
            // Cleared before the state check so that the next onResume can restart polling. No
            // retry is queued here, so an error ends the chain until then.
            isStatusRequestPending = false
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                viewModel.mProgress.postValue("hide")
                showToast(homeActivity, it)
            }
        }

        // Replies that arrive when the view is not RESUMED are dropped without scheduling another
        // poll; onResume later starts a new chain because the flag is already cleared.
        viewModel.mInvoicePayment.observe(viewLifecycleOwner)
        {
            isStatusRequestPending = false
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // Sent and link-generated codes poll again quietly. Viewed codes show the loader
                // when the next poll fires. Paid stops polling and shows the dialog, cancelled
                // stops and goes back, failed keeps polling, and any other code hides indicators
                // and stops.
                when (it.paymentStatus.code) {
                    "INV_MAIL_SENT" -> {
                        handler.postDelayed({ getInvoiceStatus() }, pollingTime)
                    }

                    "INV_MAIL_LINKGENERATED" -> {
                        handler.postDelayed({ getInvoiceStatus() }, pollingTime)
                    }

                    "INV_MAIL_VEWED" -> {
                        handler.postDelayed(
                            {
                                viewModel.mPaymentProcess.postValue("show")
                                getInvoiceStatus()
                            },
                            pollingTime
                        )
                    }

                    "INV_LINK_VIEWED" -> {
                        handler.postDelayed(
                            {
                                viewModel.mPaymentProcess.postValue("show")
                                getInvoiceStatus()
                            },
                            pollingTime
                        )
                    }

                    "INV_PAID" -> {
                        viewModel.mPaymentProcess.postValue("hide")
                        viewModel.mProgress.postValue("hide")
                        sweetAlertDialog.show()
                    }

                    "INV_CANCELLED" -> {
                        viewModel.mPaymentProcess.postValue("hide")
                        viewModel.mProgress.postValue("hide")
                        showToast(homeActivity, "Cancelled Payment")
                        homeActivity.onBackPressedDispatcher.onBackPressed()
                    }

                    "INV_FAILED" -> {
                        viewModel.mPaymentProcess.postValue("hide")
                        viewModel.mProgress.postValue("hide")
                        if (!isFailedPayment) {
                            isFailedPayment = true
                            showToast(homeActivity, "Failed payment")
                        }
                        // Polling continues after a failure, since the status may still change to
                        // paid or cancelled.
                        handler.postDelayed({ getInvoiceStatus() }, pollingTime)
                    }
                    else -> {
                        viewModel.mPaymentProcess.postValue("hide")
                        viewModel.mProgress.postValue("hide")
                    }
                }
            }
        }

        // Mirrors the invoice observer for the collection endpoint, accepting both INV_ and CR_
        // code families with the same outcome per state and re-polling through getPaymentStatus.
        viewModel.mCollectionPayment.observe(viewLifecycleOwner)
        {
            isStatusRequestPending = false
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                when (it.paymentStatus.code) {
                    "INV_MAIL_SENT" -> {
                        handler.postDelayed({ getPaymentStatus() }, pollingTime)
                    }

                    "CR_MAIL_SENT" -> {
                        handler.postDelayed({ getPaymentStatus() }, pollingTime)
                    }

                    "INV_MAIL_LINKGENERATED" -> {
                        handler.postDelayed({ getPaymentStatus() }, pollingTime)
                    }

                    "CR_MAIL_LINKGENERATED" -> {
                        handler.postDelayed({ getPaymentStatus() }, pollingTime)
                    }

                    "INV_MAIL_VEWED" -> {
                        handler.postDelayed(
                            {
                                viewModel.mPaymentProcess.postValue("show")
                                getPaymentStatus()
                            },
                            pollingTime
                        )
                    }

                    "CR_MAIL_VEWED" -> {
                        handler.postDelayed(
                            {
                                viewModel.mPaymentProcess.postValue("show")
                                getPaymentStatus()
                            },
                            pollingTime
                        )
                    }

                    "INV_LINK_VIEWED" -> {
                        handler.postDelayed(
                            {
                                viewModel.mPaymentProcess.postValue("show")
                                getPaymentStatus()
                            },
                            pollingTime
                        )
                    }

                    "CR_LINK_VIEWED" -> {
                        handler.postDelayed(
                            {
                                viewModel.mPaymentProcess.postValue("show")
                                getPaymentStatus()
                            },
                            pollingTime
                        )
                    }

                    "INV_PAID" -> {
                        viewModel.mPaymentProcess.postValue("hide")
                        viewModel.mProgress.postValue("hide")
                        sweetAlertDialog.show()
                    }

                    "CR_PAID" -> {
                        viewModel.mPaymentProcess.postValue("hide")
                        viewModel.mProgress.postValue("hide")
                        sweetAlertDialog.show()
                    }

                    "INV_CANCELLED" -> {
                        viewModel.mPaymentProcess.postValue("hide")
                        viewModel.mProgress.postValue("hide")
                        showToast(homeActivity, "Cancelled payment")
                        homeActivity.onBackPressedDispatcher.onBackPressed()
                    }

                    "CR_CANCELLED" -> {
                        viewModel.mPaymentProcess.postValue("hide")
                        viewModel.mProgress.postValue("hide")
                        showToast(homeActivity, "Cancelled payment")
                        homeActivity.onBackPressedDispatcher.onBackPressed()
                    }

                    "INV_FAILED" -> {
                        viewModel.mPaymentProcess.postValue("hide")
                        viewModel.mProgress.postValue("hide")
                        if (!isFailedPayment) {
                            isFailedPayment = true
                            showToast(homeActivity, "Failed payment")
                        }
                        // As with the invoice path, a failed status keeps the chain alive; only
                        // the first failure shows a toast.
                        handler.postDelayed({ getPaymentStatus() }, pollingTime)
                    }

                    "CR_FAILED" -> {
                        viewModel.mPaymentProcess.postValue("hide")
                        viewModel.mProgress.postValue("hide")
                        if (!isFailedPayment) {
                            isFailedPayment = true
                            showToast(homeActivity, "Failed payment")
                        }
                        handler.postDelayed({ getPaymentStatus() }, pollingTime)
                    }
                    else -> {
                        viewModel.mPaymentProcess.postValue("hide")
                        viewModel.mProgress.postValue("hide")
                    }
                }
            }
        }
    }

    private fun getInvoiceStatus() {
        // The flag is set before the call so that an onPause/onResume pair during the request does
        // not start a second chain.
        isStatusRequestPending = true
        viewModel.generate("smartinvoice", invoiceId, "payment-status")
    }

    private fun getPaymentStatus() {
        isStatusRequestPending = true
        // Sends the same invoiceId as getInvoiceStatus; only the resource name "collectionrequest"
        // differs.
        viewModel.generate("collectionrequest", invoiceId, "payment-status")
    }

}
