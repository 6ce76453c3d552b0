/*
 * Runs a supplier form that either adds a new supplier or edits and deletes an existing one, with
 * edit mode chosen when fromPage equals the SuppliersFragment class name. In edit mode the form is
 * filled from the "supplier" argument and the update and delete controls are shown; otherwise the
 * add button and contact import are shown. Contact import goes from the permission check to the
 * system contact picker, then to queries for the contact's email and phone numbers, and ends in a
 * phone list dialog whose choice comes back through onClick(phone). Saves and deletes go to the
 * view model, and LiveData observers show toasts and pick the next fragment from fromPage and
 * argFromPage.
 */
package com.dorlelio.finnzer.ui.view.fragment.procurement

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.data.model.Phonenumber
import com.dorlelio.finnzer.data.model.response.Supplier
import com.dorlelio.finnzer.databinding.DialogCustomBinding
import com.dorlelio.finnzer.databinding.FragmentAddUpdateSupplierBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.view.adapter.PhoneAdapter
import com.dorlelio.finnzer.ui.view.fragment.finance.CreateVoucherOneFragment
import com.dorlelio.finnzer.ui.viewmodel.fragment.AddUpdateSupplierFragmentViewModel
import com.dorlelio.finnzer.util.CommonFunctions.loadPinActivity
import com.dorlelio.finnzer.util.CommonFunctions.showToast
import com.dorlelio.finnzer.util.CommonFunctions.toggleProgress
import com.dorlelio.finnzer.util.FragmentUtils
import com.dorlelio.finnzer.util.listener.ContactClickListener

/**
 * The class carries two routing values: fromPage comes from the constructor or saved state, and
 * argFromPage comes from the "fromPage" argument.
 */
