/*
 * Robolectric tests of the sign-in flow. Each test taps real views and waits on screens, toasts
 * and activity changes through Host. The effects are then read from two places: the test
 * BackendServer's state and the PreferenceManager singleton, both made fresh by
 * TestSupport.freshInstall before every test. The helpers cover the repeated steps: next waits for
 * a given activity to be on top, typeDigits taps the on-screen number pad, and pickCountryCode
 * drives the country search dialog. The tests cover the full path from launcher to dashboard, and
 * the refusals at the phone, OTP, PIN and token stages.
 */
package com.dorlelio.finnzer

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dorlelio.finnzer.TestSupport.click
import com.dorlelio.finnzer.TestSupport.server
import com.dorlelio.finnzer.TestSupport.waitForText
import com.dorlelio.finnzer.TestSupport.waitForToast
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.view.activity.LoginActivity
import com.dorlelio.finnzer.ui.view.activity.LoginPinActivity
import com.dorlelio.finnzer.ui.view.activity.OtpActivity
import com.dorlelio.finnzer.ui.view.activity.SetPinActivity
import com.dorlelio.finnzer.ui.view.activity.SignInSignUpActivity
import com.dorlelio.finnzer.util.PreferenceKey
import com.dorlelio.finnzer.util.PreferenceManager
import com.hbb20.CountryCodePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.host.Host
import stubs.server.Session

/** Runs the main looper until the app has started an activity of type [T]; answers it. */
private inline fun <reified T : Activity> next(from: Activity): T {
    // top carries over between polls, so each settle starts from the activity reached last rather
    // than going back to from.
    var top = from
    // The assert passes only once a poll has seen a T on top, so the cast below holds.
    assertTrue("no ${T::class.simpleName} after ${from.javaClass.simpleName}", Host.waitFor { top = Host.settle(top); top is T })
    return top as T
}

/** Taps the digits on the screen's number pad. */
private fun typeDigits(activity: Activity, digits: String) = digits.forEach {
    // A digit picks its button by position, e.g. '7' - '0' = 7 gives R.id.tv_seven; any non-digit
    // character falls outside the list and throws.
    click(activity, listOf(R.id.tv_zero, R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four, R.id.tv_five, R.id.tv_six, R.id.tv_seven, R.id.tv_eight, R.id.tv_nine)[it - '0'])
}

