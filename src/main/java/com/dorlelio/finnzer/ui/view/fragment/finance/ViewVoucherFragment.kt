/*
 * Shows one finance voucher read-only. onCreate maps the voucher kind in fromPage to a screen
 * title and a finance type, then asks FinanceViewModel to load the voucher by that type and
 * docNumber. onViewCreated adapts the create-voucher layout for viewing and registers observers
 * that fill in the date, a party badge and name, and the line items. The line items go into
 * dataList, which the RecyclerView adapter shares. fromPage and docNumber go into the saved state
 * and are read back before the load, so the same request is made again after recreation.
 */
package com.dorlelio.finnzer.ui.view.fragment.finance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.data.model.response.VoucherDocumentResponse
import com.dorlelio.finnzer.databinding.FragmentCreateVoucherThreeBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.view.adapter.VoucherListAdapter
import com.dorlelio.finnzer.ui.viewmodel.fragment.FinanceViewModel
import com.dorlelio.finnzer.util.AppConstants
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.DividerItemDecorator
import com.dorlelio.finnzer.util.FragmentUtils
import java.util.Locale

class ViewVoucherFragment(fromPage: String = "", docNumber: String = "") : Fragment(), View.OnClickListener {
    /**
     * The constructor values are copied into vars so onCreate can replace them with the
     * saved-state values.
     */
    private var fromPage = fromPage
    private var docNumber = docNumber

