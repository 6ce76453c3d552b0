/*
 * Shows one subscription's details in four collapsible sections, plus its payment history list,
 * all filled from SalesViewModel LiveData. The id comes in through the constructor, survives
 * recreation through the saved-state bundle, and drives the details request made in onCreate. Once
 * the view exists, onViewCreated sets up the adapter over the shared dataList, then the header
 * click handler, then the observers. Each observer writes straight into the binding. Back
 * navigation replaces this screen with SubscriptionListFragment.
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
import com.dorlelio.finnzer.data.model.response.PaymentHistoryVO
import com.dorlelio.finnzer.databinding.FragmentSubscriptionDetailsBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.view.adapter.sales.PaymentHistoryAdapter
import com.dorlelio.finnzer.ui.viewmodel.fragment.SalesViewModel
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.FragmentUtils
import com.dorlelio.finnzer.util.PreferenceManager
import java.util.ArrayList

/**
 * The constructor argument only reaches an instance created in code. An instance the system
 * recreates gets the default empty string and depends on the bundle restored in onCreate.
 */
class NewSubscriptionDetailsFragment(subscription_id: String = "") : Fragment(), View.OnClickListener {
    private var subscription_id = subscription_id
    private lateinit var binding: FragmentSubscriptionDetailsBinding
    private lateinit var activity: HomeActivity
    private val viewModel: SalesViewModel by viewModels()
    /**
     * This list lives as long as the fragment, not its view, so entries survive a view rebuild.
     * The adapter holds this same list, which is why clearing and refilling it, then calling
     * notifyDataSetChanged, is enough to refresh the screen.
     */
    private val dataList: MutableList<PaymentHistoryVO> = ArrayList()
    private lateinit var dataAdapter: PaymentHistoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restoring before the request below makes a recreated fragment fetch its own subscription
        // rather than the empty default.
        savedInstanceState?.let { subscription_id = it.getString("subscription_id")!! }
        activity = getActivity() as HomeActivity
        // This is issued in onCreate rather than onViewCreated, so a new view after a back-stack
        // return does not repeat it. The reply reaches the mSubmit observer once that observer is
        // registered.
        viewModel.getSubscriptionDetails(subscription_id, "subscription_details")
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("subscription_id", subscription_id)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSubscriptionDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity = getActivity() as HomeActivity
        activity.updateTopBarItems(view, getString(R.string.tv_subDetails))

