/*
 * Shows a splash layout and, after three seconds on the main thread, opens the PIN login screen if
 * the stored login status equals the logged-in key, and the sign-in/sign-up screen otherwise, then
 * finishes. The delayed task is removed in onStop and posted again in onRestart, so leaving during
 * the wait does not open the next screen in the background.
 */
package com.dorlelio.finnzer.ui.view.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.util.PreferenceKey
import com.dorlelio.finnzer.util.PreferenceManager

class SplashActivity : AppCompatActivity() {
    private val splashHandler = Handler(Looper.getMainLooper())
    private var routeTask: Runnable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        val appScreen = this
        routeTask = Runnable {
            if (PreferenceManager.getInstance()!!.loginStatus.equals(
                    PreferenceKey.LOGIN_STATUS_LOGGEDIN
                )
            ) {
                startActivity(Intent(appScreen, LoginPinActivity::class.java))
            } else {
                startActivity(Intent(appScreen, SignInSignUpActivity::class.java))
            }
            // Finishing takes the splash off the back stack, so Back from the next screen does not
            // return here.
            finish()
        }
        splashHandler.postDelayed(routeTask!!, 3000)
    }

    override fun onStop() {
        super.onStop()
        routeTask?.let { splashHandler.removeCallbacks(it) }
    }

    override fun onRestart() {
        super.onRestart()
        routeTask?.let { splashHandler.postDelayed(it, 3000) }
    }
}
