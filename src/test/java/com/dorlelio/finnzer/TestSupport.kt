package com.dorlelio.finnzer

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.util.AppConstants
import com.dorlelio.finnzer.util.PreferenceKey
import com.dorlelio.finnzer.util.PreferenceManager
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.host.Host
import stubs.server.BackendServer
import stubs.server.Session

/** What the tests start from and the steps they repeat. */
object TestSupport {
    const val MOBILE = "+971501234567"
    const val PIN = "1234"
    private var current: BackendServer? = null
    val server: BackendServer get() = current!!

    /** A fresh install against a fresh replacement server (the preferences singleton outlives Robolectric's app). */
    fun freshInstall() {
        PreferenceManager::class.java.getDeclaredField("preferenceManager").apply { isAccessible = true }.set(null, null)
        AppConstants.productsAdded.clear(); AppConstants.itemsAdded.clear(); AppConstants.accountsAdded.clear()
        current?.stop()
        current = BackendServer().also { System.setProperty(AppConstants.SERVER_SETTING, it.start()) }
    }

    /** The state the sign-in jobs leave: a session on the server, the PIN set. */
    fun signedIn() {
        val token = "test-token"
        server.state.sessions[token] = Session(server.state.users.first { it.mobile == MOBILE }.id, Long.MAX_VALUE)
        PreferenceManager.instance!!.apply {
            this.token = token; mobile = MOBILE; loginPin = PIN; loginStatus = PreferenceKey.LOGIN_STATUS_LOGGEDIN
        }
    }

    /** HomeActivity as the PIN unlock opens it, once the dashboard has its user details. */
    fun home(): HomeActivity {
        signedIn()
        val home = Host.launch(Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java)) as HomeActivity
        waitForText(home, "Hi ")
        return home
    }

    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun screen(activity: Activity) = Host.screen(activity).joinToString("\n")

    /** Waits for a visible text that contains [text]. */
    fun waitForText(activity: Activity, text: String) =
        assertTrue("'$text' not on screen:\n" + screen(activity), Host.waitFor { screen(activity).contains(text) })

    fun waitForToast(text: String) =
        assertTrue("no toast '$text' (last: ${ShadowToast.getTextOfLatestToast()})", Host.waitFor { ShadowToast.showedToast(text) })
}
