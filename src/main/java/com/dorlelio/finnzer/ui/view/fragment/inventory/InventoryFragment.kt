/*
 * Shows a menu of seven inventory rows, each opened through FragmentUtils.replaceFragment. Item
 * availability opens an ItemAvailabilityFragment, and each of the six stock rows opens a new
 * InventoryListFragment built with its own type string. onCreate captures the host, which must be
 * a HomeActivity. The binding inflated in onCreateView is then used by onViewCreated to set the
 * top bar title, register a back handler and attach this fragment as listener for every row. Back
 * clears the back stack and selects the bottom navigation's home item.
 */
package com.dorlelio.finnzer.ui.view.fragment.inventory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.databinding.FragmentInventoryBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.util.FragmentUtils

class InventoryFragment : Fragment(), View.OnClickListener {

    private lateinit var homeActivity: HomeActivity
    private lateinit var binding: FragmentInventoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException if the host activity is not a HomeActivity.
        homeActivity = activity as HomeActivity
    }

    override
    fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInventoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = homeActivity

        val title = getString(R.string.tv_inventory)
        activity.updateTopBarItems(view, title)

        // Registered against viewLifecycleOwner, so it is dropped together with this view and a
        // later screen does not inherit it.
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
        // With ?. a null view gives a null id that matches no branch, so nothing happens; ids not
        // listed here are ignored the same way.
        when (p0?.id) {
            R.id.ll_itemAvailability -> FragmentUtils.replaceFragment(
                homeActivity,
                ItemAvailabilityFragment()
            )

            R.id.ll_stockTransfer -> FragmentUtils.replaceFragment(
                homeActivity,
                InventoryListFragment("STOCK_TRANSFER")
            )

            R.id.ll_stockConsumption -> FragmentUtils.replaceFragment(
                homeActivity,
                InventoryListFragment("STOCK_CONSUMPTION")
            )

            R.id.ll_stockRequest -> FragmentUtils.replaceFragment(
                homeActivity,
                InventoryListFragment("STOCK_REQUEST")
            )

            R.id.ll_stockIssue -> FragmentUtils.replaceFragment(
                homeActivity,
                InventoryListFragment("STOCK_ISSUE")
            )

            R.id.ll_stockReceipt -> FragmentUtils.replaceFragment(
                homeActivity,
                InventoryListFragment("STOCK_RECEIPT")
            )

            R.id.ll_stockReturn -> FragmentUtils.replaceFragment(
                homeActivity,
                InventoryListFragment("STOCK_RETURN")
            )
        }
    }

    /**
     * Run from onViewCreated, after onCreateView has set binding; calling it earlier would hit an
     * uninitialized lateinit property.
     */
    private fun initClickListeners() {
        binding.llItemAvailability.setOnClickListener(this)
        binding.llStockTransfer.setOnClickListener(this)
        binding.llStockConsumption.setOnClickListener(this)
        binding.llStockRequest.setOnClickListener(this)
        binding.llStockIssue.setOnClickListener(this)
        binding.llStockReceipt.setOnClickListener(this)
        binding.llStockReturn.setOnClickListener(this)
    }
}
