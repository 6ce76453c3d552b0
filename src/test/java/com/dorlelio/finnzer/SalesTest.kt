/*
 * A fake contacts provider and Robolectric tests that go through the sales tiles: products,
 * customers, subscriptions, payment requests and the collection reports. OneContactProvider
 * answers contact, email and phone queries for a single contact. The customer test registers it
 * and returns that contact's URI as the picker result, so the import fills the customer form from
 * it. The other tests add, edit and delete through the screens, then read server.state for the
 * stored result. They use Host.waitFor, looper idling and rotations so that replies and rebuilt
 * screens settle before each check.
 */
package com.dorlelio.finnzer

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dorlelio.finnzer.TestSupport.click
import com.dorlelio.finnzer.TestSupport.home
import com.dorlelio.finnzer.TestSupport.rotated
import com.dorlelio.finnzer.TestSupport.screen
import com.dorlelio.finnzer.TestSupport.server
import com.dorlelio.finnzer.TestSupport.tap
import com.dorlelio.finnzer.TestSupport.type
import com.dorlelio.finnzer.TestSupport.views
import com.dorlelio.finnzer.TestSupport.waitForText
import com.dorlelio.finnzer.TestSupport.waitForToast
import com.dorlelio.finnzer.util.CommonFunctions
import com.github.barteksc.pdfviewer.PDFView
import java.io.File
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.host.Host

