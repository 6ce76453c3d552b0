/*
 * Provides a settings screen inside HomeActivity where the user can expand a change-PIN panel,
 * validate and store a new PIN, or log out through a confirmation dialog. onCreate captures the
 * host activity and onCreateView inflates the binding. onViewCreated then configures the shared
 * top bar, registers a back handler and routes all three clickable views to the single onClick
 * dispatcher. The PIN and login status are read and written through the PreferenceManager
 * singleton, both by the save branch and by the logout dialog.
 */
package com.dorlelio.finnzer.ui.view.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.databinding.FragmentSettingsBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.view.activity.LoginActivity
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.FragmentUtils
import com.dorlelio.finnzer.util.PreferenceManager

class SettingsFragment : Fragment(), View.OnClickListener {
    private lateinit var homeActivity: HomeActivity
    private lateinit var binding: FragmentSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if the fragment is hosted by any other activity, and
        // homeActivity must be set here because onViewCreated uses it.
        homeActivity = activity as HomeActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false for attachToParent leaves adding the root to the fragment manager, which
        // attaches the returned view itself.
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homeActivity.updateTopBarItems(view, getString(R.string.tv_settings))
        // The back arrow and action area belong to the host's shared top bar, so they are hidden
        // here for as long as this screen shows.
        homeActivity.homeBinding.incTopBar.ivBack.visibility = View.GONE
        homeActivity.homeBinding.incTopBar.rlActions.visibility = View.GONE
        // Because the callback is tied to viewLifecycleOwner, it is removed when this view is
        // destroyed. While active, back clears the fragment back stack and switches to the home
        // tab instead of leaving the activity.
        homeActivity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    FragmentUtils.clearBackStack(homeActivity)
                    homeActivity.homeBinding.bottomNavigationView.selectedItemId = R.id.fragment_home
                }
            })
        initClickListeners()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_changePin -> {
                // The panel's current visibility decides the toggle: visible collapses it with a
                // down arrow, and gone or invisible expands it with an up arrow.
                if (binding.llChangePinLayout.visibility == View.VISIBLE) {
                    binding.tvChangePin.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_arrow_down,
                        0
                    )
                    binding.llChangePinLayout.visibility = View.GONE
                } else {
                    binding.tvChangePin.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_arrow_up,
                        0
                    )
                    binding.llChangePinLayout.visibility = View.VISIBLE
                }
            }

            R.id.tv_save -> {
                // The checks run in order and only the first failing one shows its toast. For
                // example, a correct current PIN with new PIN "123" stops at the length check, so
                // the confirm field is never compared.
                when {
                    binding.etCurrentPin.text.toString() == "" -> CommonFunctions.showToast(
                        homeActivity,
                        "Enter current PIN"
                    )

                    // The !! throws a NullPointerException if getInstance returns null.
                    binding.etCurrentPin.text.toString() != PreferenceManager.getInstance()!!.loginPin -> {
                        CommonFunctions.showToast(
                            homeActivity,
                            "Enter PIN is wrong"
                        )
                    }

                    binding.etNewPin.text.toString() == "" -> CommonFunctions.showToast(
                        homeActivity,
                        "Enter new PIN"
                    )

                    binding.etNewPin.text.toString().length != 4 -> CommonFunctions.showToast(
                        homeActivity,
                        "Enter a 4 digit pin"
                    )

                    binding.etConfirmPin.text.toString() == "" -> CommonFunctions.showToast(
                        homeActivity,
                        "Confirm new PIN"
                    )

                    binding.etNewPin.text.toString() != binding.etConfirmPin.text.toString() -> CommonFunctions.showToast(
                        homeActivity,
                        "PIN mismatch"
                    )

                    else -> {
                        // Reaching this branch means the new and confirm fields are equal, so
                        // either value stores the same PIN.
                        PreferenceManager.getInstance()!!.loginPin = binding.etConfirmPin.text.toString()
                        CommonFunctions.showToast(homeActivity, "Your PIN has been updated")
                        binding.llChangePinLayout.visibility = View.GONE
                        binding.tvChangePin.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_arrow_down,
                            0
                        )
                        // All three fields are emptied so the next expansion of the panel starts
                        // blank.
                        binding.etNewPin.setText("")
                        binding.etConfirmPin.setText("")
                        binding.etCurrentPin.setText("")
                        val imm =
                            homeActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        // The keyboard is dismissed through this fragment's window token, since
                        // the saved panel has just collapsed.
                        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
                    }
                }
            }

            R.id.ll_logout -> {
                showDialog()
            }
        }
    }

    private fun initClickListeners() {
        binding.llChangePin.setOnClickListener(this)
        binding.tvSave.setOnClickListener(this)
        binding.llLogout.setOnClickListener(this)
    }

    private fun showDialog() {
        // Inflating with a null root means no parent layout params are applied to the dialog's
        // root view.
        val dialogView: View = View.inflate(requireActivity(), R.layout.dialog_invoice, null)

        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        builder.setView(dialogView)
        // Each !! throws if the layout lacks that id.
        dialogView.findViewById<TextView>(R.id.tvtitle)!!.text = "Logout!"
        dialogView.findViewById<TextView>(R.id.tvdesc)!!.text = "Are you sure to logout?"

        val dialog: AlertDialog = builder.create()
        dialog.show()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // With cancelable off, back presses and outside taps are ignored, so only the yes and no
        // views close the dialog.
        dialog.setCancelable(false)
        dialogView.findViewById<TextView>(R.id.tvyes)!!
            .setOnClickListener {
            dialog.dismiss()
            // Both stored values are reset to empty strings before the login screen opens.
            PreferenceManager.getInstance()!!.loginStatus = ""
            PreferenceManager.getInstance()!!.loginPin = ""
            startActivity(
                Intent(
                    requireActivity(),
                    LoginActivity::class.java
                )
            )
            // finishAffinity closes this activity and those beneath it in the task, so pressing
            // back on LoginActivity does not return here.
            homeActivity.finishAffinity()
        }
        dialogView.findViewById<TextView>(R.id.tvno)!!.setOnClickListener {
            dialog.dismiss()
        }
    }
}
