/*
 * Shows the stock consumption list screen: onCreate captures the HomeActivity host, onCreateView
 * inflates the layout, and onViewCreated sets the top bar title and registers a back handler. Back
 * press hands a new InventoryFragment to FragmentUtils.replaceFragment instead of running the
 * default back behaviour.
 */
package com.dorlelio.finnzer.ui.view.fragment.inventory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.databinding.FragmentStockConsumptionTransferListBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.util.FragmentUtils

class StockConsumptionTransferListFragment : Fragment() {

    private lateinit var homeActivity: HomeActivity
    private lateinit var binding: FragmentStockConsumptionTransferListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeActivity = activity as HomeActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStockConsumptionTransferListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = homeActivity

        val title = getString(R.string.tv_stockConsumption)
        activity.updateTopBarItems(view, title)

        // Bound to viewLifecycleOwner, this handler lives only while the view exists; a fresh
        // InventoryFragment is created on each back press, so no earlier instance is reused.
        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    FragmentUtils.replaceFragment(activity, InventoryFragment())
                }
            }
        )
    }
}
