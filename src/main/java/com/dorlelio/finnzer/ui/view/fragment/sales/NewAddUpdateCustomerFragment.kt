/*
 * Lets the user add a new customer or edit an existing one, validating the form and sending it
 * through SalesViewModel. The mode comes from fromPage: when it equals NewCustomersFragment's
 * class name, the customer is read from the arguments and the form is prefilled with update and
 * delete actions; otherwise an empty form offers contact import. Clicks go through onClick to
 * validateFields and the view model, and LiveData observers react to the results by showing toasts
 * and navigating. Contact import runs through a permission check, a contact picker, cursor queries
 * and a phone-number dialog, whose selection comes back through onClick(phone).
 */
package com.dorlelio.finnzer.ui.view.fragment.sales

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.BaseColumns
import android.provider.ContactsContract
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.data.model.Phonenumber
import com.dorlelio.finnzer.data.model.response.CustomerDetails
import com.dorlelio.finnzer.databinding.DialogCustomBinding
import com.dorlelio.finnzer.databinding.FragmentAddUpdateCustomerBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.view.adapter.PhoneAdapter
import com.dorlelio.finnzer.ui.view.fragment.finance.CreateVoucherOneFragment
import com.dorlelio.finnzer.ui.viewmodel.fragment.SalesViewModel
import com.dorlelio.finnzer.util.AppConstants
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.FragmentUtils
import com.dorlelio.finnzer.util.listener.ContactClickListener

