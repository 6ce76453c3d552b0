package com.dorlelio.finnzer

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorlelio.finnzer.TestSupport.click
import com.dorlelio.finnzer.TestSupport.home
import com.dorlelio.finnzer.TestSupport.rotated
import com.dorlelio.finnzer.TestSupport.waitForText
import com.dorlelio.finnzer.TestSupport.waitForToast
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.github.barteksc.pdfviewer.PDFView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.host.Host

// The create forms of stock receipt and return need more than Robolectric's default 470dp of height to show their lines.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class InventoryTest {
    @Before
    fun setUp() = TestSupport.freshInstall()

    private val state get() = TestSupport.server.state
    private fun stock(store: String, code: String) = state.stores.first { it.id == store }.stock[code]
    private fun back(home: HomeActivity) { home.onBackPressedDispatcher.onBackPressed(); pause() }

    /** Runs the main looper a moment in real time, so replies to lookups the screen started land. */
    private fun pause(millis: Long = 300) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    /** Opens a tile of the inventory menu (from the dashboard, or from the menu itself). */
    private fun open(home: HomeActivity, tile: Int) {
        if (home.findViewById<View>(R.id.ll_inventory) != null) click(home, R.id.ll_inventory)
        click(home, tile)
        pause()
    }

    /** Picks [name] in the drop-down [id] and lets the lookups it starts answer. */
    private fun pick(home: HomeActivity, id: Int, name: String) {
        TestSupport.pick(home, id, name)
        pause()
        assertEquals(name, home.findViewById<AutoCompleteTextView>(id)!!.text.toString())
    }

    /** The row of the screen's list that shows [text]. */
    private fun row(home: HomeActivity, text: String): View {
        fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())
        fun lists(v: View): List<RecyclerView> = if (v is RecyclerView) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { lists(v.getChildAt(it)) } else emptyList()
        var found: View? = null
        assertTrue("no row '$text'", Host.waitFor {
            found = lists(home.window.decorView).flatMap { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }.firstOrNull { text in texts(it) }
            found != null
        })
        return found!!
    }

    private fun tapRow(home: HomeActivity, text: String) { row(home, text).performClick(); pause() }

    /** Every stock list shows its stored documents and a row opens the document's PDF; both come back after a rotation. */
    @Test
    fun eachStockListShowsItsDocumentsAndOpensThePdf() {
        var home = home()
        mapOf(
            R.id.ll_stockIssue to "SI-0001", R.id.ll_stockRequest to "SRQ-0001", R.id.ll_stockTransfer to "ST-0001",
            R.id.ll_stockConsumption to "SC-0001", R.id.ll_stockReceipt to "SR-0001", R.id.ll_stockReturn to "SRT-0001",
        ).forEach { (tile, number) ->
            open(home, tile)
            home = rotated()
            waitForText(home, number)
            tapRow(home, number)
            home = rotated()
            val pdf = home.findViewById<PDFView>(R.id.pdf)!!
            assertTrue("$number: no PDF", Host.waitFor { pdf.byteCount > 0 })
            assertEquals(null, pdf.error)
            assertEquals("${state.docs.first { it.number == number }.id}.pdf", pdf.fileName)
            back(home)
            back(home)
        }
    }

    /** A store and an item show the item's quantity in that store, also after a rotation; a store edited after the choice is refused. */
    @Test
    fun itemAvailabilityShowsQuantityPerStore() {
        var home = home()
        open(home, R.id.ll_itemAvailability)
        pick(home, R.id.act_store, "Main Warehouse")
        pick(home, R.id.act_item, "Milk 1L")
        click(home, R.id.tv_proceed)
        waitForText(home, "100 ltr")
        home = rotated()
        waitForText(home, "100 ltr")
        assertTrue(TestSupport.screen(home).contains("Main Warehouse"))
        back(home)
        home.findViewById<EditText>(R.id.act_store)!!.setText("Kitc")
        home.findViewById<View>(R.id.act_item)!!.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        waitForToast("Please select a valid store!")
        click(home, R.id.tv_proceed)
        waitForToast("Please select valid fields")
    }

    /** Fills a two-store create screen: stores, one item chosen in the store's item list, its count raised to 2. */
    private fun fillTwoStores(home: HomeActivity, first: String, second: String) {
        pick(home, R.id.spinner_fromStore, first)
        pick(home, R.id.spinner_toStore, second)
        click(home, R.id.tv_addItems)
        tapRow(home, "Espresso Beans 1kg")
        click(home, R.id.item_add)
    }

    /** An issue, a request and a transfer are stored; issue and transfer take the stock out of the source store (a transfer
     * also puts it into the other), a request moves nothing; the same store twice is refused. */
    @Test
    fun issueRequestAndTransferBetweenTwoStores() {
        val home = home()
        open(home, R.id.ll_stockIssue)
        click(home, R.id.tv_add)
        pick(home, R.id.spinner_fromStore, "Main Warehouse")
        pick(home, R.id.spinner_toStore, "Main Warehouse")
        click(home, R.id.tv_addItems)
        waitForToast("Please select valid stores!")
        // requesting store first, then the issuing store
        fillTwoStores(home, "Cafe Counter", "Main Warehouse")
        click(home, R.id.tv_proceed)
        waitForToast("Stock Issue submitted successfully")
        waitForText(home, "SI-0002")
        assertEquals(48.0 to 5.0, stock("store-1", "ITM-0001") to stock("store-2", "ITM-0001"))

        back(home)
        open(home, R.id.ll_stockRequest)
        click(home, R.id.tv_add)
        fillTwoStores(home, "Cafe Counter", "Main Warehouse")
        click(home, R.id.tv_proceed)
        waitForToast("Stock Request submitted successfully")
        waitForText(home, "SRQ-0002")
        val request = state.docs.first { it.number == "SRQ-0002" }
        assertEquals(listOf("store-1", "store-2", "ITM-0001", 2.0), listOf(request.from, request.to, request.lines[0].code, request.lines[0].quantity))
        assertEquals(48.0 to 5.0, stock("store-1", "ITM-0001") to stock("store-2", "ITM-0001"))

        back(home)
        open(home, R.id.ll_stockTransfer)
        click(home, R.id.tv_add)
        fillTwoStores(home, "Main Warehouse", "Cafe Counter")
        click(home, R.id.tv_proceed)
        waitForToast("Stock Transfer submitted successfully")
        waitForText(home, "ST-0002")
        assertEquals(46.0 to 7.0, stock("store-1", "ITM-0001") to stock("store-2", "ITM-0001"))
    }

    /** A consumption with remarks lowers the store's stock. */
    @Test
    fun consumptionLowersTheStoreStock() {
        val home = home()
        open(home, R.id.ll_stockConsumption)
        click(home, R.id.tv_add)
        pick(home, R.id.spinner_fromStore, "Kitchen")
        home.findViewById<EditText>(R.id.et_remarks)!!.setText("Deep clean")
        click(home, R.id.tv_addItems)
        tapRow(home, "Cleaning Tablets")
        click(home, R.id.item_add)
        click(home, R.id.item_add)
        click(home, R.id.tv_proceed)
        waitForToast("Stock Consumption submitted successfully")
        waitForText(home, "SC-0002")
        assertEquals(7.0, stock("store-3", "ITM-0005"))
        assertEquals("Deep clean", state.docs.first { it.number == "SC-0002" }.remarks)
    }

    /** A receipt against an issue, then a return against that receipt, carry the chosen document's lines. */
    @Test
    fun receiptAgainstIssueAndReturnAgainstReceipt() {
        val home = home()
        open(home, R.id.ll_stockReceipt)
        click(home, R.id.tv_add)
        pick(home, R.id.spinner_document, "SI-0001")
        waitForText(home, "Paper Cups (100)")
        click(home, R.id.tv_proceed)
        waitForToast("Stock Receipt request submitted successfully!")
        waitForText(home, "SR-0002")
        val receipt = state.docs.first { it.number == "SR-0002" }
        assertEquals(listOf("SI-0001", "ITM-0002", 1.0), listOf(receipt.ref, receipt.lines.single().code, receipt.lines.single().quantity))
        assertEquals(7.0, stock("store-2", "ITM-0002"))

        back(home)
        open(home, R.id.ll_stockReturn)
        click(home, R.id.tv_add)
        pick(home, R.id.spinner_document, "SR-0002")
        waitForText(home, "Paper Cups (100)")
        click(home, R.id.tv_proceed)
        waitForToast("Stock Return request submitted successfully!")
        waitForText(home, "SRT-0002")
        val ret = state.docs.first { it.number == "SRT-0002" }
        assertEquals(listOf("SR-0002", "ITM-0002", 1.0), listOf(ret.ref, ret.lines.single().code, ret.lines.single().quantity))
        assertEquals(6.0, stock("store-2", "ITM-0002"))
    }
}
