// The README's start command: launches the app from its launcher entry, as a user would, on the Robolectric host
// against the replacement server, and prints the screen the user then sees.
package stubs.host

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        println("Replacement server: " + Host.server().baseUrl)
        // past the splash screen's 3 s delay
        val shown = Host.settle(Host.launch(Host.launcherIntent()), 3100)
        println("Screen: " + shown.javaClass.simpleName)
        Host.screen(shown).forEach { println("  " + it) }
    }
}
