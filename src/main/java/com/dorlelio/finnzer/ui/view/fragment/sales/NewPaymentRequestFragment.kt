/*
 * Lets the user key an amount on a digit pad, pick a customer and submit a payment request on one
 * tab, and lists earlier payment requests page by page, with filters, on a second tab. Each click
 * goes through onClick: digits build the amount text, proceed calls the view model, and the
 * mSubmit observer then opens the detail screen. On the track tab, initApiCall restarts at page 0
 * and getPaymentRequests turns the shared filter fields into a JSON query. The mList observer
 * replaces the list on page 0 and appends later pages, which the scroll listener requests. The
 * amount is parked in PreferenceManager.payAmount while another screen picks the customer.
 */
package com.dorlelio.finnzer.ui.view.fragment.sales

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.data.model.response.ContentPay
import com.dorlelio.finnzer.data.model.response.CustomerDetails
import com.dorlelio.finnzer.data.model.response.PaymentListLookUpResponseItem
import com.dorlelio.finnzer.data.model.response.SalesListPageResponse
import com.dorlelio.finnzer.data.model.response.SalesSubmissionResponse
import com.dorlelio.finnzer.databinding.FragmentPaymentRequestBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.view.adapter.sales.NewPaymentRequestAdapter
import com.dorlelio.finnzer.ui.viewmodel.fragment.SalesViewModel
import com.dorlelio.finnzer.util.AppConstants
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.FragmentUtils
import com.dorlelio.finnzer.util.PreferenceManager
import com.dorlelio.finnzer.util.listener.SalesClickListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.HashMap

/**
 * When showList is true, the list request starts in onCreate and the view opens on the track tab.
 */
