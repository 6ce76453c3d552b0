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
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        val appScreen = this
        // Routing waits 3000 ms on the main looper. Only a logged-in status opens the PIN screen;
        // anything else opens sign-in/sign-up.
        Handler(Looper.getMainLooper()).postDelayed({
            if (PreferenceManager.getInstance()!!.loginStatus.equals(
                    PreferenceKey.LOGIN_STATUS_LOGGEDIN
                )
            ) {
                startActivity(Intent(appScreen, LoginPinActivity::class.java))
            } else {
                startActivity(Intent(appScreen, SignInSignUpActivity::class.java))
            }
            // Finishing keeps Back from returning to the splash screen.
            finish()
        }, 3000)
    }
}
