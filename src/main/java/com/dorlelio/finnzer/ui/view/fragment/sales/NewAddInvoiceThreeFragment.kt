/*
 * Shows the last step of building an invoice and submits it. Totals come from the products in
 * AppConstants.productsAdded, combined with the tax, charge and discount figures passed in as a
 * TaxResponse argument, and the customer comes from PreferenceManager. Tapping generate opens a
 * confirmation dialog, and confirming builds a request map that goes to SalesViewModel. When
 * mSubmit emits, the product list and selected customer are cleared and the screen moves to
 * NewViewDocumentFragment. The back button returns to NewAddInvoiceTwoFragment.
 */
package com.dorlelio.finnzer.ui.view.fragment.sales

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.data.model.response.Product
import com.dorlelio.finnzer.data.model.response.TaxResponse
import com.dorlelio.finnzer.databinding.DialogInvoiceBinding
import com.dorlelio.finnzer.databinding.FragmentAddThreeBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.view.adapter.sales.SelectedProductAdapter
import com.dorlelio.finnzer.ui.viewmodel.fragment.SalesViewModel
import com.dorlelio.finnzer.util.AppConstants
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.DividerItemDecorator
import com.dorlelio.finnzer.util.FragmentUtils
import com.dorlelio.finnzer.util.PreferenceManager
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import java.util.Date
import java.util.Locale

