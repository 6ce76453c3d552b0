/*
 * Final confirmation step of a procurement flow (purchase return, goods receipt note or purchase
 * order, chosen by fromPage) that shows the chosen supplier, today's date, the shared picked-item
 * list and totals passed in arguments, then submits the document. onCreate turns fromPage into a
 * title and procurement type. onViewCreated fills the views and then wires the list, click
 * listener, confirmation dialog and ViewModel observers, in that order. The Generate Invoice
 * button opens the dialog, and its Yes button calls createOrder, which sends the request through
 * the ViewModel. The outcome comes back only through the LiveData observers.
 */
package com.dorlelio.finnzer.ui.view.fragment.procurement

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.data.model.request.ItemList
import com.dorlelio.finnzer.data.model.request.PurchaseOrderRequest
import com.dorlelio.finnzer.data.model.response.Store
import com.dorlelio.finnzer.databinding.DialogInvoiceBinding
import com.dorlelio.finnzer.databinding.FragmentAddThreeBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.view.adapter.SelectedItemsAdapter
import com.dorlelio.finnzer.ui.viewmodel.fragment.ProcurementViewModel
import com.dorlelio.finnzer.util.AppConstants
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.DividerItemDecorator
import com.dorlelio.finnzer.util.FragmentUtils
import com.dorlelio.finnzer.util.PreferenceManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Date

/**
 * fromPage arrives through the constructor. When the framework recreates the fragment it uses the
 * default, so the value is written to and read back from saved state.
 */
class AddThreeFragment(fromPage: String = ""):Fragment(),View.OnClickListener {
    private var fromPage = fromPage



    private lateinit var activity: HomeActivity
    private lateinit var dataAdapter: SelectedItemsAdapter
    private var title:String=""
    private var procurement_type:String=""
    private lateinit var binding: FragmentAddThreeBinding
    private lateinit var selectedStore: Store
    private lateinit var dialog: Dialog

    private val viewModel by viewModels<ProcurementViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only runs on recreation. The key is always written by onSaveInstanceState, so the
        // non-null assertion relies on that pairing.
        savedInstanceState?.let { fromPage = it.getString("fromPage")!! }
        activity = getActivity() as HomeActivity

        // Any other value, including the empty default, leaves title and procurement_type as empty
        // strings.
        when (fromPage) {
            "PURCHASE_RETURN" -> {
                title = getString(R.string.tv_purchaseReturn)
                procurement_type = AppConstants.ProcurementItems.PURCHASE_RETURN.procurement_type

            }
            "GRN" -> {
                title = getString(R.string.tv_goodsReceiptNote)
                procurement_type = AppConstants.ProcurementItems.GRN.procurement_type

            }
            "PURCHASE_ORDER" -> {
                title = getString(R.string.tv_purchaseOrder)
                procurement_type = AppConstants.ProcurementItems.PURCHASE_ORDER.procurement_type

            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("fromPage", fromPage)
    }

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle? ): View {
        binding = FragmentAddThreeBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity.updateTopBarItems(view,title)
        binding.tvTitle.text=title


        // Builds the avatar initials. For "Blue   Leaf Farms" the trimmed name splits on runs of
        // spaces into three words, giving "BL". A single word such as "acme" gives "A". The name
        // must be non-blank for substring to succeed.
        val supplierName = PreferenceManager.getInstance()!!.selectedSupplierName!!
        val charOne: String
        if (supplierName.trim().contains(" ")) {
            val array = supplierName.trim().split(Regex(" +"))
            charOne = array[0].substring(0, 1) + array[1].substring(0, 1)
        } else {
            charOne = supplierName.trim().substring(0, 1)
        }
        binding.itemNameLetter.text = charOne.uppercase()

        binding.tvSupplierName.text = PreferenceManager.getInstance()!!.selectedSupplierName!!
        val date: CharSequence = DateFormat.format("dd MMM yyyy", Date().time)
        binding.tvDate.text = date.toString()

        arguments?.let {
            val sumProduct = if (it.containsKey("sumProduct")) it.getString("sumProduct","")
            else ""
            // The subtotal is shown as passed, without the currency code or rounding.
            binding.tvSubTotal.text=sumProduct

            val taxTotal = if (it.containsKey("taxTotal")) it.getString("taxTotal","")
            else ""

            // For example, taxTotal "5.5" shows as "<currency> 5.50". With sumProduct "100.00",
            // the total line shows "<currency> 105.50".
            binding.tvTax.text=String.format(PreferenceManager.getInstance()!!.currencycode+" "+"%.2f", taxTotal.toDouble())

            val total:Double=sumProduct.toDouble()+taxTotal.toDouble()

            binding.tvTotal.text=String.format(PreferenceManager.getInstance()!!.currencycode+" "+"%.2f", total)


            // selectedStore stays uninitialised without this key, and createOrder reads it, so the
            // store must be supplied before Yes is pressed.
            if (it.containsKey("store")) {
                // The class-typed overload exists only from API 33. Older versions use the untyped
                // call and a cast.
                selectedStore = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable("store", Store::class.java)!!
                } else {
                    it.getSerializable("store") as Store
                }

            }
        }


