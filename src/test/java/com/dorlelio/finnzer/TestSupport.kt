package com.dorlelio.finnzer

import com.dorlelio.finnzer.util.PreferenceManager

/** What each test starts from: a fresh install (the preferences singleton outlives Robolectric's application). */
object TestSupport {
    fun freshInstall() {
        PreferenceManager::class.java.getDeclaredField("preferenceManager").apply { isAccessible = true }.set(null, null)
    }
}
