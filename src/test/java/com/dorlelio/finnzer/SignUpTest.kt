/*
 * Robolectric tests of business sign-up through SignUpActivity's steps. The steps are: address,
 * business details, logo, then tax number with country and currency. stepOne fills the details and
 * taps Next, and step waits until a view of the following step is shown before the test goes on.
 * The checks cover the screen and the test server: the reference number shown, and the single
 * request the server kept with its fields.
 */
package com.dorlelio.finnzer

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.belletro.countrycurrencypicker.library.Country
import com.dorlelio.finnzer.TestSupport.click
import com.dorlelio.finnzer.TestSupport.server
import com.dorlelio.finnzer.TestSupport.waitForText
import com.dorlelio.finnzer.TestSupport.waitForToast
import com.dorlelio.finnzer.ui.view.activity.SignInSignUpActivity
import com.dorlelio.finnzer.ui.view.activity.SignUpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    @Before
    fun setUp() = TestSupport.freshInstall()

    /**
     * setText only fills the field, without running the looper; the next click idles it.
     */
    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id)!!.setText(text)

    /** Waits until the view [id] of the next step is shown. */
    private fun step(activity: Activity, id: Int) =
        assertTrue(Host.waitFor { activity.findViewById<View>(id)?.isShown == true })

    /** Step one with [email]; answers after tapping Next. */
    private fun stepOne(activity: Activity, email: String) {
        type(activity, R.id.et_businessName, "Acme Trading")
        type(activity, R.id.et_email, email)
        type(activity, R.id.et_phone, "0501112222")
        type(activity, R.id.et_website, "www.acme.ae")
        click(activity, R.id.tv_next)
    }

    /** From the launcher, a new business fills the four steps; the server keeps the request and its number is shown. */
    @Test
    fun businessSignsUpFromLauncher() {
        // 3100 ms goes past the splash's 3 s delay before the entry screen is used.
        val entry = Host.settle(Host.launch(Host.launcherIntent()), 3100) as SignInSignUpActivity
        click(entry, R.id.tv_signUp)
        val signUp = Host.settle(entry) as SignUpActivity
        click(signUp, R.id.tv_address)
        // The address is filled in before step one, and it is still sent in the request at the
        // end.
        type(signUp, R.id.et_address1, "Office 4, Al Quoz")
        stepOne(signUp, "info@acme.ae")
        step(signUp, R.id.tv_setUpLogo)
        // Taps Next on the logo step without setting a logo.
        click(signUp, R.id.tv_next)
        step(signUp, R.id.et_trn)
        type(signUp, R.id.et_trn, "100200300400003")
        click(signUp, R.id.tv_go)

        // REF-000001 is the first reference of the fresh server that freshInstall starts for each
        // test.
        waitForText(signUp, "Reference number: REF-000001")
        val request = server.state.signups.single()
        assertEquals("Acme Trading", request["businessName"])
        assertEquals("info@acme.ae", request["email"])
        assertEquals("Office 4, Al Quoz", request["addressLine1"])
        assertEquals("100200300400003", request["taxRegistrationNo"])
        // With no country picked, the request carries AED.
        assertEquals("AED", request["currencyCode"])
    }

    /** The checks of steps one and three, and the country picked sending its currency. */
    @Test
    fun badEmailAndTrnAreRefusedAndPickedCountrySendsItsCurrency() {
        val signUp = Host.launch(Intent(ApplicationProvider.getApplicationContext(), SignUpActivity::class.java))
        // "info@acme" is refused as an email, so the same step is then filled again with a valid
        // address.
        stepOne(signUp, "info@acme")
        waitForToast("Enter a valid email id")
        stepOne(signUp, "info@acme.ae")
        step(signUp, R.id.tv_setUpLogo)
        click(signUp, R.id.tv_next)
        step(signUp, R.id.et_trn)
        // "100-200" is refused, while "100200" below is accepted.
        type(signUp, R.id.et_trn, "100-200")
        click(signUp, R.id.tv_go)
        waitForToast("enter valid tax registration number")

        click(signUp, R.id.countryCurrencyButton)
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView!!
        // The row index comes from Country.listAll(), which assumes the dialog lists countries in
        // that same order.
        val india = Country.listAll().indexOfFirst { it.code == "IN" }
        // performItemClick needs a row view, so one is made from the adapter for that position.
        list.performItemClick(list.adapter.getView(india, null, list), india, 0)
        waitForText(signUp, "India (INR)")
        type(signUp, R.id.et_trn, "100200")
        click(signUp, R.id.tv_go)
        waitForText(signUp, "Reference number: REF-000001")
        // single() also proves that the refused tax numbers sent no request.
        assertEquals("INR", server.state.signups.single()["currencyCode"])
    }
}
