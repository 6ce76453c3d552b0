/*
 * Hosts the main screen: a bottom navigation bar swaps the single content fragment through
 * FragmentUtils, and a shared top bar holds back and notifications buttons. Listeners are wired in
 * onCreate before the first fragment is placed. Every tab tap, including a repeat tap, clears the
 * back stack and then replaces the fragment. updateTopBarItems lets callers restyle the top bar
 * from the stored notification count and a title.
 */
package com.dorlelio.finnzer.ui.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.databinding.ActivityHomeBinding
import com.dorlelio.finnzer.ui.view.fragment.GraphFragment
import com.dorlelio.finnzer.ui.view.fragment.HomeFragment
import com.dorlelio.finnzer.ui.view.fragment.NotificationsFragment
import com.dorlelio.finnzer.ui.view.fragment.SettingsFragment
import com.dorlelio.finnzer.util.FragmentUtils
import com.dorlelio.finnzer.util.PreferenceManager
import com.dorlelio.finnzer.util.dialog.CustomProgressDialog
import com.google.android.material.navigation.NavigationBarView

class HomeActivity : AppCompatActivity(), NavigationBarView.OnItemSelectedListener,
    NavigationBarView.OnItemReselectedListener, View.OnClickListener {

    /**
     * Public and assigned in onCreate, so reading it before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var homeBinding: ActivityHomeBinding
    lateinit var customProgressDialog: CustomProgressDialog
    lateinit var imm: InputMethodManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeBinding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(homeBinding.root)
        customProgressDialog = CustomProgressDialog(this)
        imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        initClickListeners()
        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and adding HomeFragment again would throw that restored state away.
        if (savedInstanceState == null)
            FragmentUtils.replaceFragment(this, HomeFragment())
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Clearing the back stack first means each tab starts from its root fragment rather than
        // stacking on the previous tab's screens.
        FragmentUtils.clearBackStack(this)
        when (item.itemId) {
            R.id.fragment_home -> {
                FragmentUtils.replaceFragment(this, HomeFragment())
            }

            R.id.fragment_reports -> {
                FragmentUtils.replaceFragment(this, GraphFragment())
            }

            R.id.fragment_settings -> {
                FragmentUtils.replaceFragment(this, SettingsFragment())
            }
        }
        // Returning true lets the bar mark the tapped item as selected; an id not listed still
        // gets selected, but the current fragment stays in place after the stack is cleared.
        return true
    }

    /**
     * A repeat tap on the current tab builds a new fragment instance, discarding whatever the
     * current instance held.
     */
    override fun onNavigationItemReselected(item: MenuItem) {
        FragmentUtils.clearBackStack(this)
        when (item.itemId) {
            R.id.fragment_home -> {
                FragmentUtils.replaceFragment(this, HomeFragment())
            }

            R.id.fragment_reports -> {
                FragmentUtils.replaceFragment(this, GraphFragment())
            }

            R.id.fragment_settings -> {
                FragmentUtils.replaceFragment(this, SettingsFragment())
            }
        }
    }

    private fun initClickListeners() {
        homeBinding.bottomNavigationView.setOnItemSelectedListener(this)
        homeBinding.bottomNavigationView.setOnItemReselectedListener(this)
        homeBinding.incTopBar.ivBack.setOnClickListener(this)
        homeBinding.incTopBar.ivNotifications.setOnClickListener(this)
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.iv_back -> {
                onBackPressedDispatcher.onBackPressed()
            }

            R.id.iv_notifications -> {
                // Unlike the tab handlers, the back stack is left intact here and true is passed
                // to replaceFragment.
                FragmentUtils.replaceFragment(this, NotificationsFragment(), true)
            }
        }
    }

    fun updateTopBarItems(view: View, title: String) {
        // A light status bar appearance draws the status bar icons dark so they stay visible on a
        // light background.
        WindowInsetsControllerCompat(window, view).isAppearanceLightStatusBars = true
        val mInstance = PreferenceManager.getInstance()!!
        // Throws NullPointerException if the preference instance or its stored count is null; any
        // count above zero shows the dot.
        if (mInstance.notificationCount!!.toInt() > 0) {
            homeBinding.incTopBar.notificationIndicator.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the dot's space, so the icon row does not shift
            // when the count changes.
            homeBinding.incTopBar.notificationIndicator.visibility = View.INVISIBLE
        }
        homeBinding.incTopBar.tvTitle.text = title
        homeBinding.incTopBar.run {
            rlTopBar.visibility = View.VISIBLE
            ivBack.visibility = View.VISIBLE
            rlActions.visibility = View.VISIBLE

        }
    }
}
