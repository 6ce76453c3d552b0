/*
 * Profile tab screen hosted by HomeActivity: it inflates its layout, sets the shared top bar
 * title, hides the top bar's back icon and action row, and takes over the system back button. Back
 * clears the fragment back stack through FragmentUtils, then marks the home item selected in the
 * activity's bottom navigation.
 */
package com.dorlelio.finnzer.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.databinding.FragmentProfileBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.util.FragmentUtils

class ProfileFragment : Fragment() {
    private lateinit var binding: FragmentProfileBinding
    private lateinit var activity: HomeActivity


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the host is not a HomeActivity, so this fragment only works inside
        // it; the reference is kept for the top bar and the back handling below.
        activity = getActivity() as HomeActivity

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity.updateTopBarItems(view, getString(R.string.tv_profile))
        activity.homeBinding.incTopBar.ivBack.visibility = View.GONE
        activity.homeBinding.incTopBar.rlActions.visibility = View.GONE
        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    FragmentUtils.clearBackStack(activity)
                    activity.homeBinding.bottomNavigationView.setSelectedItemId(R.id.fragment_home)
                }


            }
        )

    }


}
