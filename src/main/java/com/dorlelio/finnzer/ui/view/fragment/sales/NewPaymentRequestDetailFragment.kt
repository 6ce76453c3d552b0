/*
 * Shows one payment request and lets the user share a payment link or QR code for it. The request
 * comes from the fragment arguments, either as a submission response plus its customer or as a
 * single ContentPay invoice. onCreate copies whichever was passed into fields, including invoiceId
 * and amount, and onViewCreated fills the view from them before wiring clicks and observers. A tap
 * stores the view id in clickedButtonId and asks SalesViewModel for a link, a QR code or an email.
 * The observers later pass the returned link or uuid to runClickedButtonId, which uses the stored
 * id to choose the action.
 */
package com.dorlelio.finnzer.ui.view.fragment.sales

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.data.model.response.ContentPay
import com.dorlelio.finnzer.data.model.response.CustomerDetails
import com.dorlelio.finnzer.data.model.response.SalesSubmissionResponse
import com.dorlelio.finnzer.databinding.FragmentPaymentRequestDetailBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.viewmodel.fragment.SalesViewModel
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.FragmentUtils
import com.dorlelio.finnzer.util.PreferenceManager
import java.net.URLEncoder

class NewPaymentRequestDetailFragment: Fragment(), View.OnClickListener  {



    private lateinit var binding: FragmentPaymentRequestDetailBinding

    /**
     * payRequest and customer are always set together, and invoice is set on its own. Each later
     * step checks which of the two sources is present.
     */
    private var payRequest: SalesSubmissionResponse? = null
    private var invoice: ContentPay? = null
    private var customer: CustomerDetails? = null
    private var invoiceId = ""
    private var amount = 0.0
    /**
     * The id of the last tapped option is kept here because the view model's reply arrives later
     * without it. A reply is handled by whichever option was tapped most recently.
     */
    private var clickedButtonId = 0

    private lateinit var homeActivity: HomeActivity
    private val viewModel : SalesViewModel by viewModels()



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the fragment is hosted by any activity other than HomeActivity.
        homeActivity = activity as HomeActivity
        arguments?.let {
            // Both keys are required. If only one is present, neither object is read and this
            // source stays null.
            if (it.containsKey("paymentRequest") && it.containsKey("customer")) {
                // From API 33 the typed getSerializable overload is used. Older versions use the
                // untyped call and a cast.
                payRequest =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getSerializable("paymentRequest", SalesSubmissionResponse::class.java)!!
                    } else {
                        it.getSerializable("paymentRequest") as SalesSubmissionResponse
                    }
                customer =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getSerializable("customer", CustomerDetails::class.java)!!
                    } else {
                        it.getSerializable("customer") as CustomerDetails
                    }