/** Robolectric has no contacts provider: this one holds a single contact (id 7) with an email and two numbers. */
class OneContactProvider : ContentProvider() {
    override fun onCreate() = true
    /**
     * The answer depends only on the URI's last segment and the selection. The projection and sort
     * order are ignored.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        // This builds a one-column data1 cursor that has rows only when the text after the first
        // '=' of the selection, trimmed, is "7". Any other id, or a null selection, gives an empty
        // cursor.
        fun data(vararg values: String) = MatrixCursor(arrayOf("data1")).apply {
            if (selection?.substringAfter('=')?.trim() == "7") values.forEach { addRow(arrayOf(it)) }
        }
        // Email and phone queries get data rows. Every other URI gets the single contact row,
        // whose has_phone_number is "1".
        return when (uri.lastPathSegment) {
            "emails" -> data("sam@north.example")
            "phones" -> data("050 777 8888", "04 123 4567")
            else -> MatrixCursor(arrayOf("_id", "display_name", "has_phone_number")).apply { addRow(arrayOf("7", "Sam North", "1")) }
        }
    }
    /**
     * Writes and type lookups do nothing: insert and getType return null, and delete and update
     * report zero rows.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class SalesTest {
    @Before
    fun setUp() = TestSupport.freshInstall()

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id)!!.text.toString()
    /** Waits until [shown] is on screen and [gone] is not. */
    private fun waitForList(a: Activity, shown: String, gone: String) =
        assertTrue(screen(a), Host.waitFor { screen(a).let { it.contains(shown) && !it.contains(gone) } })
    /**
     * yestv is the confirm button of the delete dialogs on these screens.
     */
    private fun dialogYes() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.yestv)!!.performClick()

    /** Home -> Sales -> the tile [tile]. */
    private fun sales(tile: Int): Activity = home().also { click(it, R.id.ll_sales); click(it, tile) }

    /** Products listed, added (not without a price), updated (after a rotation) and deleted. */
    @Test
    fun products() {
        var a = sales(R.id.ll_products)
        waitForText(a, "Milk Frother")
        click(a, R.id.iv_addProduct)
        type(a, R.id.et_productName, "Oat Milk")
        type(a, R.id.et_productDescription, "Barista")
        click(a, R.id.tv_addProduct)
        // A product with a name and description but no price is refused.
        waitForToast("Enter a price")
        type(a, R.id.et_productPrice, "9.5")
        click(a, R.id.tv_addProduct)
        waitForToast("Product added successfully")
        waitForText(a, "Oat Milk")
        // The new product is the last one stored, with the typed 9.5 as its rate.
        assertEquals(9.5, server.state.products.last().rate, 0.0)
        tap(a, "Oat Milk")
        a = rotated()
        type(a, R.id.et_productPrice, "11")
        click(a, R.id.tv_update)
        waitForToast("Product updated successfully")
        // The updated price is listed with its currency and two decimals.
        waitForText(a, "AED 11.00")
        tap(a, "Oat Milk")
        click(a, R.id.tv_delete)
        dialogYes()
        waitForToast("Product deleted successfully")
        waitForList(a, "Milk Frother", "Oat Milk")
        // Deleting marks the product inactive rather than removing it from the server's list.
        assertFalse(server.state.products.last().active)
    }

    /** Customers listed, searched by phone (the reply landing while the app is away), a bad email refused (after a rotation), one imported from a contact, updated, deleted. */
    @Test
    fun customers() {
        var a = sales(R.id.ll_customers)
        waitForText(a, "Blue Lagoon Cafe")
        // The search for "0503" is typed inside awayAndBack.
        TestSupport.awayAndBack { type(a, R.id.et_search, "0503") }
        // Only Marina Florists matches the phone search, so Blue Lagoon Cafe must drop out.
        waitForList(a, "Marina Florists", "Blue Lagoon Cafe")
        click(a, R.id.iv_addCustomer)
        a = rotated()
        type(a, R.id.et_customerName, "Sam")
        type(a, R.id.et_customerEmail, "sam@")
        type(a, R.id.et_customerPhone, "0507778888")
        click(a, R.id.tv_addCustomer)
        waitForToast("Enter a valid email")

        // The provider is registered under the contacts authority, so the app's contact queries
        // reach it.
        Robolectric.setupContentProvider(OneContactProvider::class.java, ContactsContract.AUTHORITY)
        // With the permission granted up front, the import tap goes straight to the picker.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.READ_CONTACTS)
        click(a, R.id.ll_importContact)
        val pick = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        // The returned URI ends in 7, the one id for which the provider returns email and phone
        // rows.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")))
        // The condition is never true, so this only lets the looper and the contact lookup run for
        // a moment. Its result is ignored.
        Host.waitFor(1) { false }
        // Two numbers make the app show a chooser dialog, and both numbers are in it.
        val chooser = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(views(chooser).any { it is TextView && it.text.toString() == "04 123 4567" })
        tap(chooser, "050 777 8888")
        assertEquals("Sam North", text(a, R.id.et_customerName))
        // The picked "050 777 8888" is stored without its spaces.
        assertEquals("0507778888", text(a, R.id.et_customerPhone))
        assertEquals("sam@north.example", text(a, R.id.et_customerEmail))
        click(a, R.id.tv_addCustomer)
        waitForToast("Customer added successfully")
        waitForText(a, "Sam North")
        assertEquals("0507778888", server.state.customers.last().phone)

        tap(a, "Sam North")
        type(a, R.id.et_customerName, "Sam  North") // two spaces: the badge still takes both initials
        type(a, R.id.et_customerEmail, "sam@north2.example")
        click(a, R.id.tv_update)
        waitForToast("Customer updated successfully")
        assertEquals("sam@north2.example", server.state.customers.last().email)
        waitForText(a, "Sam  North")
        // The initials badge must read "SN" even though the name now has two spaces.
        assertTrue(screen(a), "SN" in screen(a))
        tap(a, "Sam  North")
        click(a, R.id.tv_delete)
        dialogYes()
        waitForToast("Customer deleted successfully")
        waitForList(a, "Marina Florists", "Sam North")
        assertFalse(server.state.customers.last().active)
    }

    /** A subscription's details and its whole payment history, each payment once, after a rotation. */
    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone on which a framework ScrollView showed one row of three
    fun subscriptionDetails() {
        var a = sales(R.id.ll_subscription)
        waitForText(a, "SUB-0002")
        tap(a, "SUB-0001")
        waitForText(a, "Coffee Club Monthly")
        a = rotated()
        waitForText(a, "Coffee Club Monthly")
        // The detail screen shows 3 payments completed and 9 pending.
        assertEquals("3", text(a, R.id.tv_paymentCompleted))
        assertEquals("9", text(a, R.id.tv_paymentPending))
        click(a, R.id.tv_paymentHistory)
        waitForText(a, "Payment Number: 1")
        // The history must list exactly payments 1, 2 and 3, in order and each once.
        assertEquals(screen(a), (1..3).map { "Payment Number: $it" }, screen(a).lines().filter { it.startsWith("Payment Number") })
    }

    /** A request needs a customer; made for one, its link is copied and mailed; its QR screen sees it paid. */
    @Test
    fun paymentRequest() {
        val a = sales(R.id.ll_paymentRequest)
        // The keypad fills from the right in cents, so 1, 2, 5, 0 give 12.50.
        listOf(R.id.tv_one, R.id.tv_two, R.id.tv_five, R.id.tv_zero).forEach { click(a, it) }
        assertEquals("12.50", text(a, R.id.tv_amount))
        click(a, R.id.tv_proceed)
        waitForToast("Select a customer to continue")
        click(a, R.id.tv_customer)
        waitForText(a, "Desert Rose Bakery")
        tap(a, "Desert Rose Bakery")
        // Choosing a customer keeps the amount already entered.
        assertEquals("12.50", text(a, R.id.tv_amount))
        click(a, R.id.tv_proceed)
        waitForText(a, "CR-0003")
        val request = server.state.paymentRequests.last()
        assertEquals(12.5, request.total, 0.0)
        // cust-2 is the id stored for the customer tapped above.
        assertEquals("cust-2", request.customerId)

        click(a, R.id.ll_copyLink)
        waitForToast("Link copied to clipboard!")
        val link = a.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        click(a, R.id.ll_email)
        waitForToast("CR-0003 was mailed to hello@desertrose.example")
        click(a, R.id.ll_qr)
        waitForText(a, "Show QR")
        // Opening the copied link returns a page that contains "Paid".
        assertTrue(URL(link).readText().contains("Paid"))
        assertTrue(Host.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the QR screen polls every 2 s
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { d -> views(d.window!!.decorView).any { it is TextView && it.text.toString() == "Payment Received" } } == true
        })
        // Once the QR screen shows the payment, the stored request is CR_PAID.
        assertEquals("CR_PAID", request.status)
    }

    /** The request list filtered by status; a paid request is not opened again. */
    @Test
    fun trackPaymentRequests() {
        val a = sales(R.id.ll_paymentRequest)
        click(a, R.id.tv_track)
        waitForText(a, "CR-0002")
        click(a, R.id.iv_filter)
        val status = a.findViewById<Spinner>(R.id.sp_status)!!
        assertTrue(Host.waitFor { status.count > 1 })
        // Statuses here are matched by their toString, and first throws if none contains "Paid".
        status.setSelection((0 until status.count).first { status.adapter.getItem(it).toString().contains("Paid") })
        // The wait is never satisfied, so this only lets the selection settle before Apply.
        Host.waitFor(1) { false }
        click(a, R.id.tv_apply)
        waitForList(a, "CR-0001", "CR-0002")
        tap(a, "CR-0001")
        // Tapping a paid request only shows this toast; the request is not opened again.
        waitForToast("Payment already processed")
    }

    /** Collections grouped by date open that day's receipts and a receipt's PDF, titled Collections, downloaded again; both rotated. */
    @Test
    fun collections() {
        var a = sales(R.id.ll_report)
        click(a, R.id.rl_collections)
        // The group title is rct-2's date formatted by CommonFunctions, as the list shows it.
        val day = CommonFunctions.formattedDate(server.state.receipts.first { it.id == "rct-2" }.date)
        waitForText(a, day)
        tap(a, day)
        a = rotated()
        // The day's receipts show Desert Rose Bakery, and the 210.00 receipt must not be among
        // them.
        waitForList(a, "Desert Rose Bakery", "210.00")
        tap(a, "Desert Rose Bakery")
        a = rotated()
        val pdf = a.findViewById<PDFView>(R.id.pdf)!!
        assertTrue(Host.waitFor { pdf.byteCount > 0 })
        // The PDF takes its file name from the receipt id.
        assertEquals("rct-2.pdf", pdf.fileName)
        assertNull(pdf.error)
        assertEquals("Collections", text(a, R.id.tv_title))
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "rct-2.pdf")
        file.delete() // not yet downloaded: the button fetches the receipt again
        click(a, R.id.tv_download)
        // The wait ends once the fetched file is non-empty. The check that follows then requires
        // it to start with the PDF header.
        assertTrue(Host.waitFor { file.length() > 0 })
        assertEquals("%PDF", file.readText().take(4))
    }
}
