/*
 * Robolectric tests that drive the invoice screens through HomeActivity and check both what the
 * screen shows and what the stub server stored. Each test starts from a fresh install. It reaches
 * the invoice list through invoices(), which waits until INV-0003 is listed. It then acts through
 * taps, typed text and date pickers, letting the main looper run through Host.settle or
 * Host.waitFor before anything is checked. Visible text is gathered by screen, texts and
 * dialogText, which skip hidden views. It is compared with the invoices, receipts, mails and files
 * that server.state and the Downloads folder hold afterwards.
 */
package com.dorlelio.finnzer

import android.app.Activity
import android.app.DatePickerDialog
import android.content.ClipboardManager
import android.content.DialogInterface
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorlelio.finnzer.TestSupport.click
import com.dorlelio.finnzer.TestSupport.home
import com.dorlelio.finnzer.TestSupport.rotated
import com.dorlelio.finnzer.TestSupport.screen
import com.dorlelio.finnzer.TestSupport.server
import com.dorlelio.finnzer.TestSupport.waitForText
import com.dorlelio.finnzer.TestSupport.waitForToast
import com.dorlelio.finnzer.data.model.response.PaymentListLookUpResponseItem
import com.github.barteksc.pdfviewer.PDFView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.host.Host
import java.io.File
import java.net.URL
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/** A tall phone, so that every row of the short lists is on screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp")
class InvoiceTest {
    @Before
    fun setUp() = TestSupport.freshInstall()

    /** The list shows the stored invoices, dated as stored on a clock behind UTC; a customer name typed narrows it. */
    @Test
    fun listShowsInvoicesAndSearchNarrowsIt() {
        // The default zone is saved, switched only while the list loads, and restored in finally,
        // so later tests keep their zone even if invoices() throws.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        val home = try { invoices() } finally { TimeZone.setDefault(zone) }
        // The expected day is the stored date's yyyy-MM-dd prefix printed as "dd MMM, yyyy" in
        // English. A prefix with month 03 and day 05 reads "05 Mar, " followed by its year.
        val day = LocalDate.parse(server.state.invoices[0].date.substring(0, 10)).format(DateTimeFormatter.ofPattern("dd MMM, yyyy", Locale.ENGLISH))
        listOf("INV-0001", "INV-0002", "Blue Lagoon Cafe", "Desert Rose Bakery", "Paid", "AED 210.00", day).forEach { assertTrue(screen(home), it in screen(home)) }
        // rows counts adapter items, so this holds even for rows off screen.
        assertEquals(3, rows(home))
        "blue".forEach { home.findViewById<EditText>(R.id.et_search)!!.append(it.toString()) }
        // After "blue", two rows must remain, INV-0001 and INV-0003, and INV-0002 must be gone.
        assertTrue(Host.waitFor { rows(home) == 2 && "INV-0001" in screen(home) && "INV-0003" in screen(home) && "INV-0002" !in screen(home) })
    }

    /** Status and dates narrow the list, also when set on a filter screen made again by a rotation; a to-date without a from-date is refused. */
    @Test
    fun filterByStatusAndDates() {
        // With this, the Paid status alone would match two invoices, so the single-row check at
        // the end also proves that the from-date applies.
        server.state.invoices[0].status = "INV_PAID" // paid too, but 45 days old
        click(invoices(), R.id.iv_filter)
        // The rotation rebuilds the filter screen, so the steps that follow run on the recreated
        // views.
        val home = rotated()
        // More than one entry means the status lookup has answered and filled the spinner.
        assertTrue(Host.waitFor { home.findViewById<Spinner>(R.id.sp_status)!!.adapter.count > 1 })
        // A to-date of today with no from-date must be refused when applied.
        pickDate(home, R.id.rl_toDate, 0)
        click(home, R.id.tv_apply)
        waitForToast("Please select from date!")
        pickDate(home, R.id.rl_fromDate, 20)
        val spinner = home.findViewById<Spinner>(R.id.sp_status)!!
        // This finds the index whose lookup item is named "Paid". first throws if the server sent
        // no such status.
        spinner.setSelection((0 until spinner.count).first { (spinner.adapter.getItem(it) as PaymentListLookUpResponseItem).name == "Paid" })
        // The selection is settled so that its listener runs before Apply reads the filter.
        Host.settle(home)
        click(home, R.id.tv_apply)
        assertTrue(screen(home), Host.waitFor { rows(home) == 1 && "INV-0002" in screen(home) })
    }

    /** A row opens its PDF (saved to Downloads, shown); the link and the mail reply reach the user. */
    @Test
    fun viewDocumentSavesPdfAndSharesLinkAndMail() {
        val home = openInvoice("INV-0003")
        // openInvoice has already waited for PDF bytes, so the copy saved in Downloads under this
        // name should be complete. Its first four bytes must be the PDF header.
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "inv-3.pdf")
        assertEquals("%PDF", saved.readText().take(4))
        click(home, R.id.ll_copyLink)
        waitForToast("Link copied to clipboard!")
        val clip = home.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        // The copied link is the server base URL, then /app/pay/, then the third invoice's stored
        // link.
        assertEquals("${server.baseUrl}/app/pay/${server.state.invoices[2].link}", clip)
        click(home, R.id.ll_more)
        // The mail action sits behind the "more" button, so both are clicked in order.
        click(home, R.id.ll_email)
        waitForToast("INV-0003 was mailed to orders@bluelagoon.example")
        // The server records each mail as "number -> address".
        assertTrue(server.state.mails.contains("INV-0003 -> orders@bluelagoon.example"))
    }

    /** The QR screen polls until the customer pays the link, then shows "Payment Received". */
    @Test
    fun qrShowsPaymentReceivedOncePaid() {
        val home = openInvoice("INV-0003")
        click(home, R.id.ll_qr)
        waitForText(home, "AED 157.50")
        val invoice = server.state.invoices[2]
        // Each check first runs the looper for 100 before reading the text of the dialog on top.
        val paid = { Host.settle(home, 100); dialogText().contains("Payment Received") }
        // A short wait must end without "Payment Received", so the screen keeps polling rather
        // than reporting payment early.
        assertFalse(Host.waitFor(3, paid)) // some polls, not paid yet
        URL(server.state.images[invoice.qr]).readText() // the customer's phone opens the link the QR code holds
        assertTrue(Host.waitFor(done = paid))
        assertEquals("INV_PAID", invoice.status)
        // single requires exactly one receipt for this invoice, so a second payment recorded on a
        // later poll would fail here.
        assertEquals(157.5, server.state.receipts.single { it.billId == invoice.id }.amount, 0.001)
    }

    /** Customer, two products, the server's tax, "Create Invoice!" -> stored and its document opened. */
    @Test
    fun createInvoiceInThreeSteps() {
        val home = invoices()
        click(home, R.id.tv_addInvoice)
        waitForText(home, "Blue Lagoon Cafe")
        // Tapping the customer row moves the screen on to adding products.
        clickRow(home, "Blue Lagoon Cafe")
        for (product in listOf("Espresso Beans 1kg", "Milk Frother")) {
            click(home, R.id.tv_addItem)
            waitForText(home, product)
            clickRow(home, product)
        }
        // AED 210.00 is the subtotal of the two chosen products.
        waitForText(home, "AED 210.00")
        click(home, R.id.tv_proceed)
        // The tax of 10.50 is 5% of 210.00, and 210.00 + 10.50 gives the 220.50 total.
        waitForText(home, "AED 10.50")
        waitForText(home, "AED 220.50")
        click(home, R.id.tv_generateInvoice)
        assertTrue(dialogText().contains("Create Invoice!"))
        // tvyes is the confirm button of the "Create Invoice!" dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvyes)!!.performClick()
        // INV-0004 is the number after the three invoices already stored.
        waitForToast("Invoice INV-0004 created")
        val invoice = server.state.invoices.last()
        // The lines keep the order in which the products were picked.
        assertEquals(listOf("PRD-0001", "PRD-0003"), invoice.lines.map { it.code })
        assertEquals(10.5, invoice.tax, 0.001)
        assertEquals(220.5, invoice.total, 0.001)
        // After creation, the screen opens a PDF named after the new invoice's id.
        assertTrue(Host.waitFor { home.findViewById<PDFView>(R.id.pdf)?.fileName == "${invoice.id}.pdf" })
    }

    private fun invoices(): Activity {
        val home = home()
        click(home, R.id.ll_sales)
        click(home, R.id.ll_invoice)
        waitForText(home, "INV-0003")
        return home
    }

    private fun openInvoice(number: String): Activity {
        val home = invoices()
        clickRow(home, number)
        // The view may not exist yet, so a missing PDFView counts as zero bytes until it appears
        // and loads.
        assertTrue(Host.waitFor { (home.findViewById<PDFView>(R.id.pdf)?.byteCount ?: 0) > 0 })
        return home
    }

    private fun rows(home: Activity) = home.findViewById<RecyclerView>(R.id.rv_invoice)!!.adapter!!.itemCount

    /** Taps the list row that shows [text]. */
    private fun clickRow(home: Activity, text: String) {
        // This local rows shadows the member rows. It collects every RecyclerView in the window,
        // including nested ones.
        fun rows(v: View): List<RecyclerView> = if (v is RecyclerView) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { rows(v.getChildAt(it)) } else emptyList()
        // Only lists that are shown are searched. The match is an exact, case-insensitive equal on
        // any visible text in a row, and first throws if no row has it.
        val row = rows(home.window.decorView).filter { it.isShown }.flatMap { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
            .first { texts(it).any { t -> t.equals(text, ignoreCase = true) } }
        row.performClick()
        Host.settle(home)
    }

    /** Sets the date [daysAgo] on the picker that [id] opens and confirms it, as the user would. */
    private fun pickDate(home: Activity, id: Int, daysAgo: Int) {
        click(home, id)
        // Calendar carries the subtraction across months. Going 20 days back from the 10th lands
        // in the previous month.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -daysAgo) }
        // The cast fails if the click opened no date picker.
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        // The positive button runs the picker's date-set listener, which is what the screen reacts
        // to.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Host.settle(home)
    }

    /**
     * An empty string is returned when no dialog is showing, so contains checks read false rather
     * than throwing.
     */
    private fun dialogText() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { texts(it.window!!.decorView).joinToString("\n") } ?: ""

    /**
     * A view that isn't VISIBLE is skipped together with all its children.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }
}