                // invoiceId and amount are copied out so that onClick and the QR bundle work the
                // same for either source.
                invoiceId = payRequest!!.invoiceId!!
                amount = payRequest!!.amount!!
            }
            // This block runs after the first one. If both sets of keys are present, the invoice's
            // id and amount replace the values above.
            if(it.containsKey("payRequest")){
                invoice =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getSerializable("payRequest", ContentPay::class.java)!!
                    } else {
                        it.getSerializable("payRequest") as ContentPay
                    }
                invoiceId = invoice!!.invoiceId
                amount = invoice!!.amount!!
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentPaymentRequestDetailBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        homeActivity = activity as HomeActivity

        val name = view.context.getString(R.string.tv_paymentRequest)

        homeActivity.updateTopBarItems(view, name)
        homeActivity.let {
            // The callback is tied to viewLifecycleOwner, so it is removed with the view. Because
            // it is created enabled, back always returns to NewPaymentRequestFragment instead of
            // popping normally.
            it.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        FragmentUtils.replaceFragment(
                            homeActivity,
                            NewPaymentRequestFragment(true)
                        )

                    }
                })
        }


        // The phone and email rows are made visible only when they have text. Otherwise they keep
        // the visibility set in the layout.
        if(payRequest!=null && customer!=null){
            binding.tvInvoiceNumber.text = payRequest!!.docNumber!!
            binding.tvName.text = CommonFunctions.titlecase(customer!!.name)
            binding.tvDate.text = CommonFunctions.formattedDate(payRequest!!.docDate!!)
            if (!customer!!.phone.isNullOrEmpty()) {
                binding.tvPhoneNumber.text = customer!!.phone
                binding.tvPhoneNumber.visibility = View.VISIBLE
            }
            if (!customer!!.emailId.isNullOrEmpty()) {
                binding.tvEmail.text = customer!!.emailId
                binding.tvEmail.visibility = View.VISIBLE
            }
            // The text is the currency code, a space, then the two-decimal amount. For example,
            // code INR with amount 1250.5 shows INR followed by twoDecimal(1250.5).
            binding.tvAmount.text = String.format(
                PreferenceManager.getInstance()!!.currencycode+" %s",
                CommonFunctions.twoDecimal(
                    payRequest!!.amount!!
                )
            )
        }
        // This runs after the customer block, so when both sources exist the invoice's details are
        // what the user sees.
        if(invoice!=null){
            binding.tvName.text = CommonFunctions.titlecase(invoice!!.customerName)
            binding.tvInvoiceNumber.text = invoice!!.docNumber
            binding.tvDate.text = CommonFunctions.formattedDate(invoice!!.docDate!!)
            if (!invoice!!.phone.isNullOrEmpty()) {
                binding.tvPhoneNumber.text = invoice!!.phone
                binding.tvPhoneNumber.visibility = View.VISIBLE
            }
            if (!invoice!!.email.isNullOrEmpty()) {
                binding.tvEmail.text = invoice!!.email
                binding.tvEmail.visibility = View.VISIBLE
            }
            binding.tvAmount.text = String.format(
                PreferenceManager.getInstance()!!.currencycode+" %s",
                CommonFunctions.twoDecimal(
                    invoice!!.amount!!
                )
            )
        }
        initClickListeners()

        initObservers()
    }

    override fun onClick(view: View?) {
        // The id is stored before any request is made, so the observer that handles the reply
        // knows which option to run.
        clickedButtonId = view!!.id
        when (view.id) {
            R.id.ll_qr -> {
                // Only the QR branch posts the progress state here.
                viewModel.mProgress.postValue("show")
                viewModel.generate("collectionrequest", invoiceId, "qrcode-payment")
            }
            // Copy link, WhatsApp, messaging, Facebook and Instagram all request the same payment
            // link. They differ only in what runClickedButtonId does with it.
            R.id.ll_copyLink -> {
                viewModel.generatePaymentLink(invoiceId)
            }
            R.id.ll_whatsapp -> {
                viewModel.generatePaymentLink(invoiceId)
            }
            R.id.ll_email -> {
                viewModel.sendEmail("paymentrequest",invoiceId)
            }
            R.id.ll_messaging -> {
                viewModel.generatePaymentLink(invoiceId)
            }
            R.id.ll_facebook -> {
                viewModel.generatePaymentLink(invoiceId)
            }
            R.id.ll_instagram -> {
                viewModel.generatePaymentLink(invoiceId)
            }
        }
    }

    private fun initClickListeners() {
        binding.llEmail.setOnClickListener(this)
        binding.llQr.setOnClickListener(this)
        binding.llCopyLink.setOnClickListener(this)
        binding.llWhatsapp.setOnClickListener(this)
        binding.llMessaging.setOnClickListener(this)
        binding.llFacebook.setOnClickListener(this)
        binding.llInstagram.setOnClickListener(this)
    }

    private fun initObservers() {
        viewModel.mProgress.observe(viewLifecycleOwner) {
            // LiveData delivers its last value again when the view reaches STARTED. The spinner
            // follows it, so a reply that came while the app was away hides it on return.
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                CommonFunctions.toggleProgress(it, homeActivity)
            }
        }

        // This observer, like the three below it, acts only when the view is RESUMED. A value
        // redelivered while the view is just STARTED is skipped, so an old error or result is not
        // handled twice.
        viewModel.mError.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                viewModel.mProgress.postValue("hide")
                CommonFunctions.showToast(homeActivity, it)
            }
        }
        viewModel.mServerError.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                viewModel.mProgress.postValue("hide")
                // A server error ends the progress state and opens the PIN screen instead of
                // showing a message.
                CommonFunctions.loadPinActivity(homeActivity)
            }
        }
        viewModel.mSubmit.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                viewModel.mProgress.postValue("hide")
                // A reply without a paymentLink is treated as a failure, and its message is shown
                // as a toast.
                if (it.paymentLink != null) {
                    runClickedButtonId(clickedButtonId, it.paymentLink)
                } else {
                    CommonFunctions.showToast(homeActivity, it.message)
                }
            }
        }
        viewModel.mGenerate.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                viewModel.mProgress.postValue("hide")
                // For a generated QR, the uuid plays the role of the path that the QR branch puts
                // in its bundle.
                runClickedButtonId(clickedButtonId, it.uuid!!)
            }
        }
    }

    // Shows or shares the generated link through the option the user tapped
    private fun runClickedButtonId(clickedButtonId: Int, path: String) {
        // number stays empty unless a phone is found. An empty number leads to intents that carry
        // no recipient.
        var number = ""
        when (clickedButtonId) {
            R.id.ll_qr -> {
                // The next screen receives the QR path together with the invoice id and amount
                // that were copied in onCreate.
                val bundle = Bundle()
                bundle.putString("qrPath", path)
                bundle.putString("invoiceId", invoiceId)
                bundle.putDouble("amount", amount)
                val qrFragment = NewQrFragment()
                qrFragment.arguments = bundle
                FragmentUtils.replaceFragment(homeActivity, qrFragment, true)
            }
            R.id.ll_copyLink -> {
                // getSystemService can return null. The !! below turns that case into a crash
                // instead of a silent no-op.
                val clipboard: ClipboardManager? = ContextCompat.getSystemService(homeActivity,ClipboardManager::class.java)
                val clip = ClipData.newPlainText("Link", path)
                clipboard!!.setPrimaryClip(clip)
                CommonFunctions.showToast(homeActivity,"Link copied to clipboard!")
            }
            R.id.ll_whatsapp -> {
                // The customer's phone is preferred. A customer whose phone is null falls back to
                // the invoice's phone, but an empty non-null phone stops the search and leaves
                // number empty.
                if(customer!=null && customer!!.phone!=null){
                    number = customer!!.phone!!
                }
                else if(invoice!=null && invoice!!.phone!=null){
                    number = invoice!!.phone!!
                }
                // The link is URL-encoded so that its characters cannot break the query string.
                // For example, "a b&c" becomes "a+b%26c".
                val url = if (number.isNotEmpty()) {
                    "https://api.whatsapp.com/send?phone=$number&text=" + URLEncoder.encode(path, "UTF-8")
                } else {
                    "https://api.whatsapp.com/send?&text=" + URLEncoder.encode(path, "UTF-8")
                }
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                // Setting the package sends the intent only to that app. If the app is absent,
                // startActivity throws, and the catch shows a toast instead.
                intent.setPackage("com.whatsapp")
                intent.data = Uri.parse(url)
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    CommonFunctions.showToast(homeActivity,"Whatsapp is not installed!")
                }
            }
            R.id.ll_messaging -> {
                if(customer!=null && customer!!.phone!=null){
                    number = customer!!.phone!!
                }
                else if(invoice!=null && invoice!!.phone!=null){
                    number = invoice!!.phone!!
                }
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                // This MIME type with the address and sms_body extras opens a messaging composer
                // with the recipient and the link prefilled.
                intent.type = "vnd.android-dir/mms-sms"
                if (number.isNotEmpty()) {
                    intent.putExtra("address", number)
                }
                intent.putExtra("sms_body", path)
                // The flag starts the messaging app in a new task.
                intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    CommonFunctions.showToast(homeActivity,"Messaging app is not installed!")
                }
            }
            // The Facebook and Instagram branches send the link as plain text to one fixed
            // package. Neither branch uses the phone number.
            R.id.ll_facebook -> {
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.type = "text/plain"
                intent.setPackage("com.facebook.orca")
                intent.putExtra(Intent.EXTRA_TEXT, path)
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    CommonFunctions.showToast(homeActivity,"Facebook is not installed!")
                }
            }
            R.id.ll_instagram -> {
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.type = "text/plain"
                intent.setPackage("com.instagram.android")
                intent.putExtra(Intent.EXTRA_TEXT, path)
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    CommonFunctions.showToast(homeActivity,"Instagram is not installed!")
                }
            }
        }
    }
}
