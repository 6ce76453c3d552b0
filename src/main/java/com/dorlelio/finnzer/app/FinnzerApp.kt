/*
 * Application subclass that keeps a weak reference to itself for the static context getter and
 * turns on Firebase Messaging auto-initialization at startup.
 */
package com.dorlelio.finnzer.app

import android.app.Application
import android.content.Context
import android.os.StrictMode

import com.google.firebase.messaging.FirebaseMessaging

import java.lang.ref.WeakReference

class FinnzerApp : Application() {

    companion object {
        private var reference: WeakReference<FinnzerApp>? = null
        val context: Context? get() {
            // Throws NullPointerException if read before onCreate sets reference, and returns null
            // once the application is collected.
            return reference!!.get()
        }

    }


    override fun onCreate() {
        super.onCreate()
        StrictMode.setVmPolicy(
            StrictMode.VmPolicy.Builder()
                .build()
        )
        reference = WeakReference(this)
        FirebaseMessaging.getInstance().isAutoInitEnabled = true

    }
}
