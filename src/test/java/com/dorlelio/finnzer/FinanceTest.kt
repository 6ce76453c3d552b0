package com.dorlelio.finnzer

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dorlelio.finnzer.TestSupport.click
import com.dorlelio.finnzer.TestSupport.home
import com.dorlelio.finnzer.TestSupport.rotated
import com.dorlelio.finnzer.TestSupport.server
import com.dorlelio.finnzer.TestSupport.tap
import com.dorlelio.finnzer.TestSupport.waitForText
import com.dorlelio.finnzer.TestSupport.waitForToast
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A tall screen, so that every voucher line and account shows without scrolling. */
@Config(qualifiers = "h1200dp")
@RunWith(RobolectricTestRunner::class)
class FinanceTest {
    @Before
    fun setUp() = TestSupport.freshInstall()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The rows of the voucher's account list on screen. */
    private fun accountRows(home: HomeActivity): List<View> {
        val list = home.findViewById<RecyclerView>(R.id.rv_accounts)!!
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Step one up to the account list: date picked with the picker, the narration typed. */
    private fun stepOne(home: HomeActivity, narration: String) {
        click(home, R.id.tv_date)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(2024, 4, 1)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
        home.findViewById<EditText>(R.id.et_narration)!!.setText(narration)
        click(home, R.id.tv_addAccount)
    }

    /** Step two: two accounts, the first debited with [debit], the second credited with [credit]. */
    private fun stepTwo(home: HomeActivity, debit: String, credit: String) {
        tap(home, "Rent Expense")
        click(home, R.id.tv_addAccount)
        tap(home, "Cash In Hand")
        val rows = accountRows(home)
        rows[0].findViewById<View>(R.id.btn_debit)!!.performClick()
        rows[0].findViewById<EditText>(R.id.et_amount)!!.setText(debit)
        rows[1].findViewById<EditText>(R.id.et_amount)!!.setText(credit)
        idle()
        click(home, R.id.tv_proceed)
    }

    /** Every voucher list shows its stored voucher; each row opens the voucher with its date, party and lines; both screens come back whole after a rotation. */
    @Test
    fun voucherListsOpenVouchers() {
        var home = home()
        click(home, R.id.ll_finance)
        listOf(
            Triple(R.id.ll_journalVoucher, "JV-0001", null), Triple(R.id.ll_purchaseVoucher, "PV-0001", "Gulf Coffee Traders"),
            Triple(R.id.ll_salesVoucher, "SV-0001", "Blue Lagoon Cafe"), Triple(R.id.ll_bankPaymentVoucher, "BPV-0001", "Emirates Business Bank"),
            Triple(R.id.ll_bankReceiptVoucher, "BRV-0001", "Gulf Commerce Bank"), Triple(R.id.ll_cashPaymentVoucher, "CPV-0001", null),
            Triple(R.id.ll_cashReceiptVoucher, "CRV-0001", null),
        ).forEach { (tile, number, party) ->
            click(home, tile)
            val v = server.state.vouchers.first { it.number == number }
            val amount = "%.2f".format(v.lines.first { it.debit }.amount)
            home = rotated()
            waitForText(home, amount)
            party?.let { waitForText(home, it) }
            tap(home, number)
            home = rotated()
            waitForText(home, "Debit")
            val screen = TestSupport.screen(home)
            val day = SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH).format(SimpleDateFormat("yyyy-MM-dd").parse(v.date)!!)
            assertTrue(screen, screen.contains(day) && screen.contains("Credit"))
            party?.let { assertTrue(screen, screen.contains(it)) }
            v.lines.forEach { l -> assertTrue(screen, screen.contains(server.state.accounts.first { it.id == l.account }.name)) }
            click(home, R.id.tv_proceed)
            home.onBackPressedDispatcher.onBackPressed()
            idle()
        }
    }

    /** A voucher made in three steps with a bank, a supplier or a customer as party, stepping back once and rotating each screen, is stored and listed. */
    @Test
    fun createVoucherWithEachParty() {
        var home = home()
        click(home, R.id.ll_finance)
        mapOf(
            "Bank Payment Voucher" to Triple(R.id.ll_bankPaymentVoucher, "Gulf Commerce Bank", "bank-2"),
            "Purchase Voucher" to Triple(R.id.ll_purchaseVoucher, "Clean Supplies Co", "sup-2"),
            "Sales Voucher" to Triple(R.id.ll_salesVoucher, "Desert Rose Bakery", "cust-2"),
        ).forEach { (title, t) ->
            val (tile, party, partyId) = t
            click(home, tile)
            click(home, R.id.tv_add)
            home = rotated()
            click(home, R.id.tv_name)
            home = rotated()
            tap(home, party)
            waitForText(home, party)
            stepOne(home, "Paid by $party")
            home = rotated()
            tap(home, "Rent Expense")
            home = rotated()
            home.onBackPressedDispatcher.onBackPressed() // step two's Back: step one keeps the picked date
            idle()
            waitForText(home, "1/5/2024")
            click(home, R.id.tv_addAccount)
            stepTwo(home, "250", "250")
            waitForText(home, party)
            home = rotated()
            click(home, R.id.tv_proceed)
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvyes)!!.performClick()
            waitForToast("$title created successfully!")
            val v = server.state.vouchers.last()
            assertEquals(partyId, v.party)
            assertEquals("Paid by $party", v.remarks)
            assertTrue(v.date, v.date.startsWith("2024-05-01"))
            assertEquals(listOf(true to 250.0, false to 250.0), v.lines.map { it.debit to it.amount })
            waitForText(home, v.number)
            home.onBackPressedDispatcher.onBackPressed()
            idle()
        }
    }

    /** A list whose reply lands while the app is away shows it, spinner gone, on return; step one needs a narration; step two needs equal debit and credit totals. */
    @Test
    fun narrationAndBalanceChecks() {
        val home = home()
        click(home, R.id.ll_finance)
        TestSupport.awayAndBack { click(home, R.id.ll_journalVoucher) }
        assertFalse(home.customProgressDialog.isShowing)
        waitForText(home, "JV-0001")
        click(home, R.id.tv_add)
        stepOne(home, "")
        waitForToast("Please fill narration!")
        home.findViewById<EditText>(R.id.et_narration)!!.setText("Accrual")
        click(home, R.id.tv_addAccount)
        stepTwo(home, "300", "200")
        waitForToast("Credit and debit accounts are not equal!")
        assertEquals(1, server.state.vouchers.count { it.type == "journalvoucher" })

        // A third account; a lone decimal point is typed, then 0.3 debit against 0.1 + 0.2 credit
        click(home, R.id.tv_addAccount)
        tap(home, "Sales Revenue")
        val rows = accountRows(home)
        rows[2].findViewById<EditText>(R.id.et_amount)!!.setText(".")
        listOf("0.3", "0.1", "0.2").forEachIndexed { i, amount -> rows[i].findViewById<EditText>(R.id.et_amount)!!.setText(amount) }
        idle()
        click(home, R.id.tv_proceed)
        waitForText(home, "01 May, 2024")
        click(home, R.id.tv_proceed)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvyes)!!.performClick()
        waitForToast("Journal Voucher created successfully!")
        assertEquals(listOf(true to 0.3, false to 0.1, false to 0.2), server.state.vouchers.last().lines.map { it.debit to it.amount })
    }
}
