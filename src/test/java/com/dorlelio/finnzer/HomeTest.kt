/*
 * Robolectric tests of the home screen against the stub server from TestSupport. Each starts from
 * freshInstall, opens HomeActivity, drives it by clicks and typed text, and checks both the screen
 * and server.state. Replies arrive asynchronously, so checks poll with Host.waitFor or the
 * waitForText and waitForToast helpers. get reads the stub's JSON directly; chart and expected
 * reduce a BarChart and those JSON rows to the same nested lists so they can be compared with ==.
 */
package com.dorlelio.finnzer

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import coil.request.SuccessResult
import coil.util.CoilUtils
import com.dorlelio.finnzer.TestSupport.click
import com.dorlelio.finnzer.TestSupport.server
import com.dorlelio.finnzer.TestSupport.waitForText
import com.dorlelio.finnzer.TestSupport.waitForToast
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.view.activity.LoginActivity
import com.dorlelio.finnzer.ui.view.fragment.ReportsFragment
import com.dorlelio.finnzer.ui.view.fragment.WorkListFragment
import com.dorlelio.finnzer.util.FirebaseService
import com.dorlelio.finnzer.util.PreferenceManager
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.host.Host
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Before
    fun setUp() = TestSupport.freshInstall()

    /**
     * Each call builds and creates a new FirebaseService instance through Robolectric.
     */
    private fun firebase() = Robolectric.buildService(FirebaseService::class.java).create().get()

    private fun unread() = server.state.notifications.count { !it.read }

    /** The greeting, the unread badge, and the FCM token onNewToken stored is registered with the server. */
    @Test
    fun dashboardGreetsByNameShowsBadgeAndRegistersToken() {
        // The token is given before HomeActivity opens; the test then waits until the server's
        // device map holds it for user-1.
        firebase().onNewToken("fcm-token-1")
        val home = TestSupport.home()
        waitForText(home, "Hi Asha Rao!")
        // Searches inside fragment_container for the dashboard's own indicator; isShown also needs
        // every ancestor visible.
        assertTrue(Host.waitFor { home.findViewById<View>(R.id.fragment_container)!!.findViewById<View>(R.id.notification_indicator)!!.isShown })
        assertTrue(Host.waitFor { server.state.devices["user-1"] == "fcm-token-1" })
    }

    /** The list shows the server's notifications and reading them clears the unread count and the dot. */
    @Test
    fun notificationsListedAndRead() {
        val home = TestSupport.home()
        // The fresh state holds exactly one unread notification, so reaching zero proves the list
        // marked it read.
        assertEquals(1, unread())
        click(home, R.id.iv_notification)
        waitForText(home, "Payment of 75.00 AED received for CR-0001")
        waitForText(home, "Payment of 210.00 AED received for INV-0002")
        assertTrue(Host.waitFor { unread() == 0 })
        assertTrue(Host.waitFor { home.homeBinding.incTopBar.notificationIndicator.visibility == View.INVISIBLE })
        // The stored count is text, so the expected value is the string 0.
        assertEquals("0", PreferenceManager.instance!!.notificationCount)
    }

    /** The merchant QR shows the organisation and loads the server's QR image. */
    @Test
    fun merchantQrShowsOrgAndLoadsImage() {
        val home = TestSupport.home()
        click(home, R.id.iv_scanPay)
        waitForText(home, "Acme Trading LLC")
        val qr = home.findViewById<ImageView>(R.id.iv_qrCode)!!
        // CoilUtils.result gives the latest Coil result for the view, polled until it is a
        // success.
        assertTrue(Host.waitFor { CoilUtils.result(qr) is SuccessResult })
        // The request's data must equal the URL string built from the base URL and the server's
        // merchantQr value.
        assertEquals(server.baseUrl + "/app/content/fsc/image/" + server.state.merchantQr, CoilUtils.result(qr)!!.request.data)
    }

    /**
     * Fetches a path from the stub with an auth header and parses the reply, so expected figures
     * come from the server rather than from the app.
     */
    private fun get(path: String): JsonElement = JsonParser.parseString(
        URL(server.baseUrl + "/app/" + path).openConnection().apply { setRequestProperty("X-Auth-Token", "test-token") }
            .getInputStream().reader().readText()
    )

    /**
     * Null while the chart has no data, which keeps waitFor polling. Otherwise it gives the x-axis
     * labels followed by each data set's y values, e.g. [[labels], [first set ys], [second set
     * ys]].
     */
    private fun chart(chart: BarChart) = chart.data?.let { d ->
        listOf((chart.xAxis.valueFormatter as IndexAxisValueFormatter).values.toList()) + d.dataSets.map { s -> s.entries.map { it.y } }
    }

    /**
     * Builds the same shape from server rows: labels from the given field, then invoiceAmount,
     * then receiptAmount. Equality therefore also needs the chart's data sets in that order.
     */
    private fun expected(rows: List<JsonElement>, label: String) = rows.map { it.asJsonObject }.let { r ->
        listOf(r.map { it[label].asString }, r.map { it["invoiceAmount"].asFloat }, r.map { it["receiptAmount"].asFloat })
    }

    /** Each tab asks the server with its filter; both charts hold what the server answered. */
    @Test
    fun graphTabsChartTheServersFigures() {
        val home = TestSupport.home()
        click(home, R.id.fragment_reports)
        val c = get("dashboard/smartinvoice/invoiceReceiptComparisonSummary").asJsonObject
        // The comparison chart's rows come from the Daily, MTD and YTD summaries, labelled by
        // their filter field.
        val comparison = expected(listOf("Daily", "MTD", "YTD").map { c["invoicereceiptSummary$it"] }, "filter")
        // ALL maps to 0, so no tab is clicked for it and the chart shown on opening is checked
        // first; mapOf keeps this order.
        mapOf("ALL" to 0, "DAILY" to R.id.tv_daily, "WEEKLY" to R.id.tv_weekly, "MONTHLY" to R.id.tv_monthly, "YEARLY" to R.id.tv_yearly)
            .forEach { (filter, tab) ->
                if (tab != 0) click(home, tab)
                val bars = expected(get("dashboard/smartinvoice/invoiceVsReceiptSummary/filter/$filter").asJsonArray.toList(), "label")
                assertTrue(filter, Host.waitFor { chart(home.findViewById<BarChart>(R.id.barChart1)!!) == bars })
                // The comparison chart must hold the same figures whichever tab is chosen.
                assertTrue(filter, Host.waitFor { chart(home.findViewById<BarChart>(R.id.barChart2)!!) == comparison })
            }
        // Guards against the checks passing on all-zero figures.
        assertTrue(comparison[1].any { it as Float > 0 })
    }

    private fun type(home: HomeActivity, id: Int, text: String) = home.findViewById<EditText>(id)!!.setText(text)

    /** A mismatched confirmation keeps the PIN; the right current PIN and a matching new one change it. */
    @Test
    fun changePin() {
        val home = TestSupport.home()
        click(home, R.id.fragment_settings)
        click(home, R.id.ll_changePin)
        type(home, R.id.et_currentPin, TestSupport.PIN)
        type(home, R.id.et_newPin, "4321")
        // Differs from the new PIN by two swapped digits, so save must be refused.
        type(home, R.id.et_confirmPin, "4312")
        click(home, R.id.tv_save)
        waitForToast("PIN mismatch")
        assertEquals(TestSupport.PIN, PreferenceManager.instance!!.loginPin)
        type(home, R.id.et_confirmPin, "4321")
        click(home, R.id.tv_save)
        waitForToast("Your PIN has been updated")
        assertEquals("4321", PreferenceManager.instance!!.loginPin)
    }

    /** Confirming logout clears status and PIN and opens LoginActivity. */
    @Test
    fun logoutClearsStatusAndPin() {
        val home = TestSupport.home()
        click(home, R.id.fragment_settings)
        click(home, R.id.ll_logout)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvyes)!!.performClick()
        // The activity Host.settle reports must be LoginActivity, and the home screen must be
        // finishing.
        assertTrue(Host.settle(home) is LoginActivity)
        assertTrue(home.isFinishing)
        PreferenceManager.instance!!.run { assertEquals("", loginStatus); assertEquals("", loginPin) }
    }

    /** The reports and work-list tiles open their screens. */
    @Test
    fun reportsAndWorkListTilesOpenTheirScreens() {
        val home = TestSupport.home()
        fun shown() = home.supportFragmentManager.findFragmentById(R.id.fragment_container)
        click(home, R.id.ll_reports)
        assertTrue(shown() is ReportsFragment)
        // Back from reports must return to the dashboard, seen by its greeting, before the next
        // tile is tapped.
        home.onBackPressedDispatcher.onBackPressed()
        waitForText(home, "Hi Asha Rao!")
        click(home, R.id.ll_list)
        assertTrue(shown() is WorkListFragment)
    }

    /** A data message posts its title and message (opening HomeActivity) only while logged in. */
    @Test
    fun dataMessagePostsNotificationWhileLoggedIn() {
        TestSupport.signedIn()
        val data = JSONObject().put("title", "Payment received").put("message", "75.00 AED for CR-0001").toString()
        // The payload sits as a JSON string under the single data key.
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com").addData("data", data).build()
        val manager = shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java))
        firebase().onMessageReceived(message)
        // single fails on zero or several notifications, so exactly one must be posted.
        val posted = manager.allNotifications.single()
        assertEquals("Payment received", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("75.00 AED for CR-0001", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(HomeActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
        // With the login status cleared, the same message posts nothing, so the count stays one.
        PreferenceManager.instance!!.loginStatus = ""
        firebase().onMessageReceived(message)
        assertEquals(1, manager.allNotifications.size)
    }
}
