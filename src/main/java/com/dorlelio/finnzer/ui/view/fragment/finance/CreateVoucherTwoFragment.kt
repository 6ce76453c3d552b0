/*
 * Runs the second step of creating a voucher: it lists the accounts picked so far, shows the debit
 * and credit totals, and lets the user add or remove accounts or move on. onCreate picks the
 * voucher kind from fromPage. For customer, supplier and bank vouchers it also reads that party
 * from the arguments, copies its details into PreferenceManager, and builds the top-bar title. All
 * rows live in the shared AppConstants.accountsAdded list, which the adapter shows and from which
 * both totals are recomputed after each change. Back opens step one and Proceed opens step three,
 * and each gets this fragment's arguments.
 */
package com.dorlelio.finnzer.ui.view.fragment.finance

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.data.model.response.Account
import com.dorlelio.finnzer.data.model.response.Bank
import com.dorlelio.finnzer.data.model.response.CustomerDetails
import com.dorlelio.finnzer.data.model.response.Supplier
import com.dorlelio.finnzer.databinding.FragmentCreateVoucherTwoBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.view.adapter.AddVoucherAdapter
import com.dorlelio.finnzer.util.AppConstants
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.CommonFunctions.getSerializableFrom
import com.dorlelio.finnzer.util.FragmentUtils
import com.dorlelio.finnzer.util.PreferenceManager
import com.dorlelio.finnzer.util.listener.FinanceClickListener

