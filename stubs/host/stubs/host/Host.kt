// The app's host here, in place of a device: Robolectric runs the activities, and this plays the part of the system
// that starts each activity the app asks for. With the replacement server (stubs/server) it serves the README's start
// command (AppStart) and the tests.
package stubs.host

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dorlelio.finnzer.util.AppConstants
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer

object Host {
    private var server: BackendServer? = null

    /** Starts the replacement server once and points the app's server setting at it. */
    fun server(): BackendServer = server ?: BackendServer().also {
        System.setProperty(AppConstants.SERVER_SETTING, it.start())
        server = it
    }

    /** The launcher intent of the manifest, as a home screen sends it. */
    fun launcherIntent(): Intent {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /** Creates, starts and resumes the activity the intent names. */
    fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Runs the main looper (and its clock, by [millis]) and starts the app's activities it asked for; answers the
     * newest. Requests for other apps (the permission dialog, a share chooser) find none here and are passed over.
     */
    fun settle(current: Activity, millis: Long = 0): Activity {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis))
        var top = current
        while (true) {
            val next = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
                ?: return top
            if (next.component?.packageName == top.packageName) top = launch(next)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Waits (real time, for the server's replies) while running the main looper, until [done] or the time is up. */
    fun waitFor(seconds: Int = 10, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** The texts a user sees on the activity's window, top to bottom. */
    fun screen(activity: Activity): List<String> = screenOf(activity.window.decorView)

    fun screenOf(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { screenOf(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
