/*
 * Displays a sales document PDF, either an invoice or a collection receipt, and offers ways to
 * download it or share it. onCreate picks the mode, template and titles from fromPage, reads the
 * request fields from the arguments and fixes the target file in Downloads. onViewCreated adjusts
 * the layout, registers listeners and observers, then asks SalesViewModel for the PDF; the mPdf
 * reply is streamed to that file and shown in the viewer. Link-based share buttons call generate,
 * and the mGenerate reply is routed by clickedButtonId to the clipboard, a messaging app or the QR
 * screen. clickedButtonId is shared between onClick and that observer, so the button pressed last
 * decides where a reply goes.
 */
package com.dorlelio.finnzer.ui.view.fragment.sales

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.databinding.FragmentInvoiceDetailsBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.viewmodel.fragment.SalesViewModel
import com.dorlelio.finnzer.util.AppConstants
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.FragmentUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URLEncoder
import okhttp3.ResponseBody

/**
 * fromPage holds the class name of the opening screen; only the invoice list's name selects
 * invoice mode, and any other value, including the default empty string, selects collection mode.
 */
class NewViewDocumentFragment(fromPage: String = "") : Fragment(), View.OnClickListener {
    /**
     * Kept mutable so onCreate can restore it from saved state, because a recreated fragment is
     * built with the default empty value.
     */
    private var fromPage = fromPage

