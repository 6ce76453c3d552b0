/*
 * Shows the procurement menu inside HomeActivity, where five rows each replace this screen with a
 * suppliers or document list via FragmentUtils.replaceFragment, passing a type string to the list.
 * The host activity is cast once in onCreate and reused by view setup, back handling and clicks,
 * so this fragment must be hosted by HomeActivity. While its view exists, back press is taken over
 * to clear the back stack and select the home tab.
 */
package com.dorlelio.finnzer.ui.view.fragment.procurement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.databinding.FragmentProcurementBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.view.fragment.inventory.InventoryListFragment
import com.dorlelio.finnzer.util.FragmentUtils

class ProcurementFragment : Fragment(), View.OnClickListener {

    private lateinit var binding: FragmentProcurementBinding
    /**
     * Shadows Fragment's own activity property, so unqualified uses here read this field; the cast
     * in onCreate throws ClassCastException under any other host.
     */
    private lateinit var activity: HomeActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = getActivity() as HomeActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProcurementBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity.updateTopBarItems(view,getString(R.string.tv_procurement))
        // Back press clears the stack and returns to the home tab
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner,object: OnBackPressedCallback(true){
            // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed
            // and does not pile up when the view is re-created.
            override fun handleOnBackPressed() {
                FragmentUtils.clearBackStack(activity)
                activity.homeBinding.bottomNavigationView.selectedItemId= R.id.fragment_home
            }
        })
        initClickListeners()
    }

    override fun onClick(p0: View?) {
        // A null view or an unlisted id matches no branch and does nothing.
        when(p0?.id){
            R.id.ll_suppliers->{
                FragmentUtils.replaceFragment(activity, SuppliersFragment())
            }
            R.id.ll_purchaseRequest->{
                // Purchase requests open InventoryListFragment, not ProcurementListFragment.
                FragmentUtils.replaceFragment(activity, InventoryListFragment("PURCHASE_REQUEST"))
            }
            R.id.ll_purchaseOrder->{
                FragmentUtils.replaceFragment(activity, ProcurementListFragment("PURCHASE_ORDER"))
            }
            R.id.ll_goodsReceiptNote->{
                FragmentUtils.replaceFragment(activity, ProcurementListFragment("GRN"))
            }
            R.id.ll_purchaseReturn->{
                FragmentUtils.replaceFragment(activity, ProcurementListFragment("PURCHASE_RETURN"))
            }
        }
    }

    private fun initClickListeners() {
        // Every row routes to onClick, which dispatches by view id; a new row needs both a
        // listener here and a branch there.
        binding.llSuppliers.setOnClickListener(this@ProcurementFragment)
        binding.llPurchaseRequest.setOnClickListener(this@ProcurementFragment)
        binding.llPurchaseOrder.setOnClickListener(this@ProcurementFragment)
        binding.llGoodsReceiptNote.setOnClickListener(this@ProcurementFragment)
        binding.llPurchaseReturn.setOnClickListener(this@ProcurementFragment)
    }

}
