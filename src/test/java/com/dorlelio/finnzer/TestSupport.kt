package com.dorlelio.finnzer

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListPopupWindow
import android.widget.TextView
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.util.AppConstants
import com.dorlelio.finnzer.util.PreferenceKey
import com.dorlelio.finnzer.util.PreferenceManager
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import stubs.host.Host
import stubs.server.BackendServer
import stubs.server.Session
import java.util.concurrent.CountDownLatch

/** What the tests start from and the steps they repeat. */
object TestSupport {
    const val MOBILE = "+971501234567"
    const val PIN = "1234"
    private var current: BackendServer? = null
    private var homeController: ActivityController<HomeActivity>? = null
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
        homeController = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = homeController!!.get()
        waitForText(home, "Hi ")
        return home
    }

    /** HomeActivity as the system makes it again after a rotation: a new one, from the old one's saved state. */
    fun rotated(): HomeActivity {
        homeController!!.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        return homeController!!.get()
    }

    /** Replies wait while [step] runs; the user then leaves the app, the replies land, and the user comes back to HomeActivity. */
    fun awayAndBack(step: () -> Unit) {
        server.held = CountDownLatch(1)
        step()
        homeController!!.pause().stop()
        server.held!!.countDown()
        Host.waitFor(1) { false }
        homeController!!.restart().resume()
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

    /** The view and all below it. */
    fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** Taps the shown text [text] under [root] as a finger would: the nearest view up that listens for clicks. */
    fun tap(root: View, text: String) {
        fun shown() = views(root).firstOrNull { it.isShown && it is TextView && it.text.toString() == text }
        assertTrue("'$text' not shown:\n" + Host.screenOf(root).joinToString("\n"), Host.waitFor { shown() != null })
        var v: View? = shown()
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id)!!.setText(text)

    /** Opens the searchable drop-down [id] and taps its entry [name], once the screen's lookup offers it. */
    fun pick(activity: Activity, id: Int, name: String) {
        val spinner = activity.findViewById<AutoCompleteTextView>(id)!!
        fun index() = spinner.adapter?.let { a -> (0 until a.count).firstOrNull { a.getItem(it) == name } }
        assertTrue("'$name' not offered", Host.waitFor { index() != null })
        spinner.showDropDown()
        shadowOf(Looper.getMainLooper()).idle()
        ReflectionHelpers.getField<ListPopupWindow>(spinner, "mPopup").performItemClick(index()!!)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