    private lateinit var activity: HomeActivity
    private val viewModel: SalesViewModel by viewModels()
    private lateinit var binding: FragmentInvoiceDetailsBinding
    /**
     * Set once in onCreate; writeResponseBody writes it, while the download check and the WhatsApp
     * file share only test and read it.
     */
    private lateinit var filePath: File
    private var pageTitle = ""
    private var pageText = ""
    private var templateName = ""
    private var invoiceId = ""
    /**
     * Stays 0.0 when no "amount" argument is given; it is only forwarded to the QR screen.
     */
    private var amount = 0.0
    private var phoneNumber = ""
    private var paymentStatus = ""
    /**
     * View id of the last pressed button, read later when the asynchronous generate reply arrives.
     */
    private var clickedButtonId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored value replaces the constructor value, which is empty after recreation.
        savedInstanceState?.let { fromPage = it.getString("fromPage")!! }
        activity = getActivity() as HomeActivity
        if (fromPage == InvoiceListFragment().javaClass.name) {
            pageTitle = getString(R.string.tv_invoice)
            pageText = getString(R.string.tv_shareInvoice)
            templateName = AppConstants.TemplateName.INVOICE.code
        } else {
            pageTitle = getString(R.string.tv_collections)
            pageText = getString(R.string.tv_sentReceipt)
            templateName = AppConstants.TemplateName.COLLECTION.code
        }
        // Each key is read only when present, so missing keys keep the defaults declared above.
        arguments?.let { bundle ->
            if (bundle.containsKey("invoiceId")) {
                invoiceId = bundle.getString("invoiceId", "")
            }
            if (bundle.containsKey("amount")) {
                amount = bundle.getDouble("amount")
            }
            if (bundle.containsKey("paymentStatus")) {
                paymentStatus = bundle.getString("paymentStatus", "")
            }
            if (bundle.containsKey("phone")) {
                phoneNumber = bundle.getString("phone", "")
            }
        }
        // Built after the arguments are read so the name uses invoiceId, e.g. "INV12" gives
        // Downloads/INV12.pdf, while an empty id gives ".pdf".
        filePath = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "$invoiceId.pdf"
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("fromPage", fromPage)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentInvoiceDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity.updateTopBarItems(view, pageTitle)
        // Registered with viewLifecycleOwner so it is dropped with the view; Back replaces this
        // screen with the list that matches fromPage rather than popping the back stack.
        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    FragmentUtils.replaceFragment(
                        activity, if (fromPage == InvoiceListFragment().javaClass.name) {
                            InvoiceListFragment()
                        } else {
                            NewCollectionsListFragment(fromPage)
                        }
                    )
                }
            })
        // Invoice mode keeps the share panel unless the invoice is paid, while collection mode
        // always swaps it for the download panel.
        if (fromPage == InvoiceListFragment().javaClass.name) {
            binding.tvSendReceipt.text = getString(R.string.tv_sentInvoice)
            if (paymentStatus.equals("Paid", ignoreCase = true)) {
                binding.llShare.visibility = View.GONE
                binding.llDownload.visibility = View.VISIBLE
            }
        } else {
            binding.tvDownload.text = getString(R.string.tv_downloadReceipt)
            binding.llShare.visibility = View.GONE
            binding.llDownload.visibility = View.VISIBLE
        }
        initClickListeners()
        initObservers()
        // First PDF request; the file is written and shown when mPdf emits.
        viewModel.downLoadPdf(templateName, invoiceId)
    }

    override fun onClick(view: View) {
        // Stored before dispatch because the generate reply arrives later and its observer needs
        // to know which button asked.
        clickedButtonId = view.id
        when (view.id) {
            R.id.ll_copyLink, R.id.ll_facebook, R.id.ll_instagram, R.id.ll_messaging, R.id.ll_qr, R.id.ll_whatsapp -> {
                // A paid invoice is shared on WhatsApp as the PDF itself instead of a payment link
                if (clickedButtonId == R.id.ll_whatsapp && paymentStatus.equals(
                        "Paid", ignoreCase = true
                    )
                ) {
                    sharePdfOnWhatsapp()
                } else {
                    // The spinner is hidden again by the mGenerate, mError or mServerError
                    // observer.
                    viewModel.mProgress.postValue("show")
                    viewModel.generate(
                        "smartinvoice",
                        invoiceId,
                        if (clickedButtonId == R.id.ll_qr) "qrcode-payment" else "link-generation"
                    )
                }
            }
            // ll_fragment and ll_more switch between the two share rows, so only one of them is
            // visible at a time.
            R.id.ll_fragment -> {
                binding.llShare2.visibility = View.GONE
                binding.llShare1.visibility = View.VISIBLE
            }

            R.id.ll_more -> {
                binding.llShare1.visibility = View.GONE
                binding.llShare2.visibility = View.VISIBLE
            }

            R.id.ll_email -> viewModel.sendEmail("invoice", invoiceId)
            // Downloads only when the file is missing; otherwise it just reports the saved copy.
            R.id.tv_download -> if (!filePath.exists()) {
                viewModel.downLoadPdf(templateName, invoiceId)
            } else {
                CommonFunctions.showToast(activity, "File is saved to Downloads")
            }
            R.id.ll_downloadWhatsapp -> sharePdfOnWhatsapp()
        }
    }

    private fun initClickListeners() {
        binding.llFragment.setOnClickListener(this)
        binding.llWhatsapp.setOnClickListener(this)
        binding.llQr.setOnClickListener(this)
        binding.llCopyLink.setOnClickListener(this)
        binding.llMore.setOnClickListener(this)
        binding.llFacebook.setOnClickListener(this)
        binding.llInstagram.setOnClickListener(this)
        binding.llMessaging.setOnClickListener(this)
        binding.llEmail.setOnClickListener(this)
        binding.tvDownload.setOnClickListener(this)
        binding.llDownloadWhatsapp.setOnClickListener(this)
    }

    private fun initObservers() {
        viewModel.mProgress.observe(viewLifecycleOwner) {
            // LiveData delivers only from STARTED on, and the spinner follows every such value, so
            // a reply that came while the app was away hides it on return.
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                CommonFunctions.toggleProgress(it, activity)
            }
        }

        // This and the observers below act only in RESUMED; a value delivered while merely STARTED
        // is skipped and LiveData does not deliver it again to this observer.
        viewModel.mError.observe(viewLifecycleOwner) { errorMessage ->
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                viewModel.mProgress.postValue("hide")
                CommonFunctions.showToast(activity, errorMessage)
            }
        }

        viewModel.mServerError.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                viewModel.mProgress.postValue("hide")
                CommonFunctions.loadPinActivity(activity)
            }
        }

        viewModel.mSubmit.observe(viewLifecycleOwner) { response ->
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                viewModel.mProgress.postValue("hide")
                CommonFunctions.showToast(activity, response.message)
            }
        }

        viewModel.mGenerate.observe(viewLifecycleOwner) { response ->
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                viewModel.mProgress.postValue("hide")
                // QR replies use uuid and all others use mailLink; whichever field is chosen is
                // asserted non-null.
                runClickedButtonId(
                        clickedButtonId, if (clickedButtonId == R.id.ll_qr) response.uuid!!
                        else response.mailLink!!)
            }
        }

        viewModel.mPdf.observe(viewLifecycleOwner) { response ->
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // The ResponseBody is consumed here, once per emitted reply.
                writeResponseBody(response)
            }
        }
    }

    /**
     * Copies the body into filePath, then loads that file into the viewer; it returns true on
     * success and false after an IOException.
     */
    private fun writeResponseBody(body: ResponseBody): Boolean {
        viewModel.mProgress.postValue("show")
        var input: InputStream? = null
        var output: OutputStream? = null
        try {
            // With a 4096-byte buffer, a 10,000-byte body is written as 4096, 4096 and 1808 bytes,
            // then read returns -1 and the loop ends.
            val fileReader = ByteArray(4096)
            input = body.byteStream()
            output = FileOutputStream(filePath)
            while (true) {
                val read: Int = input.read(fileReader)
                if (read == -1) break
                output.write(fileReader, 0, read)
            }
            output.flush()
            // The viewer reads the saved file rather than the stream, so it shows exactly what was
            // written, starting at the first page.
            binding.pdf.fromUri(Uri.fromFile(filePath)).disableLongpress().defaultPage(0)
                .enableAnnotationRendering(true).load()
            return true
        } catch (e: IOException) {
            CommonFunctions.showToast(activity, "Unable to write file to directory")
            return false
        } finally {
            input?.close()
            output?.close()
            viewModel.mProgress.postValue("hide")
        }
    }

    private fun sharePdfOnWhatsapp() {
        // Shares only a file that is already on the device; it never triggers a download.
        if (filePath.exists()) {
            val uri: Uri =
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) Uri.fromFile(filePath)
                else Uri.parse(filePath.path)
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "application/pdf"
                putExtra(Intent.EXTRA_STREAM, uri)
                // Limiting the intent to WhatsApp makes startActivity throw when the app is
                // absent, and that case is caught below.
                `package` = "com.whatsapp"
            }
            try {
                startActivity(sendIntent)
            } catch (ignore: java.lang.Exception) {
                CommonFunctions.showToast(activity, "Whatsapp is not installed!")
            }
        } else {
            CommonFunctions.showToast(activity, "PDF is not found on device!")
        }
    }

    /**
     * link is the uuid for the QR button and mailLink otherwise; any id not listed here does
     * nothing.
     */
    private fun runClickedButtonId(id: Int, link: String) {
        when (id) {
            R.id.ll_copyLink -> {
                (ContextCompat.getSystemService(activity, ClipboardManager::class.java) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText("Link", link))
                CommonFunctions.showToast(activity, "Link copied to clipboard!")
            }

            R.id.ll_facebook -> {
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    `package` = "com.facebook.orca"
                    putExtra(Intent.EXTRA_TEXT, link)
                }
                try {
                    startActivity(intent)
                } catch (ignore: java.lang.Exception) {
                    CommonFunctions.showToast(activity, "Facebook is not installed!")
                }
            }

            R.id.ll_instagram -> {
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    `package` = "com.instagram.android"
                    putExtra(Intent.EXTRA_TEXT, link)
                }
                try {
                    startActivity(intent)
                } catch (ignore: java.lang.Exception) {
                    CommonFunctions.showToast(activity, "Instagram is not installed!")
                }
            }

            R.id.ll_messaging -> {
                val smsIntent = Intent(Intent.ACTION_VIEW).apply {
                    type = "vnd.android-dir/mms-sms"
                    // The recipient is prefilled only when a phone argument was given; the body
                    // always carries the link.
                    if (phoneNumber.isNotEmpty()) putExtra("address", phoneNumber)
                    putExtra("sms_body", link)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                try {
                    startActivity(smsIntent)
                } catch (ignore: java.lang.Exception) {
                    CommonFunctions.showToast(activity, "Messaging app is not installed!")
                }
            }

            R.id.ll_qr -> {
                val bundle = Bundle().apply {
                    putString("qrPath", link)
                    putString("invoiceId", invoiceId)
                    putDouble("amount", amount)
                }
                // The QR screen always receives the invoice list's name as its fromPage, whatever
                // this screen's mode is.
                val fragment = NewQrFragment(InvoiceListFragment().javaClass.name)
                fragment.arguments = bundle
                FragmentUtils.replaceFragment(activity, fragment, true)
            }

            R.id.ll_whatsapp -> {
                // The link is URL-encoded so its spaces or ampersands cannot break the query, e.g.
                // "a b&c" becomes "a+b%26c"; the phone parameter is left out when no number is
                // known.
                val url = if (phoneNumber.isNotEmpty()) {
                    "https://api.whatsapp.com/send?phone=$phoneNumber&text=${URLEncoder.encode(link, "UTF-8")}"
                } else {
                    "https://api.whatsapp.com/send?&text=${URLEncoder.encode(link, "UTF-8")}"
                }
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setPackage("com.whatsapp")
                    data = Uri.parse(url)
                }
                try {
                    startActivity(intent)
                } catch (ignore: java.lang.Exception) {
                    CommonFunctions.showToast(activity, "Whatsapp is not installed!")
                }
            }
        }
    }
}