class CreateVoucherTwoFragment(fromPage: String = "") : Fragment(), View.OnClickListener,
    FinanceClickListener.AccountClickListener, FinanceClickListener.VoucherChangeListener {
    /**
     * Starts as the constructor value. When the fragment is recreated, onCreate replaces it with
     * the value saved under "fromPage".
     */
    private var fromPage = fromPage
    private var title = ""
    private lateinit var binding: FragmentCreateVoucherTwoBinding
    private lateinit var activity: HomeActivity
    private lateinit var dataAdapter: AddVoucherAdapter
    /**
     * Each of these three is set in onCreate only for the voucher kinds that need it. Nothing else
     * in this class reads them.
     */
    private lateinit var bank :Bank
    private lateinit var supplier :Supplier
    private lateinit var customer :CustomerDetails
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The restored value wins over the constructor value, which is empty after the system
        // recreates the fragment.
        savedInstanceState?.let { fromPage = it.getString("fromPage")!! }
        activity = getActivity() as HomeActivity
        // The title is the titlecased party name, followed by " (phone)" only when the phone is
        // non-empty. Bank vouchers use the bank name, and the remaining kinds use a string
        // resource. With an empty phone, the title is just the titlecased name.
        title = when (fromPage) {
            "SALES_VOUCHER" -> {
                // The arguments must hold a "customer" entry; the !! throws if it is missing.
                customer = requireArguments().getSerializableFrom("customer")!!
                PreferenceManager.getInstance()!!.selectedCust = customer.custId
                PreferenceManager.getInstance()!!.selectedCustName =customer.name
                PreferenceManager.getInstance()!!.selectedNum =customer.phone
                PreferenceManager.getInstance()!!.selectedEmail =customer.emailId
                 String.format("%s%s",
                    CommonFunctions.titlecase(customer.name),
                    if (!customer.phone.isNullOrEmpty()) " (" + customer.phone + ")" else "")
            }
            "PURCHASE_VOUCHER" -> {
                supplier = requireArguments().getSerializableFrom("supplier")!!
                PreferenceManager.getInstance()!!.selectedSupplierId =supplier.id
                PreferenceManager.getInstance()!!.selectedSupplierName =supplier.name
                PreferenceManager.getInstance()!!.selectedSupplierPhone =supplier.phone
                PreferenceManager.getInstance()!!.selectedSupplierEmail =supplier.emailId
                PreferenceManager.getInstance()!!.selectedSupplierTrn =supplier.trn
                 String.format("%s%s",
                    CommonFunctions.titlecase(supplier.name),
                    if (!supplier.phone.isNullOrEmpty()) " (" + supplier.phone + ")" else "")
            }
            "CASH_RECEIPT_VOUCHER" -> getString(R.string.tv_cashReceiptVoucher)
            "BANK_RECEIPT_VOUCHER" ->{
                // Bank receipt and bank payment vouchers handle the "bank" argument in the same
                // way.
                bank=    requireArguments().getSerializableFrom("bank")!!
                PreferenceManager.getInstance()!!.selectedBankId=bank.id
                PreferenceManager.getInstance()!!.selectedBankName=bank.name
                  bank.name
            }
            "JOURNAL_VOUCHER" ->getString(R.string.tv_journalVoucher)
            "CONTRA_VOUCHER" ->getString(R.string.tv_contraVoucher)
            "CASH_PAYMENT_VOUCHER" ->getString(R.string.tv_cashPaymentVoucher)
            "BANK_PAYMENT_VOUCHER" ->{
                bank=    requireArguments().getSerializableFrom("bank")!!
                PreferenceManager.getInstance()!!.selectedBankId=bank.id
                PreferenceManager.getInstance()!!.selectedBankName=bank.name
                bank.name
            }
            else -> ""
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read in onCreate.
        outState.putString("fromPage", fromPage)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentCreateVoucherTwoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title was already built in onCreate, which runs before this method.
        activity.updateTopBarItems(view, title)
        // Because the callback is tied to viewLifecycleOwner, it is dropped when this view is
        // destroyed. Passing the same arguments back lets step one read the same customer,
        // supplier or bank again.
        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    FragmentUtils.replaceFragment(
                        activity, CreateVoucherOneFragment(fromPage).apply {
                            arguments = this@CreateVoucherTwoFragment.arguments
                        }
                    )
                }
            }
        )
        // Both currency labels show the same stored currency code.
        binding.tvCurrencyDebit.text= PreferenceManager.getInstance()!!.currencycode
        binding.tvCurrencyCredit.text= PreferenceManager.getInstance()!!.currencycode
        updateProceedButton()
        // The totals come from the shared list, so rows added before leaving this screen are
        // counted again on return.
        changeTotal(creditTotal, debitTotal)
        initRecyclerView()
        initClickListeners()
    }

    private fun initRecyclerView() {
        // The adapter shares the list itself rather than a copy of it. Passing this lets row edits
        // call back into onAmountEntered, onAccountTypeChanged and onDeleteClick.
        dataAdapter = AddVoucherAdapter(AppConstants.accountsAdded, this)
        binding.rvAccounts.adapter = dataAdapter
    }

    private fun initClickListeners() {
        binding.tvAddAccount.setOnClickListener(this)
        binding.tvProceed.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_addAccount -> {
                // This fragment is passed as the listener, so choosing an account in the list
                // calls onAccountClick.
                FragmentUtils.replaceFragment(
                    activity,
                    AccountListFragment("", this),
                    true
                )
            }
            R.id.tv_proceed ->{
                // Proceeding needs the credit and debit totals shown by the last changeTotal
                // call to match. For example, credit 100.00 and debit 60.00 differ and show this
                // toast.
                if (binding.tvTotalCredit.text.toString() != binding.tvTotalDebit.text.toString()) {
                   CommonFunctions.showToast(
                        activity,
                        "Credit and debit accounts are not equal!"
                    )
                } else if (debitTotal <= 0 || creditTotal <= 0) {
                    CommonFunctions.showToast(
                        activity,
                        "At least add one account with minimum amount"
                    )
                } else {
                    FragmentUtils.replaceFragment(
                        activity, CreateVoucherThreeFragment(fromPage).apply {
                            arguments = this@CreateVoucherTwoFragment.arguments
                        }
                    )
                }
            }
        }
    }

    override fun onAccountClick(account: Account) {
        // Appends at the end. The same account can be added more than once, because there is no
        // duplicate check.
        AppConstants.accountsAdded.add(AppConstants.accountsAdded.size, account)
        // The new row is the last index, size - 1.
        dataAdapter.notifyItemInserted(AppConstants.accountsAdded.size - 1)
        updateProceedButton()
    }

    override fun onAmountEntered() {
        // The property getters re-sum the whole list, so the values passed in always match the
        // current rows.
        changeTotal(creditTotal, debitTotal)
    }

    override fun onAccountTypeChanged() {
        changeTotal(creditTotal, debitTotal)
    }

    override fun onDeleteClick(position: Int) {
        AppConstants.accountsAdded.removeAt(position)
        dataAdapter.notifyItemRemoved(position)
        // Rebinds all the remaining rows so that each one is bound with its new position after the
        // shift.
        dataAdapter.notifyItemRangeChanged(0, AppConstants.accountsAdded.size)
        updateProceedButton()
        changeTotal(creditTotal, debitTotal)
    }

    /**
     * Proceed compares the text produced here, not the raw doubles.
     */
    override fun changeTotal(creditTotal: Double, debitTotal: Double) {
        binding.tvTotalDebit.text = CommonFunctions.twoDecimal( debitTotal)
        binding.tvTotalCredit.text = CommonFunctions.twoDecimal( creditTotal)
    }

    /**
     * Sums the amounts whose amountType is "debit", ignoring case. For rows debit 60, credit 100
     * and Debit 40, the result is 100.0. An empty list gives 0.0.
     */
    private val debitTotal: Double
        get() {
            var debitTotal = 0.0
            for (i in AppConstants.accountsAdded.indices) {
                if (AppConstants.accountsAdded[i].amountType.equals("debit", true))
                    debitTotal += AppConstants.accountsAdded[i].amount
            }
            return debitTotal
        }

    /**
     * Same as debitTotal but for "credit". A row with any other type is counted in neither total.
     */
    private val creditTotal: Double
        get() {
            var creditTotal = 0.0
            for (i in AppConstants.accountsAdded.indices) {
                if (AppConstants.accountsAdded[i].amountType.equals("credit", true))
                    creditTotal += AppConstants.accountsAdded[i].amount
            }
            return creditTotal
        }

    private fun updateProceedButton() {
        // The button is enabled as soon as one row exists. onClick still checks the totals before
        // moving on.
        binding.tvProceed.isEnabled = AppConstants.accountsAdded.size > 0
    }

}
