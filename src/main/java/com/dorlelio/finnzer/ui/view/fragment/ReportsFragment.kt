/*
 * Reports screen hosted by HomeActivity: it inflates its layout, sets the shared top bar title
 * and, while its view exists, sends the system back button to a new HomeFragment through
 * FragmentUtils.replaceFragment instead of the default back behavior.
 */
package com.dorlelio.finnzer.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.databinding.FragmentReportsBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.util.FragmentUtils

class ReportsFragment : Fragment() {
    private lateinit var binding: FragmentReportsBinding
    private lateinit var activity: HomeActivity


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = getActivity() as HomeActivity

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReportsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity.updateTopBarItems(view, getString(R.string.tv_reports))
        // Tying the callback to viewLifecycleOwner removes it when this view is destroyed, so it
        // stops catching back presses after the screen is left; passing true makes it active at
        // once.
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
