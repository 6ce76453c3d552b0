/*
 * Inflates the work-list layout inside HomeActivity and sets the top bar for this view with the
 * list title. While its view lives, it sends Back to a fresh HomeFragment instead of the
 * activity's default handling.
 */
package com.dorlelio.finnzer.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.util.FragmentUtils

/**
 * The work-list tile's screen: its layout fragment_work_list has no binding and nothing to fill.
 */
class WorkListFragment : Fragment() {
    private lateinit var activity: HomeActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast fails with ClassCastException if the fragment is hosted by any other activity.
        activity = getActivity() as HomeActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_work_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity.updateTopBarItems(view, getString(R.string.tv_list))
        // Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed, and
        // a new one is added for each new view.
        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    FragmentUtils.replaceFragment(activity, HomeFragment())
                }
            }
        )
    }
}
