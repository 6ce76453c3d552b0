/*
 * Fetches a document as a PDF and shows it: onCreate maps the page key to a template name and asks
 * the view model for the PDF of documentId. When the body arrives, it is streamed into Downloads
 * as "<documentId>.pdf" and the viewer then loads that file. fromPage and documentId survive
 * recreation through the saved-state bundle and are restored before the request is made. shownBody
 * remembers the last body written, so getting the same body again reopens the saved file instead
 * of reading that body a second time.
 */
package com.dorlelio.finnzer.ui.view.fragment.inventory

import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.databinding.FragmentInvoiceDetailsBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.viewmodel.fragment.InventoryViewModel
import com.dorlelio.finnzer.util.AppConstants.InventoryItems
import com.dorlelio.finnzer.util.AppConstants.ProcurementItems
import com.dorlelio.finnzer.util.CommonFunctions
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class ViewDocumentFragment(
    fromPage: String = "",
    documentId: String = ""
) : Fragment() {
    private var fromPage = fromPage
    private var documentId = documentId

    private lateinit var binding: FragmentInvoiceDetailsBinding
    private lateinit var activity: HomeActivity
    private val viewModel: InventoryViewModel by viewModels()
    private var templateName: String = ""
    private var shownBody: ResponseBody? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both keys are always written in onSaveInstanceState, so the non-null assertions hold on
        // restore. The restored values replace the constructor defaults, which are empty strings
        // when the fragment is rebuilt without arguments.
        savedInstanceState?.let { fromPage = it.getString("fromPage")!!; documentId = it.getString("documentId")!! }
        activity = getActivity() as HomeActivity
        // GRN takes its path field while every other key takes a type field. Any unknown key
        // yields an empty template name, which is still passed to getPdf.
        templateName = when (fromPage) {
            "STOCK_ISSUE" -> InventoryItems.STOCK_ISSUE.inventory_type
            "PURCHASE_RETURN" -> ProcurementItems.PURCHASE_RETURN.procurement_type
            "STOCK_TRANSFER" -> InventoryItems.STOCK_TRANSFER.inventory_type
            "GRN" -> ProcurementItems.GRN.path
            "STOCK_CONSUMPTION" -> InventoryItems.STOCK_CONSUMPTION.inventory_type
            "STOCK_RECEIPT" -> InventoryItems.STOCK_RECEIPT.inventory_type
            "STOCK_REQUEST" -> InventoryItems.STOCK_REQUEST.inventory_type
            "PURCHASE_ORDER" -> ProcurementItems.PURCHASE_ORDER.procurement_type
            "STOCK_RETURN" -> InventoryItems.STOCK_RETURN.inventory_type
            "PURCHASE_REQUEST" -> ProcurementItems.PURCHASE_REQUEST.procurement_type
            else -> ""
        }
        // The request runs in onCreate, not onViewCreated, so a new view alone does not trigger
        // another download.
        viewModel.getPdf(templateName, documentId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("fromPage", fromPage)
        outState.putString("documentId", documentId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInvoiceDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity.updateTopBarItems(view, getString(R.string.tv_document))
        binding.llShare.visibility = View.GONE
        initObservers()
    }

    private fun initObservers() {
        viewModel.mProgress.observe(viewLifecycleOwner) {
            // LiveData delivers from STARTED, and the spinner follows every such value, so a reply
            // that came while the app was away hides it on return.
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                CommonFunctions.toggleProgress(it, activity)
            }
        }

        viewModel.mError.observe(viewLifecycleOwner) {
            // Errors and the PIN redirect only act while RESUMED, so a value delivered at STARTED,
            // such as when returning to the screen, is ignored.
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                CommonFunctions.showToast(activity, it)
            }
        }

        viewModel.mServerError.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                CommonFunctions.loadPinActivity(activity)
            }
        }

        viewModel.mPdf.observe(viewLifecycleOwner) {
            // This is an identity check. If LiveData hands the same object to a new view, the file
            // already on disk is shown again instead of rewriting it.
            if (it !== shownBody) {
                shownBody = it
                writeResponseBody(it)
            } else {
                showSavedPdf()
            }
        }
    }

    private fun showSavedPdf() {
        val file = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "$documentId.pdf"
        )
        // Loads from the file rather than the body, so both the fresh and the repeated paths
        // render the same way, opening on the first page with long-press off.
        binding.pdf.fromUri(Uri.fromFile(file))
            .disableLongpress()
            .defaultPage(0)
            .enableAnnotationRendering(true)
            .load()
    }

    // Saves the PDF into Downloads and shows it in the viewer
    private fun writeResponseBody(body: ResponseBody): Boolean {
        viewModel.mProgress.postValue("show")
        val destinationFile = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "$documentId.pdf"
        )
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null

        try {
            val fileReader = ByteArray(4096)

            inputStream = body.byteStream()
            // FileOutputStream truncates, so a file already saved under the same documentId is
            // overwritten.
            outputStream = FileOutputStream(destinationFile)

            while (true) {
                // read returns the count filled or -1 at end of stream. A 10000-byte body comes as
                // 4096, 4096, then 1808.
                val read = inputStream.read(fileReader)

                if (read == -1) {
                    break
                }

                // Only read bytes are written, because the last chunk rarely fills the 4096-byte
                // buffer.
                outputStream.write(fileReader, 0, read)
            }

            outputStream.flush()

            // Display happens only after the flush, so the viewer reads a complete file. On
            // IOException the viewer is not loaded and false is returned.
            showSavedPdf()

            return true
        } catch (e: IOException) {
            CommonFunctions.showToast(activity, "Unable to write file to directory")
            return false
        } finally {
            // The streams close and the spinner is hidden on both the success and the failure
            // path.
            inputStream?.close()
            outputStream?.close()
            viewModel.mProgress.postValue("hide")
        }
    }

}
