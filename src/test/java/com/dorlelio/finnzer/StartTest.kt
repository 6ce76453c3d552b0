/*
 * Checks the splash timing on a logged-out launch: after 2.9 s the splash is still on top, and 200
 * ms later the sign-in/sign-up screen has replaced it and the splash is finishing.
 */
package com.dorlelio.finnzer

import com.dorlelio.finnzer.ui.view.activity.SignInSignUpActivity
import com.dorlelio.finnzer.ui.view.activity.SplashActivity
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun setUp() = TestSupport.freshInstall()

    /** A logged-out start shows the entry screen once the splash's 3 s are over. */
    @Test
    fun loggedOutStartShowsSignInSignUpAfterSplash() {
        val splash = Host.launch(Host.launcherIntent())
        assertTrue(splash is SplashActivity)
        assertSame(splash, Host.settle(splash, 2900))
        // Together with the 2900 ms above, this brackets the splash's 3 s delay.
        assertTrue(Host.settle(splash, 200) is SignInSignUpActivity)
        assertTrue(splash.isFinishing)
    }
}