class NewAddInvoiceThreeFragment : Fragment(), View.OnClickListener {
    private val viewModel: SalesViewModel by viewModels()
    private lateinit var binding: FragmentAddThreeBinding
    private lateinit var activity: HomeActivity
    private lateinit var dataAdapter: SelectedProductAdapter
    private lateinit var dialog: Dialog
    /**
     * Set only in onCreate, and only when the "taxDetails" argument exists; if it is absent, the
     * first read in onViewCreated throws because the property is lateinit.
     */
    private lateinit var taxDetails: TaxResponse
    private var discount = 0.00
    private var discountPercent = 0.00
    private var chargeTotal = 0.00
    private var chargeTotalPercent = 0.00
    private var total = 0.00
    /**
     * Pre-tax subtotal of all product totals; onViewCreated adds onto whatever value this field
     * already holds.
     */
    private var sum = 0.00


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = getActivity() as HomeActivity
        arguments?.let {
            if (!it.containsKey("taxDetails")) return@let
            // On API 33 and above the typed getSerializable is used, and !! throws if the stored
            // value is null; older APIs cast the untyped result instead.
            taxDetails = if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("taxDetails", TaxResponse::class.java)!!
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("taxDetails") as TaxResponse
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentAddThreeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity.updateTopBarItems(view, getString(R.string.tv_invoice))

        // Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed.
        val callback = object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                FragmentUtils.replaceFragment(activity, NewAddInvoiceTwoFragment())
            }
        }
        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )

        initRecyclerView()
        initClickListeners()
        initDialog()
        initObservers()

        for (i in 0 until AppConstants.productsAdded.size) {
            val obj: Product = AppConstants.productsAdded[i]
            sum += obj.total
        }
        // This first total includes tax but not charges or discount; the percentage discount below
        // is based on it. Example: products of 100 and 50 give sum 150, and taxTotal 18 gives an
        // interim total of 168.
        total = sum + taxDetails.taxTotal

        // The percentage charge applies to the pre-tax sum. With 10 percent and a flat 5,
        // chargeTotal = 15 + 5 = 20.
        chargeTotalPercent = sum * taxDetails.chargesTotalInPercent / 100.00
        chargeTotal = taxDetails.chargesTotalInAmt + chargeTotalPercent
        // The percentage discount applies to the tax-inclusive interim total, so this line must
        // run before total is reassigned. With 10 percent of 168 and a flat 0, discount = 16.8.
        discountPercent = total * taxDetails.discountInPercent / 100.00
        discount = taxDetails.discountTotalInAmt + discountPercent
        binding.tvTitle.text = getString(R.string.tv_invoice)
        binding.tvDate.text = DateFormat.format("dd MMM yyyy", Date().time).toString()
        // The currency code is prepended to the format string, and the %s slot receives the
        // two-decimal text.
        binding.tvAddCharges.text =
            String.format(
                PreferenceManager.instance!!.currencycode + " %s",
                CommonFunctions.twoDecimal(chargeTotal)
            )
        binding.tvDiscount.text =
            String.format(
                PreferenceManager.instance!!.currencycode + " %s",
                CommonFunctions.twoDecimal(discount)
            )
        binding.tvTax.text = String.format(
            PreferenceManager.instance!!.currencycode + " %s",
            CommonFunctions.twoDecimal(taxDetails.taxTotal)
        )
        binding.tvSubTotal.text = String.format(
            PreferenceManager.instance!!.currencycode + " %s",
            CommonFunctions.twoDecimal(sum)
        )
        // Final total, continuing the example: 150 + 18 + 20 - 16.8 = 171.2. The same value is
        // later passed on after a successful submit.
        total = sum + taxDetails.taxTotal + chargeTotal - discount
        binding.tvTotal.text = String.format(
            PreferenceManager.instance!!.currencycode + " %s",
            CommonFunctions.twoDecimal(total)
        )

        // The name is trimmed first, so a leading space cannot produce an empty first word.
        PreferenceManager.instance!!.selectedCustName?.trim()?.let {
            if (!it.isNullOrEmpty()) {
                var str: String
                if (it.contains(" ")) {
                    // Splitting on runs of spaces gives the initials of the first two words; for
                    // example, "blue  harbor" becomes "BH". A single word uses only its first
                    // letter.
                    val str1 = it.split(Regex(" +"))[0]
                    val str2 = it.split(Regex(" +"))[1]
                    val first: String = str1.substring(0, 1)
                    val second: String = str2.substring(0, 1)
                    str = first + second
                } else {
                    str = it.substring(0, 1)
                }
                binding.itemNameLetter.text = str.uppercase(Locale.ROOT)
                binding.tvSupplierName.text = CommonFunctions.titlecase(it)
            }
        }
        // The phone view is made visible only when a number is stored; otherwise it keeps the
        // visibility set in the layout.
        PreferenceManager.instance!!.selectedNum?.let {
            if (!it.isNullOrEmpty()) {
                binding.tvCustomerPhone.text = it
                binding.tvCustomerPhone.visibility = View.VISIBLE
            }

        }
    }

    /**
     * One listener serves the generate button and the dialog's yes and no views. Yes closes the
     * dialog before sending the request.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.tv_generateInvoice -> dialog.show()
            R.id.tvyes -> {
                dialog.dismiss()
                createInvoiceRequest()
            }
            R.id.tvno -> dialog.dismiss()
        }
    }

    private fun initRecyclerView() {
        dataAdapter = SelectedProductAdapter(AppConstants.productsAdded)
        binding.rvItems.adapter = dataAdapter
        binding.rvItems.addItemDecoration(
            DividerItemDecorator(
                ContextCompat.getDrawable(activity, R.drawable.recycler_divider)!!
            )
        )
    }

    private fun initClickListeners() {
        binding.tvGenerateInvoice.setOnClickListener(this)
    }

    private fun initObservers() {
        // Progress, error and server-error events are bound to the view lifecycle. A server error
        // opens the pin screen and ignores the emitted value.
        viewModel.mProgress.observe(viewLifecycleOwner) {
            CommonFunctions.toggleProgress(it, activity)
        }
        viewModel.mError.observe(viewLifecycleOwner) {
            CommonFunctions.showToast(activity, it)
        }
        viewModel.mServerError.observe(viewLifecycleOwner) {
            CommonFunctions.loadPinActivity(activity)
        }
        // it!! throws if the submit result is null. The product list and customer are cleared so
        // the next invoice starts empty, and the total shown here is forwarded as "amount".
        viewModel.mSubmit.observe(viewLifecycleOwner) {
            AppConstants.productsAdded.clear()
            PreferenceManager.instance!!.clearSelectedCustomer()
            CommonFunctions.showToast(activity, it!!.message)
            val bundle = Bundle()
            bundle.putString("invoiceId", it.invoiceId)
            bundle.putDouble("amount", total)
            // InvoiceListFragment is instantiated only to get its class name, which is passed to
            // the document view.
            val fragment: Fragment = NewViewDocumentFragment(InvoiceListFragment().javaClass.name)
            fragment.arguments = bundle
            FragmentUtils.replaceFragment(activity, fragment)
        }
    }

    /**
     * The dialog cannot be cancelled, so only tvyes or tvno close it. The transparent window
     * background lets the layout's own background show.
     */
    private fun initDialog() {
        val dialogbinding = DialogInvoiceBinding.inflate(layoutInflater)
        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(dialogbinding.root)
        dialogbinding.tvtitle.text = "Create Invoice!"
        dialogbinding.tvdesc.text = "Are you sure to continue?"
        dialogbinding.tvyes.setOnClickListener(this)
        dialogbinding.tvno.setOnClickListener(this)
        dialog = builder.create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)
    }

    /**
     * Called only after the dialog is confirmed. It reads the totals computed in onViewCreated, so
     * it relies on that method having run.
     */
    private fun createInvoiceRequest() {
        val lineItemArray = JsonArray()
        for (i in AppConstants.productsAdded.indices) {
            val obj: Product = AppConstants.productsAdded[i]
            val params = HashMap<String, Any?>()
            params["code"] = obj.productId
            params["name"] = obj.productName
            params["rate"] = obj.producttAmount.toString()
            params["quantity"] = obj.count.toString()
            // The map goes through Gson and is parsed back so that it can be added as a
            // JsonElement. Rate and quantity are sent as strings.
            lineItemArray.add(JsonParser().parse(Gson().toJson(params)))
        }

        val paramsCharges = HashMap<String, Any?>()
        paramsCharges["name"] = ""
        // Charges are sent as one flat entry with inPercentage false, because the percentage part
        // is already folded into chargeTotal.
        paramsCharges["amount"] = chargeTotal.toString()
        paramsCharges["inPercentage"] = false
        val chargeItemArray = JsonArray()
        chargeItemArray.add(JsonParser().parse(Gson().toJson(paramsCharges)))

        val paramsdiscount = HashMap<String, Any?>()
        paramsdiscount["name"] = ""
        // The discount is also sent as one flat entry with the percentage already included, while
        // the top-level "discount" field below stays an empty string.
        paramsdiscount["amount"] = discount.toString()
        paramsdiscount["inPercentage"] = false
        val discountitemArray = JsonArray()
        discountitemArray.add(JsonParser().parse(Gson().toJson(paramsdiscount)))
        val params = HashMap<String, Any>()
        // selectedCust!! throws if no customer has been chosen.
        params["customerId"] = PreferenceManager.instance!!.selectedCust!!
        params["docDate"] = CommonFunctions.getCurrentTime()
        params["total"] = total.toString()
        // netAmount is the pre-tax subtotal. tax is put in as a number, while total and netAmount
        // are sent as strings.
        params["netAmount"] = sum.toString()
        params["discount"] = ""
        params["tax"] = taxDetails.taxTotal
        params["sendMail"] = true
        params["sendSms"] = false
        params["lineItemAPIValue"] = lineItemArray
        params["chargeItemAPIValue"] = chargeItemArray
        params["discountItemAPIValue"] = discountitemArray
        viewModel.submitUnTrustedSales(AppConstants.SalesItems.INVOICE.sales_type, params)
    }
}
