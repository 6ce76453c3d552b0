/*
 * Shows the sales hub inside HomeActivity and routes each menu row to its own screen. onCreate
 * keeps the host activity, and onCreateView stores the view binding. onViewCreated then sets the
 * top-bar title, registers a back handler and attaches this fragment as the one click listener for
 * all six rows. onClick maps the tapped view's id to a new fragment instance, which
 * FragmentUtils.replaceFragment shows. Back does not pop a screen here but clears the back stack
 * and moves the bottom navigation to the home item.
 */
package com.dorlelio.finnzer.ui.view.fragment.sales

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.databinding.FragmentSalesBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.util.FragmentUtils

class SalesFragment : Fragment(), View.OnClickListener {
    private lateinit var homeActivity: HomeActivity
    private lateinit var binding: FragmentSalesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws unless HomeActivity is the host, since the top bar, navigation and back
        // dispatcher all come from it.
        homeActivity = activity as HomeActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSalesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homeActivity.updateTopBarItems(view, getString(R.string.tv_sales))

        // Back from sales returns to the home tab
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The back stack is cleared before the tab changes, so no sales screen remains
                // stacked beneath home.
                FragmentUtils.clearBackStack(homeActivity)
                homeActivity.homeBinding.bottomNavigationView.selectedItemId = R.id.fragment_home
            }
        }
        // Bound to viewLifecycleOwner, so the handler is active only while this view exists and is
        // dropped when another screen replaces it.
        homeActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        initClickListeners()
    }

    override fun onClick(p0: View?) {
        // Each branch builds a new fragment on every tap, and a null view or an unlisted id does
        // nothing.
        when (p0?.id) {
            R.id.ll_invoice -> {
                FragmentUtils.replaceFragment(homeActivity, InvoiceListFragment())
            }
            R.id.ll_products -> {
                FragmentUtils.replaceFragment(homeActivity, NewProductsFragment())
            }
            R.id.ll_customers -> {
                FragmentUtils.replaceFragment(homeActivity, NewCustomersFragment())
            }
            R.id.ll_subscription ->{
                FragmentUtils.replaceFragment(homeActivity, SubscriptionListFragment())
            }
            R.id.ll_paymentRequest ->{
                FragmentUtils.replaceFragment(homeActivity, NewPaymentRequestFragment())
            }
            R.id.ll_report ->{
                FragmentUtils.replaceFragment(homeActivity, ReportFragment())
            }
        }
    }

    /**
     * Each row set here needs a matching id branch in onClick, or tapping it does nothing.
     */
    private fun initClickListeners() {
        binding.llInvoice.setOnClickListener(this)
        binding.llProducts.setOnClickListener(this)
        binding.llCustomers.setOnClickListener(this)
        binding.llSubscription.setOnClickListener(this)
        binding.llPaymentRequest.setOnClickListener(this)
        binding.llReport.setOnClickListener(this)

    }
}