class AddUpdateSupplierFragment(fromPage: String = "") : Fragment(),
    View.OnClickListener, ContactClickListener {
    /**
     * A fragment recreated by the system is built with the default "", so onCreate puts this value
     * back from saved state.
     */
    private var fromPage = fromPage

    private lateinit var binding: FragmentAddUpdateSupplierBinding
    private lateinit var deleteDialog: Dialog
    private lateinit var startForResult: ActivityResultLauncher<Intent>
    private lateinit var startForPermission: ActivityResultLauncher<String>
    private val viewModel: AddUpdateSupplierFragmentViewModel by viewModels()
    private lateinit var homeActivity: HomeActivity
    private lateinit var supplier: Supplier
    private var argFromPage: String = ""

    // List of phone numbers to be displayed in the phone selection dialog
    private var dataList = ArrayList<Phonenumber>()

    // Dialog for showing phone number list
    private lateinit var phoneDialog: Dialog

    /**
     * The adapter is rebuilt for each phone dialog and shares dataList with it.
     */
    private var dataAdapter: PhoneAdapter? = null

    /**
     * Holds the picked contact's display name until a phone number is chosen, because etName is
     * only filled in onClick(phone).
     */
    private var contactName = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onSaveInstanceState always writes this key, so it is present whenever a saved state
        // exists.
        savedInstanceState?.let { fromPage = it.getString("fromPage")!! }
        // The cast throws unless the host is HomeActivity, which this whole screen depends on for
        // the top bar, navigation and content resolver.
        this.homeActivity = activity as HomeActivity
        // argFromPage stays "" when the arguments are missing or have no "fromPage" key.
        if (arguments != null && requireArguments().containsKey("fromPage")) {
            argFromPage = requireArguments().getString("fromPage")!!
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
        binding = FragmentAddUpdateSupplierBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        homeActivity.updateTopBarItems(view, getString(R.string.tv_addSupplier))

        // The callback is tied to viewLifecycleOwner, so it is removed when this view is
        // destroyed.
        homeActivity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Handle the back button event
                    if (fromPage == SuppliersFragment().javaClass.name || fromPage == "addSupplier") {
                        FragmentUtils.replaceFragment(homeActivity, SuppliersFragment())
                    } else if (argFromPage == CreateVoucherOneFragment(fromPage).javaClass.name) {
                        FragmentUtils.replaceFragment(
                            homeActivity,
                            SuppliersFragment(fromPage)
                        )
                    } else {
                        FragmentUtils.replaceFragment(
                            homeActivity,
                            AddOneFragment(fromPage)
                        )
                    }
                }
            })

        // Edit mode: the supplier must be supplied under the "supplier" argument key.
        if (fromPage == SuppliersFragment().javaClass.name) {
            homeActivity.homeBinding.incTopBar.tvTitle.text = getString(R.string.tv_updateSupplier)
            // API 33 and higher use the typed getSerializable overload, and older releases use the
            // untyped call with a cast; both throw if the argument is missing.
            supplier = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getSerializable("supplier", Supplier::class.java)!!
            } else {
                requireArguments().getSerializable("supplier") as Supplier
            }
            binding.etName.text = Editable.Factory.getInstance().newEditable(supplier.name)
            // Empty branches leave the layout's default text when phone, TRN or addresses are null
            // or empty; name and email are always set.
            if (supplier.phone.isNullOrEmpty()) {
            } else {
                binding.etPhone.text = Editable.Factory.getInstance().newEditable(supplier.phone)
            }
            binding.etEmail.text = Editable.Factory.getInstance().newEditable(supplier.emailId)
            if (supplier.trn.isNullOrEmpty()) {
            } else {
                binding.etTrn.text = Editable.Factory.getInstance().newEditable(supplier.trn)
            }
            if (supplier.address1.isNullOrEmpty()) {
            } else {
                binding.etAddress1.text =
                    Editable.Factory.getInstance().newEditable(supplier.address1)
            }
            if (supplier.address2.isNullOrEmpty()) {
            } else {
                binding.etAddress2.text =
                    Editable.Factory.getInstance().newEditable(supplier.address2)
            }


            binding.llImportContact.visibility = View.GONE
            binding.tvAdd.visibility = View.GONE
            binding.llBtnUpdate.visibility = View.VISIBLE


            // deleteDialog is only built here, so the tv_delete, yestv and notv cases in onClick
            // assume edit mode.
            initDeleteDialog()
        } else {
            binding.llBtnUpdate.visibility = View.GONE
            binding.llImportContact.visibility = View.VISIBLE
            binding.tvAdd.visibility = View.VISIBLE
        }

        initClickListeners()
        initObservers()
        // The launchers are registered during view setup, before the fragment reaches STARTED,
        // which registerForActivityResult requires.
        initActivityResults()
    }

    private fun initActivityResults() {

        // A granted permission goes straight to the picker; a denial only shows a toast.
        startForPermission = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                pickContact()
            } else {
                showToast(homeActivity, "Permission denied!")
            }
        }

        // Reads the picked contact's _ID, DISPLAY_NAME and HAS_PHONE_NUMBER, and uses the _ID as
        // contact_id in the selections for the email and phone queries.
        startForResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent = result.data
                    // The name is cleared here and written back only when a phone number is chosen
                    // in the dialog.
                    binding.etName.text.clear()

                    val contactData = intent!!.data
                    val c = homeActivity.contentResolver.query(contactData!!, null, null, null, null)!!
                    if (c.moveToFirst()) {
                        val id: String = c.getString(c.getColumnIndex(ContactsContract.Contacts._ID))
                        val name: String = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                        contactName = name
                        val hasNumber : String = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))
                        // HAS_PHONE_NUMBER is "1" when the contact has at least one number, so num
                        // == 1 opens the phone list.
                        val num = hasNumber.toInt()

                        val emailCursor = homeActivity.contentResolver.query(Email.CONTENT_URI,
                            null,
                            "contact_id =" + id,
                            null,
                            null)!!

                        // Only the first email row is used; a contact with no email clears
                        // etEmail.
                        if (emailCursor.moveToNext()) {
                            val emailId: String? = emailCursor.getString(emailCursor.getColumnIndex(Email.DATA1))

                            binding.etEmail.setText(emailId)
                        } else {
                            binding.etEmail.setText("")
                        }

                        if (num == 1) {
                            val numbers = homeActivity.contentResolver.query(Phone.CONTENT_URI,
                                null,
                                "contact_id = "+id,
                                null,
                                null)!!

                            // A contact can have several phone rows, and each one becomes a dialog
                            // entry.
                            while (numbers.moveToNext()) {
                                val number: String = numbers.getString(numbers.getColumnIndex(Phone.NUMBER))
                                dataList.add(Phonenumber(number))
                            }
                            numbers.close()

                            // Show phone number list dialog
                            phoneDialog = Dialog(homeActivity)
                            phoneDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            phoneDialog.setContentView(R.layout.dialog_phone)
                            phoneDialog.setCancelable(true)

                            // Clearing on dismiss empties the shared list, so the next import does
                            // not show the previous contact's numbers.
                            phoneDialog.setOnDismissListener {
                                dataList.clear()
                            }

                            val recyclerView = phoneDialog.findViewById<RecyclerView>(R.id.phonelisting)
                            // The adapter gets this fragment as its ContactClickListener, whose
                            // onClick(phone) fills the form and dismisses the dialog.
                            dataAdapter = PhoneAdapter(dataList,
                                this)
                            recyclerView!!.adapter = dataAdapter
                            phoneDialog.show()

                            emailCursor.close()
                        }
                        c.close()
                    }
                }
            }
    }

    /**
     * One handler serves both the form's views and the delete dialog's yestv/notv buttons, and
     * picks the action by view id.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_add -> {
                // Add passes "" as the last argument, where tv_update passes supplier.code.
                viewModel.validateSupplier(
                    binding.etName.text.toString(),
                    binding.etEmail.text.toString(),
                    binding.etPhone.text.toString(),
                    binding.etTrn.text.toString(),
                    binding.etAddress1.text.toString(),
                    binding.etAddress2.text.toString(),
                    ""
                )
            }

            R.id.tv_address -> {
                // Toggles the address section and swaps the arrow drawable to match: down when
                // hidden, up when shown.
                if (binding.llAddress.isVisible) {
                    binding.tvAddress.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_arrow_down,
                        0
                    )
                    binding.llAddress.visibility = View.GONE
                } else {
                    binding.tvAddress.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_arrow_up,
                        0
                    )
                    binding.llAddress.visibility = View.VISIBLE
                }
            }

            R.id.tv_delete -> {
                deleteDialog.show()
            }

            R.id.tv_update -> {
                viewModel.validateSupplier(
                    binding.etName.text.toString(),
                    binding.etEmail.text.toString(),
                    binding.etPhone.text.toString(),
                    binding.etTrn.text.toString(),
                    binding.etAddress1.text.toString(),
                    binding.etAddress2.text.toString(),
                    supplier.code
                )
            }

            // The permission-request path skips this clearing; the result handler still clears
            // etName and overwrites etEmail.
            R.id.ll_importContact -> {
                if (checkContactPermission()) {
                    binding.etName.setText("")
                    binding.etPhone.setText("")
                    binding.etEmail.setText("")
                    pickContact()
                } else {
                    requestContactPermission()
                }
            }

            R.id.yestv -> {
                // The dialog closes at once, and the outcome arrives later through
                // mDeleteSupplier.
                viewModel.deleteSupplier(supplier.id)

                deleteDialog.dismiss()
            }

            R.id.notv -> {
                deleteDialog.dismiss()
            }
        }
    }


    /**
     * yestv and notv are wired in initDeleteDialog, because they belong to the dialog's layout.
     */
    private fun initClickListeners() {
        binding.tvAdd.setOnClickListener(this)
        binding.tvAddress.setOnClickListener(this)
        binding.llImportContact.setOnClickListener(this)
        binding.tvDelete.setOnClickListener(this)
        binding.tvUpdate.setOnClickListener(this)
    }

    private fun initObservers() {
        viewModel.mDeleteSupplier.observe(viewLifecycleOwner) {
            // Each observer but progress acts only while the view is RESUMED. A value delivered in
            // the STARTED state is dropped.
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // "0000" is treated as success and returns to the supplier list; any other status
                // only shows the message.
                if (it.status == "0000") {
                    showToast(homeActivity, it.message)
                    FragmentUtils.replaceFragment(homeActivity, SuppliersFragment())
                } else {
                    showToast(homeActivity, it.message)
                }
            }
        }
        viewModel.mServerError.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // The emitted value is ignored; any server error sends the user to the PIN
                // activity.
                loadPinActivity(homeActivity)
            }
        }
        viewModel.mError.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                showToast(homeActivity, it)
            }
        }
        viewModel.mProgress.observe(viewLifecycleOwner) {
            // Progress also runs in STARTED, so the loader can be shown or hidden while the view
            // is not yet or no longer resumed.
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                toggleProgress(it, homeActivity)
            }
        }
        viewModel.mAddSupplier.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // The toast text follows the mode: edit mode reports an update, and any other
                // fromPage reports an add.
                if (fromPage == SuppliersFragment().javaClass.name) {
                    showToast(homeActivity, "Supplier updated successfully")
                } else {
                    showToast(homeActivity, "Supplier added successfully")
                }
                val bundle = Bundle()
                bundle.putString("fromPage", "AddSupplier")
                bundle.putSerializable("supplier", it.supplierDetails)
                // The same routing as the back handler, except that the voucher case returns to
                // CreateVoucherOneFragment and the fallback is AddTwoFragment; each target gets
                // the saved supplierDetails.
                val fragment = if (fromPage == SuppliersFragment().javaClass.name || fromPage == "addSupplier") {
                    SuppliersFragment()
                } else if (argFromPage == CreateVoucherOneFragment(fromPage).javaClass.name) {
                    CreateVoucherOneFragment(fromPage)
                } else {
                    AddTwoFragment(fromPage)
                }
                fragment.arguments = bundle
                FragmentUtils.replaceFragment(homeActivity, fragment)
            }
        }
    }

    /**
     * Builds the delete confirmation from the custom dialog layout, with both buttons routed to
     * onClick(v).
     */
    private fun initDeleteDialog() {
        val bindingg = DialogCustomBinding.inflate(layoutInflater)

        val builder = AlertDialog.Builder(homeActivity)
        builder.setView(bindingg.root)
        bindingg.tvtitle.text = getString(R.string.tv_delete)
        bindingg.tvbody.text = getString(R.string.tv_deleteSupplier)
        bindingg.ivImg.setImageResource(R.mipmap.ic_launcher)
        bindingg.ivImg.visibility = View.VISIBLE

        val yestv = bindingg.yestv
        yestv.setOnClickListener(this)
        val notv = bindingg.notv
        notv.setOnClickListener(this)
        deleteDialog = builder.create()
        // A transparent window background lets the custom layout's own shape show.
        deleteDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The dialog is not cancelable, so only yestv or notv can close it.
        deleteDialog.setCancelable(false)
    }

    private fun checkContactPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            homeActivity,
            Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED
    }

    // Request read contact permission
    private fun requestContactPermission() {
        startForPermission.launch(Manifest.permission.READ_CONTACTS)
    }

    // Pick contact from contact book
    private fun pickContact() {
        // The picker returns a contact URI in the result data, which the startForResult handler
        // queries.
        val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
        startForResult.launch(intent)
    }

    // On click of a phone number
    override fun onClick(phone: String) {
        // Spaces are removed from the chosen number, so "98 76 54" is entered as "987654".
        binding.etName.text = Editable.Factory.getInstance().newEditable(contactName)
        binding.etPhone.text = Editable.Factory.getInstance().newEditable(phone.replace(" ", ""))

        phoneDialog.dismiss()
    }
}
