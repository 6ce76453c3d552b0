/*
 * Second step of building an invoice: the user gathers products for a customer, adjusts their
 * quantities, and sends them off for tax calculation. The customer passed in arguments is copied
 * into PreferenceManager, and those stored values later feed the top-bar title and the request
 * body. The product list is the shared AppConstants.productsAdded. The adapter displays that list
 * directly, and this fragment changes it and then notifies the adapter. A tax result from the view
 * model opens NewAddInvoiceThreeFragment, and the back button returns to NewAddInvoiceOneFragment.
 */
package com.dorlelio.finnzer.ui.view.fragment.sales

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.data.model.response.CustomerDetails
import com.dorlelio.finnzer.data.model.response.Product
import com.dorlelio.finnzer.data.model.response.TaxResponse
import com.dorlelio.finnzer.databinding.FragmentAddInvoiceTwoBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.view.adapter.sales.NewAddProductAdapter
import com.dorlelio.finnzer.ui.viewmodel.fragment.SalesViewModel
import com.dorlelio.finnzer.util.AppConstants
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.FragmentUtils
import com.dorlelio.finnzer.util.PreferenceManager
import com.dorlelio.finnzer.util.listener.SalesClickListener
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * The same instance is passed to NewProductsFragment and to NewAddProductAdapter, so product picks
 * and quantity or delete events come back through the override methods below.
 */