class NewAddUpdateCustomerFragment(
    fromPage: String = "",
) : Fragment(), View.OnClickListener, ContactClickListener {
    /**
     * Taken from the constructor, then replaced in onCreate by the saved value when the fragment
     * is restored. A recreated fragment is built with the no-argument constructor, so without that
     * restore it would be the default empty string.
     */
    private var fromPage = fromPage

    private val viewModel: SalesViewModel by viewModels()
    private lateinit var binding: FragmentAddUpdateCustomerBinding
    private lateinit var activity: HomeActivity
    private lateinit var customer: CustomerDetails
    /**
     * The "fromPage" argument, kept apart from fromPage; it is only read in the mSubmit observer
     * to decide whether to return to CreateVoucherOneFragment.
     */
    private var argFromPage = ""
    private var dataAdapter: PhoneAdapter? = null
    /**
     * Shared with PhoneAdapter. It is filled on each contact pick and emptied when the phone
     * dialog is dismissed, so numbers from one contact never carry over to the next.
     */
    private var dataList = ArrayList<Phonenumber>()
    private lateinit var deleteDialog: Dialog
    private lateinit var startForResult: ActivityResultLauncher<Intent>
    private lateinit var startForPermission: ActivityResultLauncher<String>
    private lateinit var phoneDialog: Dialog
    /**
     * Holds the picked contact's display name between the picker result and the user's number
     * choice in onClick(phone).
     */
    private var contactName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onSaveInstanceState always writes this key, so any restored state holds it.
        savedInstanceState?.let { fromPage = it.getString("fromPage")!! }
        activity = getActivity() as HomeActivity
        arguments?.let { bundle ->
            argFromPage = bundle.getString("fromPage", "")
            // customer is only initialized in update mode, so the paths that read it (prefilling,
            // tv_update, yestv) must only run in that mode or the lateinit access throws.
            if (fromPage == NewCustomersFragment().javaClass.name)
                // API 33 and later offer the typed getSerializable overload; older versions use
                // the untyped call with a cast.
                customer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    bundle.getSerializable(
                        "customer", CustomerDetails::class.java
                    )!!
                else bundle.getSerializable("customer") as CustomerDetails
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("fromPage", fromPage)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddUpdateCustomerBinding.inflate(inflater,container,false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity.updateTopBarItems(view, getString(R.string.tv_addCustomer))
        // Back navigation picks its target from fromPage: NewCustomersFragment's class name or
        // "addCustomer" go to a plain NewCustomersFragment, NewAddInvoiceOneFragment's class name
        // goes back there, and any other value is passed on to NewCustomersFragment(fromPage).
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fragment: Fragment = when (fromPage) {
                    NewCustomersFragment().javaClass.name, "addCustomer" -> NewCustomersFragment()
                    NewAddInvoiceOneFragment().javaClass.name -> NewAddInvoiceOneFragment()
                    else -> NewCustomersFragment(fromPage)
                }
                // Passes this fragment's own arguments forward, so the previous screen gets the
                // same bundle it sent.
                fragment.arguments = arguments
                FragmentUtils.replaceFragment(activity, fragment)
            }
        }
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed and is
        // not added twice when it is recreated.
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        // Update mode prefills the form, turning names and addresses into title case and emails
        // into lower case, hides import and add, and shows the update block. The delete dialog is
        // built only here.
        if (fromPage == NewCustomersFragment().javaClass.name) {
            activity.homeBinding.incTopBar.tvTitle.setText(getString(R.string.tv_updateCustomer))
            binding.etCustomerName.text =
                Editable.Factory.getInstance().newEditable(CommonFunctions.titlecase(customer.name))
            if (!customer.phone.isNullOrEmpty()) binding.etCustomerPhone.text =
                Editable.Factory.getInstance().newEditable(customer.phone)
            binding.etCustomerEmail.text =
                Editable.Factory.getInstance().newEditable(customer.emailId?.lowercase())
            if (!customer.address1.isNullOrEmpty()) binding.etAddress1.text =
                Editable.Factory.getInstance()
                    .newEditable(customer.address1?.let { CommonFunctions.titlecase(it) })
            if (!customer.address2.isNullOrEmpty()) binding.etAddress2.text =
                Editable.Factory.getInstance()
                    .newEditable(customer.address2?.let { CommonFunctions.titlecase(it) })
            binding.llImportContact.visibility = View.GONE
            binding.tvAddCustomer.visibility = View.GONE
            binding.llBtnUpdate.visibility = View.VISIBLE
            initDeleteDialog()
        } else {
            binding.llBtnUpdate.visibility = View.GONE
            binding.llImportContact.visibility = View.VISIBLE
            binding.tvAddCustomer.visibility = View.VISIBLE
        }

        initClickListeners()
        initObservers()
        initActivityResults()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_addCustomer -> {
                val name = binding.etCustomerName.text.toString()
                val email = binding.etCustomerEmail.text.toString()
                val phone = binding.etCustomerPhone.text.toString()
                val address1 = binding.etAddress1.text.toString()
                val address2 = binding.etAddress2.text.toString()
                // An empty code marks a new customer in the request body that validateFields
                // builds.
                val custId = ""
                validateFields(name, email, phone, address1, address2, custId)
            }

            R.id.tv_update -> {
                val name = binding.etCustomerName.text.toString()
                val email = binding.etCustomerEmail.text.toString()
                val phone = binding.etCustomerPhone.text.toString()
                val address1 = binding.etAddress1.text.toString()
                val address2 = binding.etAddress2.text.toString()
                // The update request is keyed by customerCode, while deletion below sends custId.
                val custId = customer.customerCode
                validateFields(name, email, phone, address1, address2, custId)
            }

            // Toggles the address section and switches the arrow icon to match its new state.
            R.id.tv_address -> {
                if (binding.llAddress.visibility == View.VISIBLE) {
                    binding.tvAddress.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_arrow_down, 0
                    )
                    binding.llAddress.visibility = View.GONE
                } else {
                    binding.tvAddress.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_arrow_up, 0
                    )
                    binding.llAddress.visibility = View.VISIBLE
                }
            }

            // With permission, the contact fields are cleared before the picker opens. Without it,
            // the permission request runs, and its callback opens the picker if the permission is
            // granted.
            R.id.ll_importContact -> {
                if (checkContactPermission()) {
                    binding.etCustomerName.setText("")
                    binding.etCustomerPhone.setText("")
                    binding.etCustomerEmail.setText("")
                    pickContact()
                } else {
                    requestContactPermission()
                }
            }

            R.id.tv_delete -> {
                deleteDialog.show()
            }

            // yestv and notv are the delete dialog's buttons. initDeleteDialog routes them to this
            // same listener.
            R.id.yestv -> {
                deleteDialog.dismiss()
                val salesType = AppConstants.SalesItems.CUSTOMERS.sales_type
                viewModel.deleteCustomerOrProduct(salesType,customer.custId)
            }

            R.id.notv -> {
                deleteDialog.dismiss()
            }
        }
    }

    private fun initClickListeners() {
        binding.tvAddCustomer.setOnClickListener(this)
        binding.tvAddress.setOnClickListener(this)
        binding.llImportContact.setOnClickListener(this)
        binding.tvDelete.setOnClickListener(this)
        binding.tvUpdate.setOnClickListener(this)
    }

    private fun initObservers() {
        viewModel.isDelete.observe(viewLifecycleOwner) {
            // The RESUMED checks in these observers skip the value LiveData replays when the view
            // starts, since the state is only STARTED then. Only events that arrive while the
            // screen is in front cause toasts or navigation.
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED &&
                it == true
            ) {
                CommonFunctions.showToast(activity, "Customer deleted successfully")
                FragmentUtils.replaceFragment(activity, NewCustomersFragment())
            }
        }

        viewModel.mServerError.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED)
                CommonFunctions.loadPinActivity(activity)
        }

        viewModel.mError.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED)
                CommonFunctions.showToast(activity, it)
        }

        // Progress uses STARTED rather than RESUMED, so a replayed progress state is still applied
        // to the indicator.
        viewModel.mProgress.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) CommonFunctions.toggleProgress(
                it, activity
            )
        }

        // Handles a successful submit. In update mode only a toast is shown and an empty bundle is
        // sent on. In add mode the bundle carries fromPage "AddCustomer" and the returned
        // customer, so the next screen can use the new record.
        viewModel.mSubmit.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                val bundle = Bundle()
                val fragment: Fragment
                if (fromPage == NewCustomersFragment().javaClass.name) {
                    CommonFunctions.showToast(activity, "Customer updated successfully")
                } else {
                    CommonFunctions.showToast(activity, "Customer added successfully")
                    bundle.putString("fromPage", "AddCustomer")
                    bundle.putSerializable("customer", it.customerDetails)
                }
                // Chooses where to go after saving. For example, when fromPage is
                // NewAddInvoiceOneFragment's class name, the pending products in
                // AppConstants.productsAdded are cleared and NewAddInvoiceTwoFragment opens with
                // the new customer. Other unknown values go to CreateVoucherOneFragment when
                // argFromPage names it, and to NewPaymentRequestFragment otherwise.
                fragment = when (fromPage) {
                    NewCustomersFragment().javaClass.name, "addCustomer" -> NewCustomersFragment()
                    NewAddInvoiceOneFragment().javaClass.name -> {
                        AppConstants.productsAdded.clear()
                        NewAddInvoiceTwoFragment()
                    }

                    else -> if (argFromPage == CreateVoucherOneFragment(fromPage).javaClass.name) {
                        CreateVoucherOneFragment(fromPage)
                    } else NewPaymentRequestFragment()
                }
                fragment.arguments = bundle
                FragmentUtils.replaceFragment(activity, fragment)
            }
        }
    }

    private fun initActivityResults() {
        // Both launchers are registered from onViewCreated, before the fragment reaches STARTED,
        // which registerForActivityResult requires. They must exist before any click can call
        // launch.
        startForPermission = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) pickContact()
            else CommonFunctions.showToast(activity, "Permission denied!")
        }

        // Reads name and email of the picked contact and offers its phone numbers for selection
        @SuppressLint("SetTextI18n", "Range")
        startForResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    binding.etCustomerName.text.clear()
                    val contact = data!!.data
                    val cr = activity.contentResolver
                    // Queries the URI returned by the picker. Only the first row is read, for its
                    // id, display name and phone flag.
                    val cursor = cr.query(contact!!, null, null, null, null)
                    if (cursor!!.moveToFirst()) {
                        val contactId = cursor.getString(cursor.getColumnIndex(BaseColumns._ID))
                        contactName = cursor.getString(
                            cursor.getColumnIndex(
                                ContactsContract.Contacts.DISPLAY_NAME
                            )
                        )
                        val hasNumber = cursor.getString(
                            cursor.getColumnIndex(
                                ContactsContract.Contacts.HAS_PHONE_NUMBER
                            )
                        )
                        // HAS_PHONE_NUMBER is read as a string of "1" or "0". Only 1 leads on to
                        // the phone-number dialog.
                        val num = hasNumber.toInt()
                        // Looks up the contact's email rows by its id. Only the first email found
                        // fills the field, and the field is cleared when there is none.
                        val emails = cr.query(
                            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Email.CONTACT_ID + " =" + contactId,
                            null,
                            null
                        )!!
                        if (emails.moveToNext()) {
                            val email =
                                emails.getString(emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA))
                            binding.etCustomerEmail.setText(email)
                        } else {
                            binding.etCustomerEmail.setText("")
                        }
                        // When the contact has no number, no dialog opens and the name field stays
                        // cleared; the name is only written when a number is chosen.
                        if (num == 1) {
                            val numbers = cr.query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
                                null,
                                null
                            )
                            // Adds every number stored for the contact, so a contact with three
                            // numbers shows three rows to choose from.
                            while (numbers!!.moveToNext()) {
                                val number =
                                    numbers.getString(numbers.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                                dataList.add(
                                    Phonenumber(
                                        number
                                    )
                                )
                            }
                            numbers.close()
                            phoneDialog = Dialog(activity)
                            phoneDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            phoneDialog.setContentView(R.layout.dialog_phone)
                            phoneDialog.setCancelable(true)
                            // Runs on every dismissal, including the one in onClick(phone) after a
                            // selection, so dataList is empty before the next pick.
                            phoneDialog.setOnDismissListener { dataList.clear() }
                            val myList = phoneDialog.findViewById<RecyclerView>(R.id.phonelisting)
                            // The fragment is passed in as the ContactClickListener, so tapping a
                            // row calls onClick(phone) below.
                            dataAdapter = PhoneAdapter(dataList, this)
                            myList!!.adapter = dataAdapter
                            phoneDialog.show()
                            emails.close()
                        }
                        cursor.close()
                    }
                }
            }
    }

    /**
     * Builds the delete confirmation from a custom layout. It cannot be cancelled, so only yestv
     * or notv closes it, and both go through onClick. The window background is made transparent so
     * only the layout's own background shows.
     */
    private fun initDeleteDialog() {
        val builder = AlertDialog.Builder(activity)
        val binding: DialogCustomBinding = DialogCustomBinding.inflate(layoutInflater)
        builder.setView(binding.root)
        binding.tvtitle.text = getString(R.string.tv_delete)
        binding.tvbody.text = getString(R.string.tv_deleteCustomer)
        binding.ivImg.setImageResource(R.mipmap.ic_launcher)
        binding.ivImg.visibility = View.VISIBLE
        binding.yestv.setOnClickListener(this)
        binding.notv.setOnClickListener(this)
        deleteDialog = builder.create()
        deleteDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        deleteDialog.setCancelable(false)
    }

    /**
     * Reports whether READ_CONTACTS is already granted, which decides if the picker opens directly
     * or a request is made first.
     */
    private fun checkContactPermission(): Boolean {
        val permissionStatus: Int =
            ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS)
        return permissionStatus == PackageManager.PERMISSION_GRANTED
    }

    private fun requestContactPermission() {
        startForPermission.launch(Manifest.permission.READ_CONTACTS)
    }

    /**
     * Opens the system contact picker on the Contacts table. Its result arrives in the
     * startForResult callback.
     */
    private fun pickContact() {
        val contactPickerIntent =
            Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
        startForResult.launch(contactPickerIntent)
    }


    /**
     * Called when a number is chosen in the phone dialog. It fills the name from contactName and
     * the phone with spaces removed, so "98765 43210" becomes "9876543210". The dismissal then
     * clears dataList.
     */
    override fun onClick(phone: String) {
        binding.etCustomerName.setText(Editable.Factory.getInstance().newEditable(contactName))
        binding.etCustomerPhone.setText(phone.replace(" ", ""))
        binding.etCustomerPhone.text = Editable.Factory.getInstance().newEditable(phone.replace(" ", ""))
        phoneDialog.dismiss()
    }

    /**
     * Checks run in order and only the first failure is reported, posted to mError, whose observer
     * shows it as a toast. Addresses are not checked and may be empty. For example, a valid name
     * and email with phone "123-456" pass the empty and blank checks and stop at the "-" check
     * with "Enter a valid phone number".
     */
    private fun validateFields(
        name: String, email: String, phone: String, address1: String, address2: String, custId: String,
    ) {
        when {
            name.isEmpty() -> {
                viewModel.mError.postValue("Enter a name")
            }

            email.isEmpty() -> {
                viewModel.mError.postValue("Enter a email")
            }

            !CommonFunctions.isValidEmail(email) -> {
                viewModel.mError.postValue("Enter a valid email")
            }

            phone.isEmpty()-> {
                viewModel.mError.postValue("Enter a phone number")
            }
            // Catches phones made only of whitespace, such as "   ", which pass the isEmpty check
            // above.
            phone.isBlank() -> {
                viewModel.mError.postValue("Enter a phone number")
            }

            phone.contains(".") -> {
                viewModel.mError.postValue("Enter a valid phone number")
            }

            phone.contains(",") -> {
                viewModel.mError.postValue("Enter a valid phone number")
            }

            phone.contains("-") -> {
                viewModel.mError.postValue("Enter a valid phone number")
            }

            else -> {
                // The request body holds the code, which is empty when adding, and the five form
                // fields as typed.
                val body = HashMap<String, String>().apply {
                    put("customerCode", custId)
                    put("customerName", name)
                    put("customerPhone", phone)
                    put("customerEmail", email)
                    put("addressLine1", address1)
                    put("addressLine2", address2)
                }
                // The server's answer comes back through mSubmit on success, or through mError or
                // mServerError otherwise, each handled by the observers set up in initObservers.
                viewModel.submitSales(AppConstants.SalesItems.CUSTOMERS.sales_type,body
                )
            }
        }
    }
}
