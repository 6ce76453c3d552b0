/*
 * Robolectric tests that cover the procurement screens of the home screen against the stub server:
 * suppliers, purchase requests, and the three priced purchase documents. Each test starts from a
 * fresh install. It navigates with TestSupport's click, tap, type and pick, and waits for visible
 * text or toasts before asserting. Objects taken from server.state are the ones the server
 * updates, so a test can hold one and read its fields again after later actions. Rotations are
 * added between steps, and after each one the test carries on with the new activity that rotated()
 * returns.
 */
package com.dorlelio.finnzer

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import com.dorlelio.finnzer.TestSupport.click
import com.dorlelio.finnzer.TestSupport.home
import com.dorlelio.finnzer.TestSupport.pick
import com.dorlelio.finnzer.TestSupport.rotated
import com.dorlelio.finnzer.TestSupport.screen
import com.dorlelio.finnzer.TestSupport.server
import com.dorlelio.finnzer.TestSupport.tap
import com.dorlelio.finnzer.TestSupport.type
import com.dorlelio.finnzer.TestSupport.views
import com.dorlelio.finnzer.TestSupport.waitForText
import com.dorlelio.finnzer.TestSupport.waitForToast
import com.github.barteksc.pdfviewer.PDFView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.host.Host

/**
 * Unlike the other screen tests, no qualifiers are set, so the default Robolectric screen size is
 * used.
 */
@RunWith(RobolectricTestRunner::class)
class ProcurementTest {
    @Before
    fun setUp() = TestSupport.freshInstall()