class NewAddInvoiceTwoFragment : Fragment(), View.OnClickListener,
    SalesClickListener.ProductClickListener, SalesClickListener.ProductChangeListener {
    private lateinit var binding: FragmentAddInvoiceTwoBinding
    private lateinit var dataAdapter: NewAddProductAdapter
    private lateinit var activity: HomeActivity
    private lateinit var customer: CustomerDetails
    /**
     * The view model is scoped to this fragment, so its LiveData and any pending result belong to
     * this fragment instance only.
     */
    private val viewModel: SalesViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be HomeActivity; any other activity makes this cast throw a
        // ClassCastException.
        activity = getActivity() as HomeActivity

        arguments.let {
            if (it != null) {
                // Without a "customer" argument nothing is stored, and the screen keeps using
                // whatever customer PreferenceManager already holds.
                if (it.containsKey("customer")) {
                    // API 33 and newer use the typed getSerializable overload, while older
                    // versions use the untyped call plus a cast.
                    customer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getSerializable(
                            "customer",
                            CustomerDetails::class.java
                        )!!
                    } else {
                        it.getSerializable("customer") as CustomerDetails
                    }
                    customer.let {
                        PreferenceManager.instance!!.selectedCust = customer.custId
                        PreferenceManager.instance!!.selectedCustName = customer.name
                        PreferenceManager.instance!!.selectedEmail = customer.emailId
                        PreferenceManager.instance!!.selectedNum = customer.phone
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddInvoiceTwoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = getString(R.string.tv_add_invoice)
        activity.updateTopBarItems(view, title)


        // The callback is tied to viewLifecycleOwner, so it is removed when this view is
        // destroyed. Back replaces the screen with step one instead of popping the back stack.
        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    FragmentUtils.replaceFragment(activity, NewAddInvoiceOneFragment())
                }
            })


        // The title is the title-cased name, plus " (number)" only when a phone is stored. For
        // example, a name with phone 98765 shows "Name (98765)", and a name with no phone shows
        // just "Name".
        activity.homeBinding.incTopBar.tvTitle.text = String.format(
            "%s%s",
            if (PreferenceManager.instance!!.selectedCustName != null) (CommonFunctions.titlecase(
                PreferenceManager.instance!!.selectedCustName!!
            )
                    ) else "",
            if (PreferenceManager.instance!!.selectedNum.isNullOrEmpty()) "" else (" (" + PreferenceManager.instance!!.selectedNum + ")"))

        // The adapter must be created before any product or click callback runs, because those
        // callbacks use the lateinit dataAdapter.
        initRecyclerView()
        initClickListeners()
        initObservers()
        updateProceedButton()

    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.tv_proceed -> {
                // Each product becomes an object with code, name, rate and quantity, and the body
                // is {customerId, productTaxList}. The result does not come back here; it arrives
                // through the mTaxResponse observer.
                val jsonArray = JsonArray()
                for (i in AppConstants.productsAdded.indices) {
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("code", AppConstants.productsAdded[i].productId)
                    jsonObject.addProperty("name", AppConstants.productsAdded[i].productName)
                    jsonObject.addProperty("rate", AppConstants.productsAdded[i].producttAmount)
                    jsonObject.addProperty("quantity", AppConstants.productsAdded[i].count)
                    jsonArray.add(jsonObject)
                }
                val body = JsonObject()
                body.addProperty("customerId", PreferenceManager.instance!!.selectedCust)
                body.add("productTaxList",jsonArray)
                viewModel.calculateTax(body)
            }

            R.id.tv_addItem -> {
                val bundle = Bundle()
                // "fromPage" carries this class's name to the product picker.
                bundle.putString("fromPage", this.javaClass.name)
                val fragment = NewProductsFragment(this)
                fragment.arguments = bundle
                FragmentUtils.replaceFragment(activity, fragment)
            }
        }
    }

    override fun onProductClick(product: Product) {
        // The product is appended at the end, so the inserted index is size - 1. For example, with
        // 2 items the new product lands at index 2.
        AppConstants.productsAdded.add(AppConstants.productsAdded.size, product)
        dataAdapter.notifyItemInserted(AppConstants.productsAdded.size - 1)
        updateProceedButton()
    }

    override fun onPlusClick(product: Product, position: Int) {
        // The line total is count times rate. For example, raising the count from 2 to 3 at rate
        // 50 gives a total of 150.
        product.count += 1
        product.total = product.count * product.producttAmount
        dataAdapter.notifyItemChanged(position)
    }

    override fun onMinusClick(product: Product, position: Int) {
        // The count never goes below 1 here; removing a product is done through delete instead.
        if (product.count <= 1) {
            CommonFunctions.showToast(activity, "Please enter a valid count")
        } else {
            product.count -= 1
            product.total = product.count * product.producttAmount
            dataAdapter.notifyItemChanged(position)
        }
    }

    override fun onDeleteClick(position: Int) {
        AppConstants.productsAdded.removeAt(position)
        dataAdapter.notifyItemRemoved(position)
        // The rows after the removed one are rebound so their positions stay current. For example,
        // deleting index 1 from 4 items refreshes 2 rows starting at index 1.
        dataAdapter.notifyItemRangeChanged(position, AppConstants.productsAdded.size - position)
        // The total is rebuilt by summing the total of every remaining product.
        var totalAmount = 0.0
        updateProceedButton()
        for (i in AppConstants.productsAdded.indices) {
            totalAmount += AppConstants.productsAdded[i].total
        }
        changeTotal(totalAmount)
    }

    override fun changeTotal(totalAmount: Double) {
        // The result is the stored currency code, a space, then the amount rounded to two
        // decimals.
        binding.tvAmount.text =
            String.format(PreferenceManager.instance!!.currencycode+ " %s", CommonFunctions.twoDecimal(totalAmount))
        updateProceedButton()
    }

    private fun initRecyclerView() {
        // The adapter is handed the shared list itself, so it sees changes made here but only
        // redraws after the notify calls.
        dataAdapter = NewAddProductAdapter(AppConstants.productsAdded, this)
        binding.rvProducts.adapter = dataAdapter
    }

    private fun initClickListeners() {
        binding.tvAddItem.setOnClickListener(this)
        binding.tvProceed.setOnClickListener(this)
    }

    private fun initObservers() {
        viewModel.mProgress.observe(viewLifecycleOwner) { event ->
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                CommonFunctions.toggleProgress(event, activity)
            }
        }

        viewModel.mTaxResponse.observe(viewLifecycleOwner) { taxResponse: TaxResponse ->
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    val bundle = Bundle()
                    bundle.putSerializable("taxDetails", taxResponse)
                    val fragment = NewAddInvoiceThreeFragment()
                    fragment.arguments = bundle
                    FragmentUtils.replaceFragment(activity, fragment)
            }
        }

        viewModel.mError.observe(viewLifecycleOwner) { event: String? ->
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                CommonFunctions.showToast(activity, event)
            }
        }

        viewModel.mServerError.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // A server error sends the user to the PIN activity.
                CommonFunctions.loadPinActivity(activity)
            }
        }
    }

    private fun updateProceedButton() {
        // Proceed stays disabled while no product has been added.
        binding.tvProceed.isEnabled = AppConstants.productsAdded.size > 0
    }


}
