/*
 * Shows a summary of a finance voucher that is about to be submitted, asks for confirmation, and
 * sends it. The fromPage value picks the title, the finance type, the party header (bank, supplier
 * or customer) and the request class. The header and all request fields are read from
 * PreferenceManager, and the line items come from the shared AppConstants.accountsAdded list.
 * Tapping proceed opens a confirmation dialog, and yes calls createOrder, which builds the request
 * and passes it to FinanceViewModel.submitFinance. On success, the observers clear the shared list
 * and selections, clear the back stack and open FinanceListFragment. onCreate must run before
 * onViewCreated so the title exists, and initDialog must run before any click because dialog is
 * lateinit.
 */
package com.dorlelio.finnzer.ui.view.fragment.finance

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.data.model.request.BankVoucherRequest
import com.dorlelio.finnzer.data.model.request.JournalVoucherRequest
import com.dorlelio.finnzer.data.model.request.PurchaseVoucherRequest
import com.dorlelio.finnzer.data.model.request.SalesVoucherRequest
import com.dorlelio.finnzer.data.model.request.VoucherList
import com.dorlelio.finnzer.databinding.DialogInvoiceBinding
import com.dorlelio.finnzer.databinding.FragmentCreateVoucherThreeBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.view.adapter.SelectedAccountsAdapter
import com.dorlelio.finnzer.ui.viewmodel.fragment.FinanceViewModel
import com.dorlelio.finnzer.util.AppConstants
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.DividerItemDecorator
import com.dorlelio.finnzer.util.FragmentUtils
import com.dorlelio.finnzer.util.PreferenceManager
import com.google.gson.Gson
import com.google.gson.JsonParser

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, which the
 * system uses when it recreates the fragment. In that case fromPage starts as "" and is restored
 * from the saved Bundle in onCreate.
 */