        initRecyclerView()
        initClickListeners()
        initDialog()
        initObservers()
    }

    /**
     * One handler serves the Generate Invoice button and both dialog buttons, told apart by view
     * id.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.tv_generateInvoice->{
                dialog.show()
            }
            R.id.tvno->{
                dialog.dismiss()
            }
            R.id.tvyes->{
                dialog.dismiss()
                // The dialog is dismissed before submitting, so only the progress indicator is
                // visible during the request.
                createOrder()
            }
        }
    }


    private fun initRecyclerView() {
        // The adapter shows the shared item list itself, and a successful submit clears that same
        // list.
        val items = AppConstants.itemsAdded
        dataAdapter = SelectedItemsAdapter(items)
        binding.rvItems.adapter = dataAdapter
        binding.rvItems.addItemDecoration(
            DividerItemDecorator(
                ContextCompat.getDrawable(
                    activity,
                    R.drawable.recycler_divider
                )!!
            )
        )

    }

    private fun initClickListeners() {
        binding.tvGenerateInvoice.setOnClickListener(this)
    }

    private fun initObservers() {

        viewModel.mProceed.observe(viewLifecycleOwner) {
            // Each observer but progress acts only while the view is RESUMED. A value delivered in
            // any other state is ignored, not held for later.
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // On success the shared items and selected supplier are reset and the back stack
                // is emptied. The list screen then opens for the same fromPage, so the flow cannot
                // be returned to.
                CommonFunctions.showToast(activity,"$title created successfully!")
                AppConstants.itemsAdded.clear()
                PreferenceManager.getInstance()!!.clearSelectedSupplier()
                FragmentUtils.clearBackStack(activity)
                FragmentUtils.replaceFragment(activity, ProcurementListFragment(fromPage))
            }
        }
        viewModel.mServerError.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // A server error moves the user to the PIN screen.
                CommonFunctions.loadPinActivity(activity)
            }
        }
        viewModel.mProgress.observe(viewLifecycleOwner) {
            // Progress is the one observer that acts from STARTED onward, so the indicator can
            // still change while the view is visible but not resumed.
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
     * Needs title to be set already, which onCreate does. The dialog is not cancelable, so only
     * Yes or No closes it.
     */
    private fun initDialog() {
        val dialogBinding =  DialogInvoiceBinding.inflate(layoutInflater)
        val dialogBuilder = AlertDialog.Builder(requireActivity())
        dialogBuilder.setView(dialogBinding.root)

        dialogBinding.tvtitle.text="Create ${title}!"
        dialogBinding.tvdesc.text="Are you sure to continue?"

        dialogBinding.tvyes.setOnClickListener(this)
        dialogBinding.tvno.setOnClickListener(this)


        dialog=dialogBuilder.create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)
    }

    private fun createOrder() {
        val locationId=selectedStore.id
        val supplierId=PreferenceManager.getInstance()!!.selectedSupplierId!!
        val dateTime=CommonFunctions.currentTime
        val list=ArrayList<ItemList>()
        // Each selected item is copied into a request line with its code, name, rate, count and
        // unit of measure.
        for(i in 0..<AppConstants.itemsAdded.size){
            val item=AppConstants.itemsAdded[i]
            val itemList=ItemList(item.code,item.name,item.rate, item.count, item.uom)
            list.add(itemList)
        }

        var body=JsonObject()

        // All three branches build the same request from store, supplier, current time and lines.
        // It is serialised with Gson and parsed back into a JsonObject. An unmatched fromPage
        // leaves body as an empty object.
        when (fromPage) {
            "PURCHASE_RETURN" -> {
            val purchaseOrderRequest = PurchaseOrderRequest(
                storeId = locationId,
                supplierId = supplierId,
                docDate = dateTime,
                lineItemApivalue = list
            )
            body = JsonParser().parse(Gson().toJson(purchaseOrderRequest)).getAsJsonObject()

            }
            "GRN" -> {
                val purchaseOrderRequest = PurchaseOrderRequest(
                    storeId = locationId,
                    supplierId = supplierId,
                    docDate = dateTime,
                    lineItemApivalue = list
                )
                body = JsonParser().parse(Gson().toJson(purchaseOrderRequest)).getAsJsonObject()

            }
            "PURCHASE_ORDER" -> {
                val purchaseOrderRequest = PurchaseOrderRequest(
                    storeId = locationId,
                    supplierId = supplierId,
                    docDate = dateTime,
                    lineItemApivalue = list
                )
                body = JsonParser().parse(Gson().toJson(purchaseOrderRequest)).getAsJsonObject()

            }
        }

        // Sends the body under procurement_type. The result reaches the fragment only through the
        // observers set up in initObservers.
        viewModel.submitProcurement(procurement_type,body)


    }


}
