/*
 * Shows a filter form for a sales list and hands the chosen customer-name text, status and date
 * range back to the list that opened it. onCreate seeds the status list with a placeholder and
 * asks SalesViewModel for status lookups; the lookup observer then fills the spinner and restores
 * earlier values from the arguments Bundle. The date pickers and spinner write into fromDate,
 * toDate and selectedPaymentStatus. Apply validates these fields, passes them to the listener,
 * posts a fragment result and leaves the screen.
 */
package com.dorlelio.finnzer.ui.view.fragment.sales

import android.app.DatePickerDialog
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.data.model.response.PaymentListLookUpResponseItem
import com.dorlelio.finnzer.databinding.FragmentFilterBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.view.adapter.sales.FilterSpinnerAdapter
import com.dorlelio.finnzer.ui.viewmodel.fragment.SalesViewModel
import com.dorlelio.finnzer.util.AppConstants
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.listener.SalesClickListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The constructor arguments are only available when the code builds the fragment itself; a
 * fragment the framework recreates gets the defaults instead.
 */
class NewFilterFragment(fromPage: String = "", mListener: SalesClickListener.Filter? = null) :
    Fragment(), View.OnClickListener {
    /**
     * A var so onCreate can replace the default "" with the value saved in onSaveInstanceState
     * after recreation.
     */
    private var fromPage = fromPage

    // The list that asked for the filter is held as the target fragment, which the fragment
    // manager keeps, so a recreated filter screen still reports to it.
    init { @Suppress("DEPRECATION") setTargetFragment(mListener as Fragment?, 0) }
    /**
     * Read from the target fragment on every access, so it needs a target that implements
     * SalesClickListener.Filter; with a null target the cast throws.
     */
    @Suppress("DEPRECATION") private val mListener get() = targetFragment as SalesClickListener.Filter

    private val viewModel by viewModels<SalesViewModel>()
    private lateinit var activity: HomeActivity
    private lateinit var clickListener: SalesClickListener.Filter
    private lateinit var binding: FragmentFilterBinding
    /**
     * Shared between both pickers: it holds the picked from-date and gives the to-date picker its
     * start and minimum. Until a from-date is picked it holds the current time.
     */
    private val calendar = Calendar.getInstance()
    /**
     * fromDate and toDate hold the request-format strings; an empty string means no date has been
     * picked.
     */
    private var fromDate = ""
    private var toDate = ""
    /**
     * Index 0 is always the "-Select-" placeholder, so lookup items start at index 1 and
     * setSelection(0) means no status.
     */
    private val dataList = mutableListOf<PaymentListLookUpResponseItem>()
    private var selectedPaymentStatus: PaymentListLookUpResponseItem? = null
    private lateinit var dataAdapter: FilterSpinnerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the page marker that decides which lookup is loaded.
        savedInstanceState?.let { fromPage = it.getString("fromPage")!! }
        activity = getActivity() as HomeActivity

        // Added before any lookup arrives so the placeholder stays first.
        val obj = PaymentListLookUpResponseItem("", "-Select-")
        dataList.add(obj)

        viewModel.mProgress.postValue("show")
        // Invoice lists load INVOICESTATUS values; every other caller loads
        // COLLECTIONREQUESTSTATUS.
        if (fromPage == InvoiceListFragment()::class.java.name) {
            viewModel.getUnTrustedLookup("INVOICESTATUS")
        } else {
            viewModel.getUnTrustedLookup("COLLECTIONREQUESTSTATUS")
        }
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
        binding = FragmentFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity.updateTopBarItems(view, getString(R.string.tv_filter))
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed. Back
        // only pops the stack, and the apply branch reuses this route to leave.
        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity.supportFragmentManager.popBackStack()
                }

            }
        )
        initSpinner()
        initClickListeners()
        initObservers()
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.rl_fromDate -> {

                // The picked from-date is kept in calendar so the to-date picker can start from it
                val datePicker =
                    DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                        calendar.set(Calendar.YEAR, year)
                        calendar.set(Calendar.MONTH, monthOfYear)
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                        calendar.set(Calendar.HOUR_OF_DAY, 0)
                        calendar.set(Calendar.MINUTE, 0)
                        calendar.set(Calendar.SECOND, 0)
                        calendar.set(Calendar.MILLISECOND, 0)
                        // The '000Z' part is literal text, not a zone. The time of day is set to
                        // the start of the picked day, so a picked day gives "...T00:00:00.000Z".
                        fromDate = DateFormat.format(
                            "yyyy-MM-dd'T'HH:mm:ss.'000Z'",
                            calendar.time
                        ).toString()
                        binding.tvFromDate.text = DateFormat.format(
                            "yyyy-MM-dd",
                            calendar.time
                        ).toString()
                    }

                // Opens on the last picked from-date, or on today if none has been picked yet.
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH)
                val day = calendar.get(Calendar.DAY_OF_MONTH)

                DatePickerDialog(
                    activity,
                    R.style.MyDatePickerStyle,
                    datePicker,
                    year,
                    month,
                    day
                ).show()
            }
            R.id.rl_toDate -> {

                val datePicker =
                    DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                        val pickerCalendar = Calendar.getInstance()
                        pickerCalendar.set(Calendar.YEAR, year)
                        pickerCalendar.set(Calendar.MONTH, monthOfYear)
                        pickerCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                        // Ends at the last moment of the day, so a range that starts and ends on
                        // the same day covers that whole day.
                        pickerCalendar.set(Calendar.HOUR_OF_DAY, 23)
                        pickerCalendar.set(Calendar.MINUTE, 59)
                        pickerCalendar.set(Calendar.SECOND, 59)
                        pickerCalendar.set(Calendar.MILLISECOND, 999)
                        toDate = DateFormat.format(
                            "yyyy-MM-dd'T'HH:mm:ss.'000Z'",
                            pickerCalendar.time
                        ).toString()
                        binding.tvToDate.text = DateFormat.format(
                            "yyyy-MM-dd",
                            pickerCalendar.time
                        ).toString()
                    }

                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH)
                val day = calendar.get(Calendar.DAY_OF_MONTH)

                val dialog = DatePickerDialog(
                    activity,
                    R.style.MyDatePickerStyle,
                    datePicker,
                    year,
                    month,
                    day
                )
                // Stops the user from picking a to-date before the from-date. With no from-date
                // this limit is the current moment.
                dialog.datePicker.minDate = calendar.timeInMillis
                dialog.show()
            }
            R.id.tv_apply -> {
                // Rejects names of one or two characters. For example "ab" is refused, while "" or
                // "abc" passes.
                if (binding.etSearch.text.toString().isNotEmpty() && (binding.etSearch.text.toString().length in 1..2)) {
                    CommonFunctions.showToast(
                        activity,
                        "Customer name should be empty or greater than 2 characters!"
                    )
                } else if (binding.tvFromDate.text.isEmpty() && binding.tvToDate.text.isNotEmpty()) {
                    CommonFunctions.showToast(
                        activity,
                        "Please select from date!"
                    )
                } else if (binding.tvFromDate.text.isNotEmpty() && binding.tvToDate.text.isEmpty()) {
                    CommonFunctions.showToast(
                        activity,
                        "Please select to date!"
                    )
                } else if (fromDate.isNotEmpty() && toDate.isNotEmpty() && fromDate > toDate) {
                    CommonFunctions.showToast(
                        activity,
                        "From date should not be after to date!"
                    )
                } else {
                    // selectedPaymentStatus is set by the spinner listener, and the placeholder at
                    // index 0 also counts as a selection.
                    clickListener.onFilter(
                        fromDate,
                        toDate,
                        selectedPaymentStatus!!,
                        binding.etSearch.text.toString()
                    )

                    // Tells whoever listens on this key to show the list.
                    val result = Bundle()
                    result.putBoolean("showList", true)
                    setFragmentResult(AppConstants.FRAGMENT_PAYMENT_REQUEST_REQUEST_KEY, result)

                    // Goes through the dispatcher, so the callback registered in onViewCreated
                    // pops this screen.
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            }
            R.id.tv_clearFilter -> {
                clearData()
            }
        }
    }

    private fun initSpinner() {
        dataAdapter = FilterSpinnerAdapter(dataList)
        binding.spStatus.adapter = dataAdapter
        // Both callbacks read from dataAdapter, so the status always comes from dataList at the
        // chosen position.
        binding.spStatus.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                selectedPaymentStatus = dataAdapter.getItem(0)
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                selectedPaymentStatus = dataAdapter.getItem(position)
            }
        }
    }

    private fun initClickListeners() {
        clickListener = mListener
        binding.rlFromDate.setOnClickListener(this)
        binding.rlToDate.setOnClickListener(this)
        binding.tvApply.setOnClickListener(this)
        binding.tvClearFilter.setOnClickListener(this)
    }

    /**
     * The lookup result fills the spinner and restores earlier filter values. Progress changes
     * show or hide the shared loader.
     */
    private fun initObservers() {
        viewModel.mLookUpResponse.observe(viewLifecycleOwner) {
            // Updates that arrive while the view is not RESUMED are ignored.
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // Appended after the placeholder, so the indexes used by setSelection below count
                // the placeholder as 0.
                dataList.addAll(it)
                dataAdapter.notifyDataSetChanged()
                val bundle = arguments
                if (bundle != null) {
                    binding.etSearch.text =
                        Editable.Factory.getInstance()
                            .newEditable(bundle.getString("searchParam", ""))

                    if (bundle.containsKey("paymentStatus")) {
                        val status =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                                bundle.getSerializable(
                                    "paymentStatus",
                                    PaymentListLookUpResponseItem::class.java
                                )!!
                            else bundle.getSerializable("paymentStatus") as PaymentListLookUpResponseItem
                        // Statuses are matched by code, not by object identity. If several items
                        // share a code, the last one is selected.
                        dataList.size.run {
                            for (i in 0 until this) {
                                if (status.code == dataList[i].code) {
                                    binding.spStatus.setSelection(i)
                                }
                            }
                        }
                    }
                    // Missing keys become "", which keeps both dates unset.
                    fromDate = bundle.getString("fromDate", "")
                    toDate = bundle.getString("toDate", "")

                    if (fromDate.isNotEmpty() && toDate.isNotEmpty()) {
                        val parseFormat =
                            SimpleDateFormat(
                                "yyyy-MM-dd'T'HH:mm:ss.'000Z'",
                                Locale.ENGLISH
                            )
                        // Parsed with the same pattern used to build them, then shown as
                        // yyyy-MM-dd. This only happens when both dates are present.
                        val calFrom = parseFormat.parse(fromDate)!!
                        val calTo = parseFormat.parse(toDate)!!
                        val sdf =
                            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        binding.tvFromDate.text = sdf.format(calFrom)
                        binding.tvToDate.text = sdf.format(calTo)
                    }
                }
            }
        }

        viewModel.mProgress.observe(viewLifecycleOwner) {
            // Only applied while the view is at least STARTED.
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                CommonFunctions.toggleProgress(it, activity)
            }
        }
    }

    /**
     * Resets the form to its unfiltered state. Selecting index 0 brings back the placeholder
     * status through the spinner listener. Nothing is reported until Apply is pressed.
     */
    private fun clearData() {
        binding.etSearch.text.clear()
        binding.spStatus.setSelection(0)
        fromDate = ""
        binding.tvFromDate.text = ""
        toDate = ""
        binding.tvToDate.text = ""
    }
}