    /** Taps the button [id] of the dialog on top. */
    private fun dialogClick(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id)!!.performClick()
        // Idling the main looper lets the click's effects run before the caller waits for a toast.
        shadowOf(Looper.getMainLooper()).idle()
    }


    /** Suppliers listed; the contact import asks for the permission, then opens the picker; a supplier added (a bad TRN refused first), updated and deleted. */
    @Test
    fun suppliers() {
        var home = home()
        click(home, R.id.ll_procurement)
        click(home, R.id.ll_suppliers)
        waitForText(home, "Gulf Coffee Traders")
        assertTrue(screen(home).contains("Clean Supplies Co"))

        click(home, R.id.iv_addCustomer)
        home = rotated()
        // Without the permission, the first tap only requests READ_CONTACTS.
        click(home, R.id.ll_importContact)
        assertTrue(shadowOf(home).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.READ_CONTACTS))
        shadowOf(home.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        // Once the permission is granted, the same tap starts the contact picker for a result.
        click(home, R.id.ll_importContact)
        assertEquals(Intent.ACTION_PICK, shadowOf(home).nextStartedActivityForResult.intent.action)
        type(home, R.id.et_name, "Fresh Dairy Farm")
        type(home, R.id.et_email, "milk@dairy.example")
        type(home, R.id.et_phone, "0507778899")
        // A TRN with a dash and only six digits must be refused. The 15-digit value below is
        // accepted.
        type(home, R.id.et_trn, "100-200")
        click(home, R.id.tv_add)
        waitForToast("Enter a valid TRN")
        type(home, R.id.et_trn, "100200300600003")
        click(home, R.id.tv_add)
        waitForToast("Supplier added successfully")
        waitForText(home, "Fresh Dairy Farm")
        // single makes the check fail if the supplier was stored twice or not at all.
        val added = server.state.suppliers.single { it.name == "Fresh Dairy Farm" }
        assertEquals("100200300600003", added.trn)

        tap(home, "Fresh Dairy Farm")
        type(home, R.id.et_phone, "0501230000")
        click(home, R.id.tv_update)
        waitForToast("Supplier updated successfully")
        // added is the server's own object, so it shows the update without being fetched again.
        assertEquals("0501230000", added.phone)
        waitForText(home, "0501230000")

        tap(home, "Fresh Dairy Farm")
        click(home, R.id.tv_delete)
        // yestv confirms the delete dialog.
        dialogClick(R.id.yestv)
        waitForToast("Supplier deleted")
        // Deleting marks the supplier inactive rather than removing it, and the list then leaves
        // it out.
        assertFalse(added.active)
        assertTrue(Host.waitFor { !screen(home).contains("Fresh Dairy Farm") && screen(home).contains("Gulf Coffee Traders") })
    }

    /** A purchase request for one store is stored and listed; without a store no items can be added. */
    @Test
    fun purchaseRequest() {
        val home = home()
        click(home, R.id.ll_procurement)
        click(home, R.id.ll_purchaseRequest)
        click(home, R.id.tv_add)
        click(home, R.id.tv_addItems)
        waitForToast("Please select a valid store")
        pick(home, R.id.spinner_fromStore, "Main Warehouse")
        click(home, R.id.tv_addItems)
        waitForText(home, "Milk 1L")
        tap(home, "Milk 1L")
        click(home, R.id.item_add)
        click(home, R.id.tv_proceed)
        waitForToast("Purchase request submitted successfully")
        waitForText(home, "PR-0001")
        val pr = server.state.docs.single { it.type == "purchaserequest" }
        assertEquals("store-1", pr.to)
        assertEquals(listOf("ITM-0003" to 2.0), pr.lines.map { it.code to it.quantity })
    }

    /** Purchase order, GRN and purchase return made in three steps with the server's tax, listed, opened as PDF; each screen rotated once. */
    @Test
    fun purchaseDocuments() {
        var home = home()
        click(home, R.id.ll_procurement)
        listOf(
            Triple(R.id.ll_purchaseOrder, "purchaseorder", "Purchase Order"),
            Triple(R.id.ll_goodsReceiptNote, "grn", "Goods Receipt Note"),
            Triple(R.id.ll_purchaseReturn, "purchasereturn", "Purchase Return"),
        ).forEach { (tile, type, title) ->
            click(home, tile)
            // A rotation follows each step, so every screen of the flow is rebuilt once and must
            // keep its state.
            home = rotated()
            click(home, R.id.tv_add)
            home = rotated()
            waitForText(home, "Gulf Coffee Traders")
            tap(home, "Gulf Coffee Traders")
            home = rotated()
            pick(home, R.id.spinner_store, "Main Warehouse")
            if (type == "purchaseorder") {
                // For a purchase order, Proceed stays disabled with no items, and a click must
                // still produce the toast.
                assertFalse(home.findViewById<View>(R.id.tv_proceed)!!.isEnabled)
                click(home, R.id.tv_proceed)
                waitForToast("Minimum one item is required!")
            }
            click(home, R.id.tv_addItem)
            waitForText(home, "Espresso Beans 1kg")
            tap(home, "Espresso Beans 1kg")
            click(home, R.id.item_add)
            // One item added gives a subtotal of AED 76.00.
            waitForText(home, "AED 76.00")
            click(home, R.id.tv_proceed)
            // The next step adds 5% tax: 76.00 + 3.80 = 79.80.
            waitForText(home, "AED 79.80")
            home = rotated()
            waitForText(home, "AED 79.80")
            click(home, R.id.tv_generateInvoice)
            dialogClick(R.id.tvyes)
            waitForToast("$title created successfully!")
            // last takes the newest document of this type, the one just created.
            val doc = server.state.docs.last { it.type == type }
            assertEquals(79.8, doc.amount, 0.001)
            // sup-1 is the id stored for the supplier tapped above.
            assertEquals("sup-1", doc.supplierId)
            waitForText(home, doc.number)
            tap(home, doc.number)
            home = rotated()
            // Any PDFView in the window counts once it holds bytes.
            assertTrue(Host.waitFor { views(home.window.decorView).filterIsInstance<PDFView>().any { it.byteCount > 0 } })
            // Two back presses leave the PDF and then the list, returning to the procurement menu.
            // The "Suppliers" text confirms this before the next tile is clicked.
            repeat(2) { home.onBackPressedDispatcher.onBackPressed(); shadowOf(Looper.getMainLooper()).idle() }
            waitForText(home, "Suppliers")
        }
    }
}
