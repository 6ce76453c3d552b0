/*
 * Runs the first step of building a voucher of the kind named by fromPage. It sets the screen
 * title, restores a chosen supplier, customer or bank from its arguments, and restores the date
 * and narration kept in PreferenceManager. The party pick goes out to a list screen.
 * showDatePicker writes the date into the date field as an ISO 8601 UTC string and into tvDate as
 * d/M/yyyy. On Add Account, onClick checks the inputs, saves the date and narration to
 * PreferenceManager, clears stored selections and accountsAdded, and hands the party to
 * AccountListFragment.
 */
package com.dorlelio.finnzer.ui.view.fragment.finance

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.data.model.response.Bank
import com.dorlelio.finnzer.data.model.response.CustomerDetails
import com.dorlelio.finnzer.data.model.response.Supplier
import com.dorlelio.finnzer.databinding.FragmentCreateVoucherOneBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.view.fragment.procurement.SuppliersFragment
import com.dorlelio.finnzer.ui.view.fragment.sales.NewCustomersFragment
import com.dorlelio.finnzer.util.AppConstants
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.FragmentUtils
import com.dorlelio.finnzer.util.PreferenceManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class CreateVoucherOneFragment(fromPage: String = "") : Fragment(), View.OnClickListener {
    /**
     * Mutable copy of the constructor value, so that onCreate can overwrite it from saved state.
     */
    private var fromPage = fromPage

    private lateinit var binding: FragmentCreateVoucherOneBinding
    private lateinit var activity: HomeActivity
    private var title: String = ""
    /**
     * Holds the date as the ISO string "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" in UTC, or empty when none
     * is set; it is read on Proceed and parsed for display in onViewCreated.
     */
    private var date: String = ""
    private var supplier: Supplier? = null
    private var customer: CustomerDetails? = null
    private var bank: Bank? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The framework recreates fragments through the no-argument constructor, which gives
        // fromPage "", so the saved value replaces it; the !! throws if a saved bundle lacks the
        // key.
        savedInstanceState?.let { fromPage = it.getString("fromPage")!! }
        activity = getActivity() as HomeActivity
        // Any fromPage not listed leaves title empty, and the top bar then gets an empty title.
        when (fromPage) {
            "JOURNAL_VOUCHER" ->{
                title = getString(R.string.tv_journalVoucher)
            }
            "BANK_RECEIPT_VOUCHER" ->{
                title = getString(R.string.tv_bankReceiptVoucher)
            }
            "CONTRA_VOUCHER" ->{
                title = getString(R.string.tv_contraVoucher)
            }
            "CASH_PAYMENT_VOUCHER" ->{
                title = getString(R.string.tv_cashPaymentVoucher)
            }
            "BANK_PAYMENT_VOUCHER" -> {
                title = getString(R.string.tv_bankPaymentVoucher)
            }
            "PURCHASE_VOUCHER" ->{
                title = getString(R.string.tv_purchaseVoucher)
            }
            "SALES_VOUCHER" ->{
                title = getString(R.string.tv_salesVoucher)
            }
            "CASH_RECEIPT_VOUCHER" ->{
                title = getString(R.string.tv_cashReceiptVoucher)
            }
        }
        arguments?.let {
            // Only the first key present, in the order supplier, customer, bank, is read: once a
            // key matches, run returns Unit (non-null), so the elvis branches after it are
            // skipped.
            it.takeIf { it.containsKey("supplier") }?.run {
                supplier =
                    CommonFunctions.getSerializable(it, "supplier", Supplier::class.java)
            } ?: it.takeIf { it.containsKey("customer") }?.run {
                customer =
                    CommonFunctions.getSerializable(it, "customer", CustomerDetails::class.java)
            } ?: it.takeIf { it.containsKey("bank") }?.run {
                bank = CommonFunctions.getSerializable(it, "bank", Bank::class.java)
            }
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
        binding = FragmentCreateVoucherOneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the title chosen in onCreate, which runs before any view is created.
        activity.updateTopBarItems(view, title)
        // Tied to viewLifecycleOwner, so the callback is removed with the view; Back replaces this
        // screen with FinanceListFragment for the same voucher kind instead of popping the stack.
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                FragmentUtils.replaceFragment(activity, FinanceListFragment(fromPage))
            }
        })
        // Follows the same supplier, customer, bank priority as onCreate; an empty name means no
        // party was passed in.
        binding.tvName.text = when {
            supplier != null -> {
                CommonFunctions.titlecase(supplier!!.name)
            }
            customer != null -> {
                CommonFunctions.titlecase(customer!!.name)
            }
            bank != null -> {
                CommonFunctions.titlecase(bank!!.name)
            }
            else -> {
                ""
            }
        }
        // Step two's Back shows this screen again: the date stored on Proceed stands, shown as
        // the picker shows it.
        date = PreferenceManager.getInstance()!!.selectedDate ?: ""
        // The pattern and UTC zone must match the writer in showDatePicker, or parse throws
        // ParseException.
        val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        isoFormat.timeZone = TimeZone.getTimeZone("UTC")
        binding.tvDate.text = if (date.isEmpty()) "" else
            SimpleDateFormat("d/M/yyyy", Locale.getDefault()).format(isoFormat.parse(date)!!)
        // Restores the narration saved by an earlier Proceed, so the user's text survives the
        // round trip to step two.
        binding.etNarration.text =
            Editable.Factory.getInstance().newEditable(PreferenceManager.getInstance()!!.narration)
        // tvName is made visible only for bank, purchase and sales vouchers; other kinds keep the
        // layout's visibility. Every branch registers the listeners.
        when (fromPage) {
            "BANK_RECEIPT_VOUCHER", "BANK_PAYMENT_VOUCHER" -> {
                binding.tvName.hint = getString(R.string.hint_bank)
                binding.tvName.visibility = View.VISIBLE
                initClickListeners()
            }

            "PURCHASE_VOUCHER", "SALES_VOUCHER" -> {
                binding.tvName.visibility = View.VISIBLE
                initClickListeners()
            }

            else -> {
                initClickListeners()
            }
        }
    }

    private fun initClickListeners() {
        binding.tvName.setOnClickListener(this)
        binding.tvDate.setOnClickListener(this)
        binding.tvAddAccount.setOnClickListener(this)
    }

    /**
     * The !! throws on a null view.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.tv_name -> {
                var fragment = Fragment()
                when (fromPage) {
                    "BANK_RECEIPT_VOUCHER", "BANK_PAYMENT_VOUCHER" -> {
                        fragment = BankListFragment(fromPage)
                    }

                    "PURCHASE_VOUCHER" -> {
                        fragment = SuppliersFragment(fromPage)
                    }

                    "SALES_VOUCHER" -> {
                        fragment = NewCustomersFragment(fromPage)
                    }
                }
                // The list screen receives this fragment's class name under "fromPage", not the
                // voucher kind, which goes through its constructor.
                fragment.arguments = Bundle().apply {
                    putString(
                        "fromPage", CreateVoucherOneFragment(fromPage)::class.java.name
                    )
                }
                FragmentUtils.replaceFragment(activity, fragment)
            }
            R.id.tv_date -> {
                showDatePicker()
            }

            R.id.tv_addAccount -> {
                // HomeActivity is a Context, so the cast succeeds and the let body runs.
                val act = activity as? Context
                act?.let {
                    // let and apply are inline, so each return below leaves onClick itself: a
                    // failed check drops the bundle and nothing is stored or navigated.
                    Bundle().apply {
                        when (fromPage) {
                            "PURCHASE_VOUCHER" -> {
                                if (supplier != null) {
                                    putSerializable("supplier", supplier)
                                } else {
                                    CommonFunctions.showToast(it, "Please select a supplier!")
                                    return
                                }
                            }
                            "SALES_VOUCHER" -> {
                                if (customer != null) {
                                    putSerializable("customer", customer)
                                } else {
                                    CommonFunctions.showToast(it, "Please select a customer!")
                                    return
                                }
                            }
                            "BANK_RECEIPT_VOUCHER", "BANK_PAYMENT_VOUCHER" -> {
                                if (bank != null) {
                                    putSerializable("bank", bank)
                                } else {
                                    CommonFunctions.showToast(it, "Please select a bank!")
                                    return
                                }
                            }
                        }
                        // Checks the shown text rather than the date field. Both are set together
                        // in showDatePicker and restored together in onViewCreated.
                        if (binding.tvDate.text.isEmpty()) {
                            CommonFunctions.showToast(it, "Please select a date!")
                            return
                        }
                        if (binding.etNarration.text.isEmpty()) {
                            CommonFunctions.showToast(it, "Please fill narration!")
                            return
                        }
                        // Stored selections and accountsAdded are cleared only after every check
                        // passes. A rejected tap therefore leaves them as they were.
                        PreferenceManager.getInstance()!!.clearSelectedCustomer()
                        PreferenceManager.getInstance()!!.clearSelectedSupplier()
                        PreferenceManager.getInstance()!!.clearSelectedBank()
                        AppConstants.accountsAdded.clear()
                        // Stores the ISO string from showDatePicker or from the earlier Proceed.
                        PreferenceManager.getInstance()!!.selectedDate = date
                        PreferenceManager.getInstance()!!
                            .narration = binding.etNarration.text.toString()
                        val fragment = AccountListFragment(fromPage)
                        // this is the Bundle built by apply. It holds the supplier, customer or
                        // bank key for the three kinds that require one, and is empty for the
                        // other kinds.
                        fragment.arguments = this
                        FragmentUtils.replaceFragment(activity, fragment)
                    }
                }
            }
        }
    }

    private fun showDatePicker() {
        // The picker always opens at today's date, not at a date chosen earlier.
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]

        // Create a DatePickerDialog
        val datePickerDialog =
            DatePickerDialog(activity, R.style.MyDatePickerStyle, { view, y, m, d ->
                // Handle the selected date here
                calendar.set(y, m, d) // Set the calendar to the selected date
                calendar.timeZone = TimeZone.getTimeZone("UTC")

                // Convert the selected date to a Date object
                val selectedDate = calendar.time
                // Format the date in ISO 8601 format
                val isoFormat =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                isoFormat.timeZone = TimeZone.getTimeZone("UTC")
                // This is the only place date is set from user input; Proceed later copies it to
                // PreferenceManager.
                date = isoFormat.format(selectedDate)
                // Update your UI with the selected date
                binding.tvDate.text = String.format("%d/%d/%d", d, m + 1, y)
                // Note: Month is 0-indexed
            }, year, month, day)
        // Show the DatePickerDialog
        datePickerDialog.show()
    }
}