        // Bound to viewLifecycleOwner, so the callback is removed with the view and does not pile
        // up when the view is rebuilt. It always opens the list screen instead of popping the back
        // stack.
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                FragmentUtils.replaceFragment(activity, SubscriptionListFragment())
            }
        })

        initRecyclerView()
        initClickListeners()
        initObservers()
    }
    override fun onClick(p0: View?) {
        // Each header toggles only its own section. A visible section is hidden and its arrow set
        // to ic_arrow_down; a gone one is shown with ic_arrow_up. Clicks on any other view, or a
        // null view, change nothing.
        when(p0?.id){
            R.id.tv_subInfo -> {
                if (binding.llSubInfo.visibility == View.VISIBLE){
                    binding.tvSubInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
                    binding.llSubInfo.visibility = View.GONE
                }else{
                    binding.tvSubInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0)
                    binding.llSubInfo.visibility = View.VISIBLE
                }
            }
            R.id.tv_orderInfo ->{
                if (binding.llOrderInfo.visibility == View.VISIBLE){
                    binding.tvOrderInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
                    binding.llOrderInfo.visibility = View.GONE
                }else{
                    binding.tvOrderInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0)
                    binding.llOrderInfo.visibility = View.VISIBLE
                }
            }
            R.id.tv_billInfo ->{
                if (binding.llBillingInfo.visibility == View.VISIBLE){
                    binding.tvBillInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
                    binding.llBillingInfo.visibility = View.GONE
                }else{
                    binding.tvBillInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0)
                    binding.llBillingInfo.visibility = View.VISIBLE
                }
            }
            R.id.tv_paymentHistory ->{
                if (binding.llPaymentHistory.visibility == View.VISIBLE){
                    binding.tvPaymentHistory.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
                    binding.llPaymentHistory.visibility = View.GONE
                }else{
                    binding.tvPaymentHistory.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0)
                    binding.llPaymentHistory.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun initRecyclerView(){
        dataAdapter = PaymentHistoryAdapter(dataList)
        binding.rvPaymentHistory.adapter = dataAdapter
    }

    private fun initClickListeners() {
        binding.tvSubInfo.setOnClickListener(this)
        binding.tvOrderInfo.setOnClickListener(this)
        binding.tvBillInfo.setOnClickListener(this)
        binding.tvPaymentHistory.setOnClickListener(this)
    }

    private fun initObservers() {
        // Error and PIN handling only run while the view is RESUMED, so nothing is shown when the
        // fragment is only partly visible. The spinner follows every value from STARTED on, so a
        // reply that came while the app was away hides it on return.
        viewModel.mProgress.observe(viewLifecycleOwner) { message: String ->
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                CommonFunctions.toggleProgress(message, activity)
            }
        }
        viewModel.mError.observe(viewLifecycleOwner) { message: String ->
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                CommonFunctions.showToast(activity, message)
            }
        }
        viewModel.mServerError.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                CommonFunctions.loadPinActivity(activity)
            }
        }
        viewModel.mSubmit.observe(viewLifecycleOwner) { response ->
            viewModel.getSubscriptionDetails(subscription_id, "")
            val subDetails = response.subscriptionDetails
            if (subDetails != null) {
                binding.tvSubscriptionId.text = subDetails.docNum
                binding.tvSubscriptionType.text = subDetails.subscriptionType
                binding.tvPlan.text = subDetails.plan
                binding.tvStatus.text = subDetails.status
                binding.tvTrialPeriod.text = subDetails.trialPeriod.toString()
                binding.tvBillFrequency.text = subDetails.billingFrequency
                binding.tvPaymentCompleted.text = subDetails.paymentCompleted.toString()
                binding.tvPaymentPending.text = subDetails.paymentPending.toString()
                // This needs a space in startDate. The whole value is passed to formattedDate, and
                // the second space-separated piece is appended after " @ ". So a value ending in "
                // 10:30" shows as the formatted result followed by " @ 10:30". With no space, the
                // [1] index throws IndexOutOfBoundsException.
                val startDate =
                    CommonFunctions.formattedDate(subDetails.startDate) + " @ " + subDetails.startDate.split(
                        " "
                    )[1]
                binding.tvStartDate.text = startDate
                // Built from the preference currency code, one space, then the string twoDecimal
                // returns. The setup fee below is built the same way.
                val amount = PreferenceManager.instance!!.currencycode + " " + CommonFunctions.twoDecimal(subDetails.amount)
                binding.tvAmount.text = amount
                val setupFee = PreferenceManager.instance!!.currencycode + " " + CommonFunctions.twoDecimal(subDetails.setupFee)
                binding.tvSetUpFee.text = setupFee
            }

            val orderInfo = response.orderInformation
            if (orderInfo != null){
                // A null or empty reference number leaves whatever text the order number view
                // already holds.
                if (!orderInfo.orderMerchantReferenceNo.isNullOrEmpty())
                    binding.tvOrderNumber.text = orderInfo.orderMerchantReferenceNo
            }
            // Billing fields are copied as received; the numeric ones are shown through toString.
            val billInfo = response.billingInformation
            if (billInfo != null){
                binding.tvFirstlastName.text = billInfo.customerName
                binding.tvCustomerId.text = billInfo.customerId
                binding.tvAddress.text = billInfo.address
                binding.tvCity.text = billInfo.city
                binding.tvState.text = billInfo.state
                binding.tvZipPostalCode.text = billInfo.postalCode
                binding.tvCountry.text = billInfo.country
                binding.tvPhoneNumber.text = billInfo.phone
                binding.tvBillTrialPeriod.text = billInfo.trialPeriod.toString()
                binding.tvEmail.text = billInfo.email
                binding.tvBillStatus.text = billInfo.state
                binding.tvBillPaymentPending.text = billInfo.paymentPending.toString()
            }
        }

        viewModel.mSubscriptionPaymentHistory.observe(viewLifecycleOwner) { response ->
            val serverData = response.paymentHistoryVOList
            // A null list changes nothing. An empty list only shows a toast and keeps any entries
            // already listed.
            if (serverData != null){
                if (serverData.isNotEmpty()){
                    // Each emission is the whole history, so it replaces the entries shown.
                    dataList.clear()
                    dataList.addAll(response.paymentHistoryVOList as List<PaymentHistoryVO>)
                    // The entries are ordered by paymentDate. A single entry needs no sort.
                    if (dataList.size > 1 ) dataList.sortBy { it.paymentDate }
                    // A full refresh is used since the whole list was replaced rather than edited
                    // item by item.
                    dataAdapter.notifyDataSetChanged()
                }else CommonFunctions.showToast(activity, "No payments done")
            }
        }
    }
}
