/*
 * Shows a menu of seven voucher rows, and a tap hands FragmentUtils a new FinanceListFragment
 * built with that row's type string. onCreate captures the host, which must be a HomeActivity.
 * onCreateView then inflates the binding that onViewCreated uses to set the top bar title,
 * register a back handler and wire each row to onClick. Back clears the back stack and selects the
 * home item of the bottom navigation, rather than running the default back behaviour.
 */
package com.dorlelio.finnzer.ui.view.fragment.finance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.databinding.FragmentFinanceBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.util.FragmentUtils

class FinanceFragment : Fragment(), View.OnClickListener {

    /**
     * Set in onCreate by casting the attached activity, so attaching this fragment to any other
     * activity type throws ClassCastException.
     */
    private lateinit var homeActivity: HomeActivity
    private lateinit var binding: FragmentFinanceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeActivity = activity as HomeActivity
    }

    override
    fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFinanceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Local copy of the HomeActivity, so the back callback below captures a non-null
        // HomeActivity rather than the Fragment's nullable activity property.
        val activity = homeActivity

        val title = getString(R.string.tv_finance)
        activity.updateTopBarItems(view, title)

        // Tied to viewLifecycleOwner, the callback is removed when this view is destroyed, so it
        // cannot fire after the screen is gone; created enabled, it replaces the default back
        // handling while active.
        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    FragmentUtils.clearBackStack(activity)
                    activity.homeBinding.bottomNavigationView.selectedItemId = R.id.fragment_home
                }
            }
        )

        initClickListeners()
    }

    override fun onClick(p0: View?) {
        // Each row maps to one fixed type string, and a new FinanceListFragment is built on every
        // tap; ids not listed here match no branch and nothing happens.
        when (p0!!.id) {
            R.id.ll_bankPaymentVoucher -> FragmentUtils.replaceFragment(
                homeActivity,
                FinanceListFragment("BANK_PAYMENT_VOUCHER")
            )

            R.id.ll_bankReceiptVoucher -> FragmentUtils.replaceFragment(
                homeActivity,
                FinanceListFragment("BANK_RECEIPT_VOUCHER")
            )

            R.id.ll_cashPaymentVoucher -> FragmentUtils.replaceFragment(
                homeActivity,
                FinanceListFragment("CASH_PAYMENT_VOUCHER")
            )

            R.id.ll_cashReceiptVoucher -> FragmentUtils.replaceFragment(
                homeActivity,
                FinanceListFragment("CASH_RECEIPT_VOUCHER")
            )

            R.id.ll_journalVoucher -> FragmentUtils.replaceFragment(
                homeActivity,
                FinanceListFragment("JOURNAL_VOUCHER")
            )

            R.id.ll_purchaseVoucher -> FragmentUtils.replaceFragment(
                homeActivity,
                FinanceListFragment("PURCHASE_VOUCHER")
            )

            R.id.ll_salesVoucher -> FragmentUtils.replaceFragment(
                homeActivity,
                FinanceListFragment("SALES_VOUCHER")
            )
        }
    }

    private fun initClickListeners() {
        binding.llJournalVoucher.setOnClickListener(this)
        binding.llPurchaseVoucher.setOnClickListener(this)
        binding.llSalesVoucher.setOnClickListener(this)
        binding.llBankPaymentVoucher.setOnClickListener(this)
        binding.llBankReceiptVoucher.setOnClickListener(this)
        binding.llCashPaymentVoucher.setOnClickListener(this)
        binding.llCashReceiptVoucher.setOnClickListener(this)
    }
}