class CreateVoucherThreeFragment(fromPage: String = "") : Fragment(),
    View.OnClickListener {
    /**
     * Held in a var so onCreate can replace the constructor value with the one restored from saved
     * state.
     */
    private var fromPage = fromPage

    private lateinit var binding: FragmentCreateVoucherThreeBinding
    private val viewModel: FinanceViewModel by viewModels()
    private lateinit var dataAdapter: SelectedAccountsAdapter
    /**
     * Built once in initDialog and reused for every proceed tap, so onClick depends on initDialog
     * having run.
     */
    private lateinit var dialog: Dialog
    private lateinit var activity: HomeActivity

    /**
     * Both stay "" when fromPage matches none of the eight voucher names. In that case createOrder
     * takes its else branch and submits with an empty financeType.
     */
    private var title = ""
    private var financeType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! relies on onSaveInstanceState always having written this key, which it does for
        // every saved state.
        savedInstanceState?.let { fromPage = it.getString("fromPage")!! }
        // The cast throws unless the fragment is hosted by HomeActivity. The top bar, back
        // dispatcher, toasts and fragment replacement all go through this reference.
        activity = getActivity() as HomeActivity
        // Resolves the title used by the top bar, dialog and success toast, plus the finance type
        // that createOrder sends with the request.
        when (fromPage) {
            AppConstants.FinanceItems.JOURNAL_VOUCHER.name -> {
                title = getString(R.string.tv_journalVoucher)
                financeType = AppConstants.FinanceItems.JOURNAL_VOUCHER.finance_type
            }
            AppConstants.FinanceItems.BANK_RECEIPT_VOUCHER.name -> {
                title = getString(R.string.tv_bankReceiptVoucher)
                financeType = AppConstants.FinanceItems.BANK_RECEIPT_VOUCHER.finance_type
            }
            AppConstants.FinanceItems.CONTRA_VOUCHER.name -> {
                title = getString(R.string.tv_contraVoucher)
                financeType = AppConstants.FinanceItems.CONTRA_VOUCHER.finance_type
            }
            AppConstants.FinanceItems.CASH_PAYMENT_VOUCHER.name -> {
                title = getString(R.string.tv_cashPaymentVoucher)
                financeType = AppConstants.FinanceItems.CASH_PAYMENT_VOUCHER.finance_type
            }
            AppConstants.FinanceItems.BANK_PAYMENT_VOUCHER.name -> {
                title = getString(R.string.tv_bankPaymentVoucher)
                financeType = AppConstants.FinanceItems.BANK_PAYMENT_VOUCHER.finance_type
            }
            AppConstants.FinanceItems.PURCHASE_VOUCHER.name -> {
                title = getString(R.string.tv_purchaseVoucher)
                financeType = AppConstants.FinanceItems.PURCHASE_VOUCHER.finance_type
            }
            AppConstants.FinanceItems.SALES_VOUCHER.name -> {
                title = getString(R.string.tv_salesVoucher)
                financeType = AppConstants.FinanceItems.SALES_VOUCHER.finance_type
            }
            AppConstants.FinanceItems.CASH_RECEIPT_VOUCHER.name -> {
                title = getString(R.string.tv_cashReceiptVoucher)
                financeType = AppConstants.FinanceItems.CASH_RECEIPT_VOUCHER.finance_type
            }
        }
    }

    /**
     * Persists fromPage so the fragment can be recreated without its constructor argument.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("fromPage", fromPage)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCreateVoucherThreeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity.updateTopBarItems(view, title)
        // Back is redirected to CreateVoucherTwoFragment with the same fromPage and arguments
        // instead of popping. Because the callback is tied to viewLifecycleOwner, it is removed
        // when this view is destroyed.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fragment = CreateVoucherTwoFragment(fromPage = fromPage)
                fragment.arguments = arguments
                FragmentUtils.replaceFragment(activity, fragment)
            }
        }
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        when (fromPage) {
            AppConstants.FinanceItems.JOURNAL_VOUCHER.name -> {
                binding.tvTitle.text = getString(R.string.tv_journalVoucher)
            }
            AppConstants.FinanceItems.BANK_RECEIPT_VOUCHER.name -> {
                binding.tvTitle.text = getString(R.string.tv_bankReceiptVoucher)
                // Unlike the bank payment branch, this one force-unwraps the bank name, so a bank
                // must be selected before this screen opens for a receipt voucher.
                val selectedBankName = PreferenceManager.getInstance()!!.selectedBankName!!.trim()
                // The initials come from the first letters of the first two space-separated words.
                // For example, "state  bank of x" splits on runs of spaces into "state", "bank",
                // ... and gives "sb", shown as "SB". A single word such as "axis" gives "A".
                val name = if (selectedBankName.contains(" ")) {
                    val nameSpl = selectedBankName.split(Regex(" +"))
                    nameSpl[0].substring(0, 1) + nameSpl[1].substring(0, 1)
                } else {
                    selectedBankName.substring(0, 1)
                }
                binding.itemNameLetter.text = name.uppercase()
                binding.tvName.text = CommonFunctions.titlecase(selectedBankName)
                binding.llNameContainer.visibility = View.VISIBLE
            }
            AppConstants.FinanceItems.CONTRA_VOUCHER.name -> {
                binding.tvTitle.text = getString(R.string.tv_contraVoucher)
            }
            AppConstants.FinanceItems.CASH_PAYMENT_VOUCHER.name -> {
                binding.tvTitle.text = getString(R.string.tv_cashPaymentVoucher)
            }
            AppConstants.FinanceItems.BANK_PAYMENT_VOUCHER.name -> {
                binding.tvTitle.text = getString(R.string.tv_bankPaymentVoucher)
                // A null or blank name leaves the header container unchanged, so no initials or
                // name are shown.
                val selectedBankName =
                    PreferenceManager.getInstance()!!.selectedBankName?.trim()
                if (!selectedBankName.isNullOrEmpty()) {
                    val name = if (selectedBankName.contains(" ")) {
                        val nameSpl = selectedBankName.split(Regex(" +"))
                        nameSpl[0].substring(0, 1) + nameSpl[1].substring(0, 1)
                    } else {
                        selectedBankName.substring(0, 1)
                    }
                    binding.itemNameLetter.text = name.uppercase()
                    binding.tvName.text = CommonFunctions.titlecase(selectedBankName)
                    binding.llNameContainer.visibility = View.VISIBLE
                }
            }
            AppConstants.FinanceItems.PURCHASE_VOUCHER.name -> {
                binding.tvTitle.text = getString(R.string.tv_purchaseVoucher)
                val selectedSupplierName =
                    PreferenceManager.getInstance()!!.selectedSupplierName?.trim()
                if (!selectedSupplierName.isNullOrEmpty()) {
                    val name = if (selectedSupplierName.contains(" ")) {
                        val nameSpl = selectedSupplierName.split(Regex(" +"))
                        nameSpl[0].substring(0, 1) + nameSpl[1].substring(0, 1)
                    } else {
                        selectedSupplierName.substring(0, 1)
                    }
                    binding.itemNameLetter.text = name.uppercase()
                    binding.tvName.text = CommonFunctions.titlecase(selectedSupplierName)
                    binding.llNameContainer.visibility = View.VISIBLE
                }
                // The supplier phone line is shown only when a non-blank phone is stored.
                val selectedSupplierPhone =
                    PreferenceManager.getInstance()!!.selectedSupplierPhone?.trim()
                if (!selectedSupplierPhone.isNullOrEmpty()) {
                    binding.tvPhone.text = selectedSupplierPhone
                    binding.tvPhone.visibility = View.VISIBLE
                }
            }
            AppConstants.FinanceItems.SALES_VOUCHER.name -> {
                binding.tvTitle.text = getString(R.string.tv_salesVoucher)
                val selectedCustName = PreferenceManager.getInstance()!!.selectedCustName?.trim()
                if (!selectedCustName.isNullOrEmpty()) {
                    val name = if (selectedCustName.contains(" ")) {
                        val nameSpl = selectedCustName.split(Regex(" +"))
                        nameSpl[0].substring(0, 1) + nameSpl[1].substring(0, 1)
                    } else {
                        selectedCustName.substring(0, 1)
                    }
                    binding.itemNameLetter.text = name.uppercase()
                    binding.tvName.text = CommonFunctions.titlecase(selectedCustName)
                    binding.llNameContainer.visibility = View.VISIBLE
                }
                // For sales vouchers, the stored selectedNum is shown in the phone field when it
                // is non-blank.
                val selectedNum = PreferenceManager.getInstance()!!.selectedNum?.trim()
                if (!selectedNum.isNullOrEmpty()) {
                    binding.tvPhone.text = selectedNum
                    binding.tvPhone.visibility = View.VISIBLE
                }
            }
            AppConstants.FinanceItems.CASH_RECEIPT_VOUCHER.name -> {
                binding.tvTitle.text = getString(R.string.tv_cashReceiptVoucher)
            }
        }

        // If no date is stored, the let yields null and the date text is set to null.
        binding.tvDate.text =
            PreferenceManager.getInstance()!!.selectedDate?.let { CommonFunctions.formattedDate(it) }
        // The recycler and dialog are set up before listeners and observers, so a click or an
        // emitted value never reaches an uninitialised lateinit field.
        initRecyclerView()
        initDialog()
        initClickListeners()
        initObservers()
    }

    /**
     * One handler serves the proceed button and the dialog's yes and no buttons, which are told
     * apart by view id.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_proceed -> {
                dialog.show()
            }
            R.id.tvno -> {
                dialog.dismiss()
            }
            R.id.tvyes -> {
                // The dialog is dismissed before submitting, so the progress indicator toggled by
                // mProgress is not covered by it.
                dialog.dismiss()
                createOrder()
            }
        }
    }

    private fun initRecyclerView() {
        // The adapter receives the shared list itself. createOrder later reads the same list, and
        // the success observer clears it.
        val list = AppConstants.accountsAdded

        dataAdapter = SelectedAccountsAdapter(dataList = list)
        binding.rvAccounts.adapter = dataAdapter

        // The !! assumes the divider drawable resource exists. Each call to this method adds one
        // more decoration to the RecyclerView.
        val dividerDrawable: Drawable =
            ContextCompat.getDrawable(activity, R.drawable.recycler_divider)!!
        binding.rvAccounts.addItemDecoration(DividerItemDecorator(dividerDrawable))
    }

    private fun initClickListeners() {
        binding.tvProceed.setOnClickListener(this)
    }

    private fun initObservers() {
        // All four observers check the view's lifecycle state. Success, error and server error act
        // only in RESUMED, so a value delivered while the view is merely STARTED, such as the last
        // value LiveData redelivers when it becomes active again, is ignored.
        viewModel.mProceed.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                CommonFunctions.showToast(activity, "$title created successfully!")
                // Clearing the accounts list and the supplier, customer and bank selections means
                // the next voucher starts empty. Clearing the back stack before the replace stops
                // back from returning to these creation screens.
                AppConstants.accountsAdded.clear()
                PreferenceManager.getInstance()!!.clearSelectedSupplier()
                PreferenceManager.getInstance()!!.clearSelectedCustomer()
                PreferenceManager.getInstance()!!.clearSelectedBank()
                FragmentUtils.clearBackStack(activity)
                FragmentUtils.replaceFragment(activity, FinanceListFragment(fromPage = fromPage))
            }
        }

        // A server error sends the user to the PIN activity instead of showing a message.
        viewModel.mServerError.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                CommonFunctions.loadPinActivity(activity)
            }
        }
        // Progress uses isAtLeast(STARTED) instead of RESUMED, so the indicator is also toggled
        // while the view is started but not resumed.
        viewModel.mProgress.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                CommonFunctions.toggleProgress(it, activity)
            }
        }
        viewModel.mError.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                CommonFunctions.showToast(activity, it)
            }
        }
    }

    /**
     * The dialog buttons share this fragment's onClick. Because the dialog cannot be cancelled,
     * only yes or no closes it. The transparent window background lets the inflated layout's own
     * background show.
     */
    private fun initDialog() {
        val dialogbinding: DialogInvoiceBinding = DialogInvoiceBinding.inflate(layoutInflater)
        val mBuilder = AlertDialog.Builder(activity).setView(dialogbinding.root)
        // The title text embeds the voucher title resolved in onCreate, for example "Create "
        // followed by the sales voucher string.
        dialogbinding.tvtitle.text = "Create $title!"
        dialogbinding.tvdesc.text = "Are you sure to continue?"
        dialogbinding.tvyes.setOnClickListener(this)
        dialogbinding.tvno.setOnClickListener(this)
        dialog = mBuilder.create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)
    }

    /**
     * Narration and date are force-unwrapped whatever the voucher type, and the supplier,
     * customer or bank only for the voucher type that sends it, so each must be non-null
     * before submitting that voucher.
     */
    private fun createOrder() {
        // Every value is read when yes is tapped, not when the screen opened, so it reflects
        // whatever PreferenceManager holds at submit time.
        val selectedSupplierId = PreferenceManager.getInstance()!!.selectedSupplierId
        val selectedCust = PreferenceManager.getInstance()!!.selectedCust
        val selectedBankId = PreferenceManager.getInstance()!!.selectedBankId
        val narration = PreferenceManager.getInstance()!!.narration!!
        val selectedDate = PreferenceManager.getInstance()!!.selectedDate!!

        val list = arrayListOf<VoucherList>()
        // Each added account becomes a VoucherList with its id, amount and a debit flag. An
        // amountType of "debit" in any letter case gives true, and any other value, such as
        // "credit", gives false.
        for (i in 0 until AppConstants.accountsAdded.size) {
            list.add(
                VoucherList(
                    AppConstants.accountsAdded[i].id,
                    AppConstants.accountsAdded[i].amount,
                    AppConstants.accountsAdded[i].amountType.equals("debit", true)
                )
            )
        }
        // Only purchase, sales and the two bank types carry a party field. Bank receipt and bank
        // payment share BankVoucherRequest and differ only in financeType. The else branch covers
        // journal, contra, cash payment and cash receipt, plus any unmatched fromPage.
        when (fromPage) {
            AppConstants.FinanceItems.PURCHASE_VOUCHER.name -> {
                val requestJson = PurchaseVoucherRequest(
                    supplier = selectedSupplierId!!,
                    remarks = narration,
                    docDate = selectedDate,
                    lineItems = list
                )
                // The request is serialised with Gson and parsed back into a JsonObject because
                // submitFinance takes a JsonObject; the JSON keys are the request class property
                // names, such as supplier.
                val jsonObject =
                    JsonParser().parse(Gson().toJson(requestJson)).asJsonObject
                viewModel.submitFinance(
                    financeType,
                    jsonObject
                )
            }

            AppConstants.FinanceItems.SALES_VOUCHER.name -> {
                val requestJson = SalesVoucherRequest(
                    customer = selectedCust!!,
                    remarks = narration,
                    docDate = selectedDate,
                    lineItems = list
                )
                val jsonObject =
                    JsonParser().parse(Gson().toJson(requestJson)).asJsonObject
                viewModel.submitFinance(
                    financeType,
                    jsonObject
                )
            }

            AppConstants.FinanceItems.BANK_RECEIPT_VOUCHER.name, AppConstants.FinanceItems.BANK_PAYMENT_VOUCHER.name -> {
                val requestJson = BankVoucherRequest(
                    bank = selectedBankId!!,
                    remarks = narration,
                    docDate = selectedDate,
                    lineItems = list
                )
                val jsonObject =
                    JsonParser().parse(Gson().toJson(requestJson)).asJsonObject
                viewModel.submitFinance(
                    financeType,
                    jsonObject
                )
            }
            else -> {
                // Journal-style requests carry only remarks, date and line items, with no party
                // field.
                val requestJson = JournalVoucherRequest(
                    remarks = narration,
                    docDate = selectedDate,
                    lineItems = list
                )
                val jsonObject =
                    JsonParser().parse(Gson().toJson(requestJson)).asJsonObject
                viewModel.submitFinance(
                    financeType,
                    jsonObject
                )
            }
        }
    }

}
