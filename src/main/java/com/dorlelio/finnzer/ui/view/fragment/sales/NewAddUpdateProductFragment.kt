/*
 * Lets the user add a new product or edit and delete an existing one through name, description and
 * price fields. The mode depends on fromPage: when it equals NewProductsFragment's class name,
 * onCreate reads the Product from the arguments and onViewCreated prefills the fields, shows the
 * update and delete buttons and builds the delete dialog; otherwise only the add button shows.
 * Button clicks go through onClick to validateFields, which either posts an error to
 * SalesViewModel or calls submitSales. The view model's LiveData results come back through
 * initObservers, which show a toast and return to the product list, as the back press does.
 */
package com.dorlelio.finnzer.ui.view.fragment.sales

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.data.model.response.Product
import com.dorlelio.finnzer.databinding.DialogCustomBinding
import com.dorlelio.finnzer.databinding.FragmentAddUpdateProductBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.viewmodel.fragment.SalesViewModel
import com.dorlelio.finnzer.util.AppConstants
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.FragmentUtils
import com.dorlelio.finnzer.util.PreferenceManager
import com.dorlelio.finnzer.util.listener.SalesClickListener

/**
 * When the system recreates this fragment it uses the default arguments, so fromPage starts as
 * null until onCreate restores it from saved state, and clickListener stays null.
 */