    private val viewModel: FinanceViewModel by viewModels()
    private lateinit var activity: HomeActivity
    private lateinit var adapter: VoucherListAdapter
    private lateinit var binding: FragmentCreateVoucherThreeBinding
    /**
     * Both title and finance_type keep their initial values when fromPage matches none of the
     * kinds handled in onCreate.
     */
    private var title = ""
    private var finance_type = ""
    /**
     * The adapter holds this same list, so the voucher observer updates the rows by refilling it
     * in place.
     */
    private val dataList = ArrayList<VoucherDocumentResponse.LineItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! means both keys must be present whenever a saved state exists;
        // onSaveInstanceState always writes them.
        savedInstanceState?.let { fromPage = it.getString("fromPage")!!; docNumber = it.getString("docNumber")!! }
        // The cast requires the fragment to be hosted by HomeActivity, whose top bar and back
        // dispatcher are used later.
        activity = getActivity() as HomeActivity
        when (fromPage){
            "JOURNAL_VOUCHER" -> {
                title = getString(R.string.tv_journalVoucher)
                finance_type = AppConstants.FinanceItems.JOURNAL_VOUCHER.finance_type
            }
            "BANK_RECEIPT_VOUCHER" -> {
                title = getString(R.string.tv_bankReceiptVoucher)
                finance_type = AppConstants.FinanceItems.BANK_RECEIPT_VOUCHER.finance_type
            }
            "CONTRA_VOUCHER" -> {
                title = getString(R.string.tv_contraVoucher)
                finance_type = AppConstants.FinanceItems.CONTRA_VOUCHER.finance_type
            }
            "CASH_PAYMENT_VOUCHER" -> {
                title = getString(R.string.tv_cashPaymentVoucher)
                finance_type = AppConstants.FinanceItems.CASH_PAYMENT_VOUCHER.finance_type
            }
            "BANK_PAYMENT_VOUCHER" -> {
                title = getString(R.string.tv_bankPaymentVoucher)
                finance_type = AppConstants.FinanceItems.BANK_PAYMENT_VOUCHER.finance_type
            }
            "PURCHASE_VOUCHER" ->{
                title = getString(R.string.tv_purchaseVoucher)
                finance_type = AppConstants.FinanceItems.PURCHASE_VOUCHER.finance_type
            }
            "SALES_VOUCHER" -> {
                title = getString(R.string.tv_salesVoucher)
                finance_type = AppConstants.FinanceItems.SALES_VOUCHER.finance_type
            }
            "CASH_RECEIPT_VOUCHER" -> {
                title = getString(R.string.tv_cashReceiptVoucher)
                finance_type = AppConstants.FinanceItems.CASH_RECEIPT_VOUCHER.finance_type
            }
        }
        // The load is requested during creation, before any view exists; results reach the screen
        // only through the observers set up in initObservers.
        viewModel.getVoucher(finance_type, docNumber)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("fromPage", fromPage)
        outState.putString("docNumber", docNumber)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreateVoucherThreeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity.updateTopBarItems(view, getString(R.string.tv_voucherInfo))
        // Tying the callback to viewLifecycleOwner removes it with the view. Back replaces this
        // screen with the list for the same voucher kind.
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                FragmentUtils.replaceFragment(activity, FinanceListFragment(fromPage))
            }

        })
        // The step indicator is hidden and the proceed button becomes a close button, because this
        // layout is shared with voucher creation.
        binding.incSteps.root.visibility = View.GONE
        binding.tvProceed.text = getString(R.string.tv_close)
        binding.tvTitle.text = title
        // The adapter must exist before initObservers, because the voucher observer calls it.
        initRecyclerView()
        initClickListeners()
        initObservers()
    }

    override fun onClick(v: View?) {
        // Only tv_proceed has this fragment as its listener, and the !! requires a non-null view.
        when (v!!.id){
            R.id.tv_proceed -> {
                // This sends a back press through the dispatcher, so the callback registered in
                // onViewCreated is what closes the screen.
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun initRecyclerView(){
        adapter = VoucherListAdapter(dataList)
        binding.rvAccounts.adapter = adapter
        // The !! requires the divider drawable resource to resolve.
        binding.rvAccounts.addItemDecoration(DividerItemDecorator(ContextCompat.getDrawable(activity, R.drawable.recycler_divider)!!))
    }

    private fun initClickListeners(){
        binding.tvProceed.setOnClickListener(this)
    }

    private fun initObservers(){
        viewModel.mVoucher.observe(viewLifecycleOwner){
            // Voucher, server-error and error updates are applied only while the view is resumed,
            // whereas the progress observer acts from STARTED on.
            if(viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED){
                binding.tvDate.text = CommonFunctions.formattedDate(it.docDate)
                // Shows the party's initials as a badge and its full name beside it
                when(fromPage){
                    "BANK_RECEIPT_VOUCHER",
                    "BANK_PAYMENT_VOUCHER" -> {
                        // The badge uses the first letters of the first two space-separated words,
                        // e.g. "state bank" gives "SB". A single word gives its first letter. The
                        // name must be non-null.
                        val name = it.bank!!.trim()
                        // Splitting on one or more spaces keeps runs of spaces from producing
                        // empty words. For example, "state   bank" splits into "state" and "bank".
                        // With three or more words, such as "a b c", only the first two are used.
                        val str = if(name.contains(" ")){
                            val str1 = name.split(Regex(" +"))[0]
                            val str2 = name.split(Regex(" +"))[1]
                            str1.substring(0, 1) + str2.substring(0, 1)
                        }else{
                            name.take(1)
                        }
                        binding.itemNameLetter.text = str.uppercase(Locale.ROOT)
                        binding.tvName.text = CommonFunctions.titlecase(name)
                        binding.llNameContainer.visibility = View.VISIBLE
                    }
                    "SALES_VOUCHER" -> {
                        // The same initials rule applies to the customer name, which must be
                        // non-null for sales vouchers.
                        val name = it.customer!!.trim()
                        val str = if(name.contains(" ")){
                            val str1 = name.split(Regex(" +"))[0]
                            val str2 = name.split(Regex(" +"))[1]
                            str1.substring(0, 1) + str2.substring(0, 1)
                        }else{
                            name.take(1)
                        }
                        binding.itemNameLetter.text = str.uppercase(Locale.ROOT)
                        binding.tvName.text = CommonFunctions.titlecase(name)
                        binding.llNameContainer.visibility = View.VISIBLE
                    }
                    "PURCHASE_VOUCHER" -> {
                        // The same initials rule applies to the supplier name, which must be
                        // non-null for purchase vouchers.
                        val name = it.supplier!!.trim()
                        val str = if(name.contains(" ")){
                            val str1 = name.split(Regex(" +"))[0]
                            val str2 = name.split(Regex(" +"))[1]
                            str1.substring(0, 1) + str2.substring(0, 1)
                        }else{
                            name.take(1)
                        }
                        binding.itemNameLetter.text = str.uppercase(Locale.ROOT)
                        binding.tvName.text = CommonFunctions.titlecase(name)
                        binding.llNameContainer.visibility = View.VISIBLE
                    }
                }
                // The shared list is replaced with this voucher's line items. The adapter is then
                // told that positions 0 to size-1 were inserted, so 3 items gives the range 0..2.
                dataList.clear()
                dataList.addAll(it.lineItems)
                adapter.notifyItemRangeInserted(0, dataList.size)
            }
        }
        viewModel.mServerError.observe(viewLifecycleOwner){
            if(viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED){
                // A server error sends the user to the PIN activity through
                // CommonFunctions.loadPinActivity.
                CommonFunctions.loadPinActivity(activity)
            }
        }
        viewModel.mProgress.observe(viewLifecycleOwner){
            if(viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)){
                // The emitted value is passed to toggleProgress together with the host activity.
                CommonFunctions.toggleProgress(it, activity)
            }
        }
        viewModel.mError.observe(viewLifecycleOwner){
            if(viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED){
                // Error messages are shown as a toast on the host activity.
                CommonFunctions.showToast(activity, it)
            }
        }
    }
}