class NewPaymentRequestFragment(private val showList: Boolean? = false) :
    Fragment(),
    View.OnClickListener,
    SalesClickListener.Filter,
    SalesClickListener.PaymentRequestClickListener {

    private lateinit var activity: HomeActivity
    private lateinit var binding: FragmentPaymentRequestBinding
    private var customer: CustomerDetails? = null
    private lateinit var dataAdapter: NewPaymentRequestAdapter
    /**
     * isLastPage, isLoading and page drive paging: page 0 is a fresh load, and the flags stop the
     * scroll listener from asking past the end or twice at once.
     */
    private var isLastPage: Boolean = false
    private var isLoading: Boolean = false
    private var page: Int = 0
    private val viewModel: SalesViewModel by viewModels()
    private val dataList = mutableListOf<ContentPay>()
    /**
     * Compared by identity in the mList observer, so the same response object is never appended
     * twice.
     */
    private var shownPage: SalesListPageResponse? = null

    /**
     * The "-Select-" name means no status filter; getPaymentRequests sends an empty status for it.
     */
    private var paymentStatus = PaymentListLookUpResponseItem("", "-Select-")
    /**
     * Empty strings mean unset; the date range is sent only when both fromDate and toDate are
     * non-empty.
     */
    private var fromDate = ""
    private var toDate = ""
    private var searchKey = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the host is any other activity; the activity's top bar, back
        // dispatcher and progress are used throughout.
        activity = getActivity() as HomeActivity
        // The filter screen's result switches to the track tab when the bundle carries showList = true.
        setFragmentResultListener(AppConstants.FRAGMENT_PAYMENT_REQUEST_REQUEST_KEY) { reqKey, bundle ->
            if (reqKey == AppConstants.FRAGMENT_PAYMENT_REQUEST_REQUEST_KEY) {
                if (bundle.getBoolean("showList", false))
                    enableTrackLayout()
            }
        }
        // A customer chosen on another screen arrives here; on API 33 and above the typed
        // getSerializable overload is used.
        if (arguments != null) {
            if (requireArguments().containsKey("customer"))
                customer = if (Build.VERSION.SDK_INT >= 33)
                    requireArguments().getSerializable("customer", CustomerDetails::class.java)!!
                else
                    requireArguments().getSerializable(
                        "customer"
                    ) as CustomerDetails
        }
        // The request can finish before the view exists; the observers attached in onViewCreated
        // then receive the LiveData's latest value.
        if (showList == true)
            initApiCall()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentRequestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity.updateTopBarItems(view, getString(R.string.tv_paymentRequest))

        // Registered against the view lifecycle, so back goes to SalesFragment only while this
        // view is alive.
        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    FragmentUtils.replaceFragment(activity, SalesFragment())
                }
            })

        // Pull-to-refresh reloads from page 0 with the current filters.
        binding.sfr.setOnRefreshListener {
            initApiCall()
        }
        binding.tvCurrency.text = PreferenceManager.getInstance()!!.currencycode

        if (showList == true)
            enableTrackLayout()

        // Restores the amount saved at the tv_customer click, so a value typed before picking a
        // customer survives the round trip.
        if (customer != null) {
            customer.let {
                binding.tvCustomer.text = getString(R.string.tv_changeCustomer)
                binding.tvCustomerName.text =
                    CommonFunctions.titlecase(customer!!.name)
                if (!customer!!.phone.isNullOrEmpty()) {
                    binding.tvPhone.text = customer!!.phone
                    binding.tvPhone.visibility = View.VISIBLE
                }
                if (!customer!!.emailId.isNullOrEmpty()) {
                    binding.tvEmail.text = customer!!.emailId!!.lowercase()
                    binding.tvEmail.visibility = View.VISIBLE
                }
                binding.tvAmount.text = PreferenceManager.getInstance()!!.payAmount
                binding.rlSelectedCustomer.visibility = View.VISIBLE
            }
        }

        // initRecyclerView must run before initObservers, because the mList observer uses the
        // lateinit dataAdapter, which could otherwise be read uninitialized.
        initRecyclerView()
        initClickListeners()
        initObservers()

    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.tv_proceed -> {
                if (customer == null) {
                    CommonFunctions.showToast(activity, "Select a customer to continue")
                } else {
                    val map = HashMap<String, Any>()
                    // The amount is sent as the displayed text, for example "12.50", not as a
                    // number.
                    map["amount"] = binding.tvAmount.text.toString()
                    map["customerId"] = customer!!.custId
                    viewModel.submitUnTrustedSales(
                        AppConstants.SalesItems.PAYMENT_REQUEST.sales_type,
                        map
                    )
                }
            }
            // Resets only the status filter; dates and search text stay in effect for the reload.
            R.id.tv_track -> {
                clearList()
                paymentStatus = PaymentListLookUpResponseItem("", "-Select-")
                enableTrackLayout()
                initApiCall()
            }
            // Drops the chosen customer, so proceed shows the "Select a customer" toast until
            // another is picked.
            R.id.tv_new -> {
                clearList()
                customer = null
                binding.rlSelectedCustomer.visibility = View.GONE
                enableNewLayout()
            }
            R.id.tv_customer -> {
                // Saved before leaving because this fragment's view is rebuilt on return and the
                // text would otherwise be lost.
                PreferenceManager.getInstance()!!.payAmount = binding.tvAmount.text.toString()
                FragmentUtils.replaceFragment(activity, NewCustomersFragment(NewPaymentRequestFragment().javaClass.name), true)
            }
            // Passes the current filters so the filter screen opens prefilled; `this` is the
            // listener that receives onFilter.
            R.id.iv_filter -> {
                val bundle = Bundle()
                bundle.putString("searchParam", searchKey)
                bundle.putSerializable("paymentStatus", paymentStatus)
                bundle.putString("fromDate", fromDate)
                bundle.putString("toDate", toDate)
                val fragment =
                    NewFilterFragment(NewPaymentRequestFragment().javaClass.name, this)
                fragment.arguments = bundle
                FragmentUtils.replaceFragment(
                    activity, fragment,
                    true
                )
            }
            R.id.tv_one -> typeDigit("1")
            R.id.tv_two -> typeDigit("2")
            R.id.tv_three -> typeDigit("3")
            R.id.tv_four -> typeDigit("4")
            R.id.tv_five -> typeDigit("5")
            R.id.tv_six -> typeDigit("6")
            R.id.tv_seven -> typeDigit("7")
            R.id.tv_eight -> typeDigit("8")
            R.id.tv_nine -> typeDigit("9")
            R.id.tv_zero -> typeDigit("0")
            R.id.iv_clear -> {
                clearData()
            }
        }
    }

    override fun onInvoiceClick(invoice: ContentPay) {
        // The status check ignores case, so "PAID" is blocked as well.
        if (invoice.docStatus.equals("Paid", true)) {
            CommonFunctions.showToast(activity, "Payment already processed")
        } else {
            val bundle = Bundle()
            bundle.putSerializable("payRequest", invoice)
            val fragment =
                NewPaymentRequestDetailFragment()
            fragment.arguments = bundle
            FragmentUtils.replaceFragment(activity, fragment)
        }
    }

    override fun onFilter(
        fromDate: String,
        toDate: String,
        paymentStatus: PaymentListLookUpResponseItem,
        params: String
    ) {
        // Stores the chosen filters for every later page request, then reloads from page 0.
        this.fromDate = fromDate
        this.toDate = toDate
        this.paymentStatus = paymentStatus
        searchKey = params
        initApiCall()
    }

    private fun initRecyclerView() {

        dataAdapter = NewPaymentRequestAdapter(dataList, this)
        binding.rvPaymentRequestList.adapter = dataAdapter

        binding.rvPaymentRequestList.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false only at the bottom, and waiting for the idle
                // state fires once per fling rather than per frame.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!isLastPage && !isLoading) {
                        // isLoading is cleared again by the mList or mError observer; page is
                        // raised before the request so the response is treated as an append.
                        isLoading = true
                        page++
                        viewModel.mProgress.postValue("show")
                        getPaymentRequests()
                    }
                }
            }
        })
    }

    private fun initClickListeners() {
        binding.llPin.tvOne.setOnClickListener(this)
        binding.llPin.tvTwo.setOnClickListener(this)
        binding.llPin.tvThree.setOnClickListener(this)
        binding.llPin.tvFour.setOnClickListener(this)
        binding.llPin.tvFive.setOnClickListener(this)
        binding.llPin.tvSix.setOnClickListener(this)
        binding.llPin.tvSeven.setOnClickListener(this)
        binding.llPin.tvEight.setOnClickListener(this)
        binding.llPin.tvNine.setOnClickListener(this)
        binding.llPin.tvZero.setOnClickListener(this)

        binding.llPin.ivClear.setOnClickListener(this)
        binding.tvProceed.setOnClickListener(this)
        binding.tvCustomer.setOnClickListener(this)
        binding.tvNew.setOnClickListener(this)
        binding.tvTrack.setOnClickListener(this)
        binding.ivFilter.setOnClickListener(this)
    }

    private fun initObservers() {
        viewModel.mList.observe(viewLifecycleOwner) {
            isLoading = false
            // Values are handled once the view is at least STARTED, so a value held by the
            // LiveData is shown when observers are attached; a page already shown, given again to
            // the view made on return from the filter, is not added twice.
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && it !== shownPage) {
                shownPage = it
                // Page 0 means a fresh load, so old rows are removed before the new ones are
                // added.
                if (page == 0) clearList()
                // The empty message shows only for an empty first page; an empty later page leaves
                // the list visible.
                if (page == 0 && it.content.isEmpty()) {
                    binding.tvNoData.visibility = View.VISIBLE
                    binding.rvPaymentRequestList.visibility = View.GONE
                } else {
                    binding.tvNoData.visibility = View.GONE
                    binding.rvPaymentRequestList.visibility = View.VISIBLE
                }
                isLastPage = it.last
                // Rows are inserted after the current end; for example, 20 shown plus 10 new
                // notifies positions 20 to 29.
                val previousIndex = dataList.size
                if (it.content.isNotEmpty()) {
                    // The content is round-tripped through JSON into ContentPay objects before it
                    // joins dataList.
                    val listData =
                        CommonFunctions.convertToCustomClassArray(
                            Gson().toJson(it.content),
                            ContentPay::class.java
                        )
                    dataList.addAll(listData)
                }
                dataAdapter.notifyItemRangeInserted(previousIndex, it.content.size)
            }
        }
        viewModel.mError.observe(viewLifecycleOwner) {
            isLoading = false
            // Errors are toasted only while resumed, so a stale error replayed to a rebuilt view
            // is ignored.
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                CommonFunctions.showToast(activity, it)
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
        // Runs only while resumed; it clears the entered amount and customer card, then opens the
        // detail screen with the response and the customer.
        viewModel.mSubmit.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                resetNewLayoutValues()
                val bundle = Bundle()
                bundle.putSerializable("paymentRequest", it as SalesSubmissionResponse?)
                bundle.putSerializable("customer", customer)
                val fragment =
                    NewPaymentRequestDetailFragment()
                fragment.arguments = bundle
                FragmentUtils.replaceFragment(activity, fragment)
            }
        }
    }

    /**
     * The mirror of enableTrackLayout: one tab's text and underline show as active while the other
     * tab's panel is hidden.
     */
    private fun enableNewLayout() {
        binding.tvTrack.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.et_border
            )
        )
        binding.viewLineTrackActive.visibility = View.GONE
        binding.viewLineTrackInactive.visibility = View.VISIBLE
        binding.llTrack.visibility = View.GONE

        binding.tvNew.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.btn_dark
            )
        )
        binding.viewLineNewInactive.visibility = View.GONE
        binding.viewLineNewActive.visibility = View.VISIBLE
        binding.llNew.visibility = View.VISIBLE
    }

    private fun resetNewLayoutValues() {
        binding.tvCustomer.text = getString(R.string.tv_changeCustomer)
        binding.rlSelectedCustomer.visibility = View.GONE
        binding.tvAmount.text = ""
    }

    private fun enableTrackLayout() {
        binding.tvNew.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.et_border
            )
        )
        binding.viewLineNewActive.visibility = View.GONE
        binding.viewLineNewInactive.visibility = View.VISIBLE
        binding.llNew.visibility = View.GONE

        binding.tvTrack.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.btn_dark
            )
        )
        binding.viewLineTrackInactive.visibility = View.GONE
        binding.viewLineTrackActive.visibility = View.VISIBLE
        binding.llTrack.visibility = View.VISIBLE
        // The track tab also sets the customer button text to its select-customer wording.
        binding.tvCustomer.text = getString(R.string.tv_selectCustomer)
    }

    // Appends a digit to the amount, keeping two decimal places (entered as cents).
    private fun typeDigit(value: String) {
        // The amount is kept as cents shifted two places: "12.34" with "5" typed becomes "12345",
        // then 12345 / 100 gives "123.45"; from empty, "7" gives "0.07".
        val amountString: String = binding.tvAmount.text.toString()
        // Eleven characters, such as "12345678.90", is the cap, checked before the digit is added.
        if (amountString.length >= 11) {
            CommonFunctions.showToast(activity, "Limit reached!")
        } else {
            var amountValue: String = amountString.replace(".", "")
            amountValue += value
            val df = DecimalFormat("0.00")
            binding.tvAmount.text = df.format(amountValue.toDouble() / 100)
        }
    }

    private fun clearData() {
        val value: String = binding.tvAmount.text.toString()
        // Removes one character of the text: "123.45" becomes "123.4", and typing "6" then gives
        // "12346" / 100 = "123.46", so backspace and a digit replace the last digit.
        binding.tvAmount.text = value.dropLast(1)
    }

    private fun clearList() {
        // The size is taken before clearing so the adapter is told which range was removed.
        val size = dataList.size
        dataList.clear()
        dataAdapter.notifyItemRangeRemoved(0, size)
    }

    private fun initApiCall() {
        // Every full reload restarts paging; the observer uses page 0 to replace rather than
        // append.
        page = 0
        viewModel.mProgress.postValue("show")
        getPaymentRequests()
    }

    /**
     * Builds {"criteria": {customerName, "orgId|uuid", status}, "dateFTCriteria": {"docDate":
     * [from, to]} or {}} and requests the current page.
     */
    private fun getPaymentRequests() {
        val range = ArrayList<String>()
        range.add(fromDate)
        range.add(toDate)

        val date = HashMap<String, Any>()
        date["docDate"] = range

        val filter =
            HashMap<String, Any>()
        filter["customerName"] = searchKey
        // Throws if no organisation id is stored in preferences.
        filter["orgId|uuid"] = PreferenceManager.getInstance()!!.orgId!!
        filter["status"] =
            if (paymentStatus.name.equals("-Select-", true)) "" else paymentStatus.name

        val jsonObject = JsonObject()
        jsonObject.add("criteria", JsonParser().parse(Gson().toJson(filter)))
        jsonObject.add(
            "dateFTCriteria", if (fromDate.isNotEmpty() && toDate.isNotEmpty()) JsonParser().parse(
                Gson().toJson(date)
            ) else JsonParser().parse("{}")
        )

        viewModel.getUnTrustedSalesList(
            page,
            jsonObject,
            AppConstants.SalesItems.PAYMENT_REQUEST.sales_type
        )
    }

}