/** Opens the country code picker of the login screen, searches [name] and taps the first country found. */
private fun pickCountryCode(login: Activity, name: String) {
    // Looks up the view id by resource name in the app's package; an unknown name gives 0, and the
    // later findViewById then fails on !!.
    fun id(name: String) = login.resources.getIdentifier(name, "id", login.packageName)
    click(login, id("rlClickConsumer"))
    // The picker shows its country list in a dialog, so the views are looked up in the latest
    // dialog, not in the activity.
    val dialog = ShadowDialog.getLatestDialog()
    dialog.findViewById<EditText>(id("editText_search"))!!.setText(name)
    // Runs the main looper so the search filters the list before row 0 is taken as the first
    // match.
    shadowOf(Looper.getMainLooper()).idle()
    dialog.findViewById<RecyclerView>(id("recycler_countryDialog"))!!.getChildAt(0).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @Before
    fun setUp() = TestSupport.freshInstall()

    /**
     * Read on every use because freshInstall clears the singleton; a cached instance would still
     * point at the previous test's preferences.
     */
    private val prefs get() = PreferenceManager.instance!!
    private fun launch(type: Class<out Activity>) = Host.launch(Intent(ApplicationProvider.getApplicationContext(), type))

    /** A new user, from the launcher, signs in with phone, OTP and a new PIN, and reaches the dashboard. */
    @Test
    fun newUserSignsInFromLauncherToHome() {
        // 3100 ms goes just past the splash's 3 s delay, the timing StartTest checks.
        val entry = Host.settle(Host.launch(Host.launcherIntent()), 3100) as SignInSignUpActivity
        click(entry, R.id.tv_signIn)
        val login = next<LoginActivity>(entry)
        // Proceeding with an empty number must be refused with a toast before any country or
        // number is set.
        click(login, R.id.tv_proceed)
        waitForToast("Please enter the number!")
        pickCountryCode(login, "United Arab Emirates")
        // With the UAE code 971 this number becomes TestSupport.MOBILE, "+971501234567", the key
        // the server files the OTP under.
        login.findViewById<EditText>(R.id.et_phoneNumber)!!.setText("501234567")
        click(login, R.id.tv_proceed)

        val otp = next<OtpActivity>(login)
        waitForText(otp, TestSupport.MOBILE)
        // getValue throws if the server issued no OTP for this number.
        typeDigits(otp, server.state.otps.getValue(TestSupport.MOBILE).code)
        val setPin = next<SetPinActivity>(otp)
        // The token saved after the OTP must be a session the server knows.
        assertTrue(prefs.token in server.state.sessions)
        assertEquals(TestSupport.MOBILE, prefs.mobile)

        // The first entry sets the PIN and the second confirms it, so both must match.
        typeDigits(setPin, "1234"); click(setPin, R.id.tv_confirm)
        typeDigits(setPin, "1234"); click(setPin, R.id.tv_confirm)
        val pin = next<LoginPinActivity>(setPin)
        assertEquals(PreferenceKey.LOGIN_STATUS_LOGGEDIN, prefs.loginStatus)

        val oldToken = prefs.token
        typeDigits(pin, "1234")
        val home = next<HomeActivity>(pin)
        // Unlocking with the PIN must replace the session token, and both the new token and the
        // access token must be known to the server.
        assertNotEquals(oldToken, prefs.token)
        assertTrue(prefs.token in server.state.sessions && prefs.accessToken in server.state.accessTokens)
        waitForText(home, "Hi ")
    }

    /** The server's refusals reach the user: an unknown number, a wrong OTP. */
    @Test
    fun unknownNumberAndWrongOtpAreRefused() {
        val login = launch(LoginActivity::class.java)
        // Sets the country code directly, skipping the search dialog.
        login.findViewById<CountryCodePicker>(R.id.ccp)!!.setCountryForPhoneCode(971)
        login.findViewById<EditText>(R.id.et_phoneNumber)!!.setText("509999999")
        click(login, R.id.tv_proceed)
        waitForToast("Mobile number +971509999999 is not registered")

        login.findViewById<EditText>(R.id.et_phoneNumber)!!.setText("501234567")
        click(login, R.id.tv_proceed)
        val otp = next<OtpActivity>(login)
        val code = server.state.otps.getValue(TestSupport.MOBILE).code
        // Builds a wrong code by raising only the last digit, wrapping at ten: "123459" gives 9 +
        // 1 = 10, 10 % 10 = 0, so "123450".
        typeDigits(otp, code.dropLast(1) + (code.last() - '0' + 1) % 10)
        waitForToast("Invalid or expired OTP")
        // A null token and an empty token both count as no session.
        assertEquals("", prefs.token ?: "")
    }

    /** The PIN checks: no PIN, then a confirmation that differs. */
    @Test
    fun setPinNeedsPinAndMatchingConfirmation() {
        val setPin = launch(SetPinActivity::class.java)
        click(setPin, R.id.tv_confirm)
        waitForToast("Please enter the pin")
        typeDigits(setPin, "1234"); click(setPin, R.id.tv_confirm)
        typeDigits(setPin, "4321"); click(setPin, R.id.tv_confirm)
        waitForToast("Please enter the correct pin")
        // Neither refusal may store a login status or a PIN.
        assertTrue(prefs.loginStatus.isNullOrEmpty() && prefs.loginPin.isNullOrEmpty())
    }

    /** A wrong PIN is refused locally; "sign in as a different user" clears status and PIN. */
    @Test
    fun wrongPinAndSignInAsDifferentUser() {
        // Seeds a live server session and the prefs, with the PIN set to TestSupport.PIN.
        TestSupport.signedIn()
        val pin = launch(LoginPinActivity::class.java)
        typeDigits(pin, "9999")
        waitForToast("Incorrect PIN")

        click(pin, R.id.tv_signInDifferent)
        // Confirms the dialog through its yes button.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvyes)!!.performClick()
        next<LoginActivity>(pin)
        // Sign-out clears these to empty strings, not to null.
        assertEquals("", prefs.loginStatus)
        assertEquals("", prefs.loginPin)
    }

    /** An expired token sends the user to the PIN screen; the PIN renews the session; an unknown accessToken is refused. */
    @Test
    fun expiredTokenReturnsToPinScreen() {
        TestSupport.signedIn()
        val user = server.state.users.first { it.mobile == TestSupport.MOBILE }
        // A second Session value of 0 makes the stored token's session expired, while
        // Long.MAX_VALUE keeps the access token valid.
        server.state.sessions[prefs.token!!] = Session(user.id, 0)
        server.state.accessTokens["long-lived"] = Session(user.id, Long.MAX_VALUE)
        prefs.accessToken = "long-lived"
        val home = launch(HomeActivity::class.java)
        waitForToast("Token expired! Login again")
        val pin = next<LoginPinActivity>(home)

        // The PIN renews the session through the still-valid access token.
        typeDigits(pin, TestSupport.PIN)
        waitForText(next<HomeActivity>(pin), "Hi ")

        prefs.accessToken = "unknown"
        val again = launch(LoginPinActivity::class.java)
        // Clears the earlier toast with the same text, so that the wait below can only pass on a
        // new one.
        ShadowToast.reset()
        typeDigits(again, TestSupport.PIN)
        waitForToast("Token expired! Login again")
        // After the refusal the PIN fields are cleared, including the fourth.
        assertEquals("", again.findViewById<EditText>(R.id.et_pinFour)!!.text.toString())
    }
}
