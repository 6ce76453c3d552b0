/*
 * Runs fragment transactions on the given activity's R.id.fragment_container, tagging each
 * fragment and back-stack entry with its class's canonical name. commit schedules each transaction
 * rather than running it at once, so the change appears after the current main-thread work
 * finishes.
 */
package com.dorlelio.finnzer.util

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dorlelio.finnzer.R

object FragmentUtils {

    fun addFragment(activity: AppCompatActivity, fragment: Fragment, addToBackStack: Boolean) {
        val transaction = activity.supportFragmentManager.beginTransaction()

        if (addToBackStack) {
            transaction.addToBackStack(fragment.javaClass.canonicalName)
        }

        transaction.add(R.id.fragment_container, fragment, fragment.javaClass.canonicalName)
        transaction.commit()
    }

    fun removeFragment(activity: AppCompatActivity, fragment: Fragment) {
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.remove(fragment)
        transaction.commit()
    }

    fun replaceFragment(
        activity: AppCompatActivity,
        fragment: Fragment,
        addToBackStack: Boolean? = false,
    ) {
        val transaction = activity.supportFragmentManager.beginTransaction()

        // A null or false flag skips the back stack, so Back will not undo this replace.
        if (addToBackStack == true) {
            transaction.addToBackStack(fragment.javaClass.canonicalName)
        }

        transaction.replace(R.id.fragment_container, fragment, fragment.javaClass.canonicalName)
        transaction.commit()
    }

    fun clearBackStack(activity: AppCompatActivity) {
        val count = activity.supportFragmentManager.backStackEntryCount

        // Each popBackStack call queues one pop of the top entry, so count calls empty the stack
        // once they run. The count is read once, before any pop takes effect.
        for (i in 0 until count) {
            activity.supportFragmentManager.popBackStack()
        }
    }
}
