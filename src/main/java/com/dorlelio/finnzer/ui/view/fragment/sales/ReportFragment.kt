/*
 * Shows the report menu inside HomeActivity and opens the new-collections screen from it. onCreate
 * keeps the host activity. onCreateView stores the view binding, which onViewCreated then uses to
 * set the top-bar title, register the back handler and attach the click listener. Both back and
 * the collections row swap content through FragmentUtils.replaceFragment, and back goes to a fresh
 * SalesFragment.
 */
package com.dorlelio.finnzer.ui.view.fragment.sales

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.databinding.FragmentReportBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.util.FragmentUtils

class ReportFragment : Fragment(), View.OnClickListener {
    private lateinit var homeActivity: HomeActivity
    private lateinit var binding: FragmentReportBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if any activity other than HomeActivity hosts this fragment, so every
        // later use of homeActivity relies on that host.
        homeActivity = activity as HomeActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homeActivity.updateTopBarItems(view, getString(R.string.tv_report))

        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                FragmentUtils.replaceFragment(homeActivity, SalesFragment())
            }
        }
        // The callback is registered against viewLifecycleOwner, so it is removed when this view
        // is destroyed and does not catch back presses for other screens.
        homeActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        initClickListeners()
    }

    /**
     * A null view or any id other than the collections row falls through the when and does
     * nothing.
     */
    override fun onClick(p0: View?) {
        when(p0?.id){
            R.id.rl_collections ->{
                FragmentUtils.replaceFragment(homeActivity, NewCollectionsFragment())
            }
        }
    }
    private fun initClickListeners() {
        binding.rlCollections.setOnClickListener(this)
    }


}