class NewAddUpdateProductFragment(
    fromPage: String? = null,
    private val clickListener: SalesClickListener.ProductClickListener? = null
) : Fragment(), View.OnClickListener {
    /**
     * Kept as a var so that onCreate can overwrite it with the value written in
     * onSaveInstanceState.
     */
    private var fromPage = fromPage

    private lateinit var activity: HomeActivity
    private lateinit var binding: FragmentAddUpdateProductBinding
    /**
     * Built only in edit mode, where the delete button that shows it is visible.
     */
    private lateinit var deleteDialog: Dialog
    /**
     * Set only in edit mode. The update and delete buttons that read it are hidden in add mode, so
     * it stays unset there.
     */
    private lateinit var product: Product
    private val viewModel: SalesViewModel by viewModels()
    private var argFromPage = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The restore has to run before the mode check below. Otherwise, after recreation,
        // fromPage is null and the product would not be read.
        savedInstanceState?.let { fromPage = it.getString("fromPage") }
        activity = getActivity() as HomeActivity
        arguments?.let {
            argFromPage = it.getString("fromPage", "")
            // Opened from the product list: edit an existing product
            if (fromPage == NewProductsFragment()::class.java.name) {
                // API 33 added the typed getSerializable. Older versions use the untyped call and
                // a cast. Both fail if the product argument is absent.
                product = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable("product", Product::class.java)!!
                } else {
                    it.getSerializable("product") as Product
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("fromPage", fromPage)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddUpdateProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity.updateTopBarItems(view, getString(R.string.tv_addProduct))
        // The callback is tied to viewLifecycleOwner, so it is removed with this view and does not
        // catch back presses on later screens.
        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val fragment = if (clickListener != null) {
                        NewProductsFragment(clickListener)
                    } else {
                        NewProductsFragment()
                    }
                    FragmentUtils.replaceFragment(
                        activity, fragment
                    )
                }
            })
        binding.tvCurrency.text = PreferenceManager.getInstance()!!.currencycode
        // This is the same class-name comparison as in onCreate, which guarantees that product has
        // been read before the fields are filled from it.
        if (fromPage == NewProductsFragment()::class.java.name) {
            binding.etProductName.text = Editable.Factory.getInstance()
                .newEditable(CommonFunctions.titlecase(product.productName))
            if (!product.description.isNullOrEmpty()) {
                // The description field is filled only when the product has a non-empty
                // description; otherwise the field is left untouched.
                binding.etProductDescription.text = Editable.Factory.getInstance().newEditable(product.description?.let { CommonFunctions.camelcase(it) })
            }
            binding.etProductPrice.text = Editable.Factory.getInstance()
                .newEditable(CommonFunctions.twoDecimal(product.producttAmount))
            binding.tvAddProduct.visibility = View.GONE
            binding.llBtnUpdate.visibility = View.VISIBLE
            // This overrides the add title that updateTopBarItems set above.
            activity.homeBinding.incTopBar.tvTitle.text = getString(R.string.tv_updateProduct)
            initDeleteDialog()
        } else {
            binding.llBtnUpdate.visibility = View.GONE
            binding.tvAddProduct.visibility = View.VISIBLE
        }
        initClickListeners()
        initObservers()
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.tv_addProduct -> {
                val name = binding.etProductName.text.toString()
                val description = binding.etProductDescription.text.toString()
                val price = binding.etProductPrice.text.toString()
                // An empty product code marks a new product in the submitted params, while update
                // sends the existing productId.
                val code = ""
                validateFields(name, description, price, code)
            }

            R.id.tv_update -> {
                val name = binding.etProductName.text.toString()
                val description = binding.etProductDescription.text.toString()
                val price = binding.etProductPrice.text.toString()
                val code = product.productId
                validateFields(name, description, price, code)
            }

            R.id.tv_delete -> {
                deleteDialog.show()
            }

            R.id.yestv -> {
                deleteDialog.dismiss()
                val salesType = AppConstants.SalesItems.PRODUCTS.sales_type
                // Delete identifies the product by product.id, whereas update sends
                // product.productId as the code.
                viewModel.deleteCustomerOrProduct(salesType, product.id)
            }

            R.id.notv -> {
                deleteDialog.dismiss()
            }
        }
    }


    private fun initClickListeners() {
        // Allow at most one decimal point in the price
        binding.etProductPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Swapping the allowed characters once a dot is present blocks a second dot. For
                // example, typing "12." switches the field to digits only, and deleting the dot
                // allows a dot again.
                if (s!!.contains(".")) {
                    binding.etProductPrice.keyListener =
                        DigitsKeyListener.getInstance("0123456789")
                } else {
                    binding.etProductPrice.keyListener =
                        DigitsKeyListener.getInstance("0123456789.")
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.tvAddProduct.setOnClickListener(this)
        binding.tvUpdate.setOnClickListener(this)
        binding.tvDelete.setOnClickListener(this)
    }

    private fun initObservers() {
        // The RESUMED checks filter out values that LiveData replays to a new observer when the
        // view reaches STARTED. They also keep an earlier result from toasting and navigating
        // again when this screen is reopened.
        viewModel.mSubmit.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // Any fromPage other than "addProduct", including null, shows the update message.
                if (fromPage == "addProduct") {
                    CommonFunctions.showToast(
                        activity, "Product added successfully"
                    )
                } else {
                    CommonFunctions.showToast(
                        activity,
                        "Product updated successfully"
                    )
                }
                if (clickListener != null) {
                    FragmentUtils.replaceFragment(
                        activity, NewProductsFragment(
                            clickListener
                        )
                    )
                } else {
                    FragmentUtils.replaceFragment(
                        activity, NewProductsFragment()
                    )
                }
            }
        }
        viewModel.mServerError.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // A server error opens the PIN activity instead of showing a message.
                CommonFunctions.loadPinActivity(
                    activity,
                )
            }
        }
        viewModel.mError.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                CommonFunctions.showToast(
                    activity, it
                )
            }
        }
        viewModel.mProgress.observe(viewLifecycleOwner) {
            // Progress accepts STARTED, so a replayed loading state still sets the spinner. The
            // one-shot messages above require RESUMED.
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                CommonFunctions.toggleProgress(it, activity)
            }
        }
        viewModel.isDelete.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // Only true triggers the toast and navigation. False or null values are ignored.
                if (it == true) {
                    CommonFunctions.showToast(
                        activity,
                        "Product deleted successfully"
                    )
                    FragmentUtils.replaceFragment(
                        activity, NewProductsFragment()
                    )
                }
            }
        }
    }

    private fun initDeleteDialog() {
        // The yes and no buttons route back to onClick through this fragment as the listener,
        // where the yestv and notv cases handle them.
        val dialogBinding = DialogCustomBinding.inflate(layoutInflater)
        val builder = AlertDialog.Builder(activity)
        builder.setView(dialogBinding.root)
        dialogBinding.tvtitle.text = getString(R.string.tv_delete)
        dialogBinding.tvbody.text = getString(R.string.tv_deleteProduct)
        dialogBinding.ivImg.setImageResource(R.mipmap.ic_launcher)
        dialogBinding.ivImg.visibility = View.VISIBLE
        dialogBinding.yestv.setOnClickListener(this)
        dialogBinding.notv.setOnClickListener(this)
        deleteDialog = builder.create()
        deleteDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Because the dialog is not cancelable, a back press or an outside tap does not close it.
        // Only the yes and no buttons do.
        deleteDialog.setCancelable(false)
    }


    /**
     * The checks run in order, and only the first failure posts a message, which the mError
     * observer shows as a toast. For example, the price "0.00" parses to 0.0, which is not above
     * zero, so it gives "Enter a price". The price "." does not parse, so it falls back to 0.0 and
     * gives the same error.
     */
    private fun validateFields(name: String, description: String, price: String, code: String) {
        if (name.isEmpty()) {
            viewModel.mError.postValue("Enter a name")
        } else if (description.isEmpty()) {
            viewModel.mError.postValue("Enter a description")
        } else if (price.isEmpty() || (price.toDoubleOrNull() ?: 0.0) <= 0) {
            viewModel.mError.postValue("Enter a price")
        } else {
            // The form fields are mapped to request keys. The rate is sent as the raw text, for
            // example "12.5", without two-decimal formatting.
            val params = HashMap<String, String>()
            params["productCode"] = code
            params["productName"] = name
            params["rate"] = price
            params["remarks"] = description
            viewModel.submitSales(AppConstants.SalesItems.PRODUCTS.sales_type, params)
        }
    }

}
