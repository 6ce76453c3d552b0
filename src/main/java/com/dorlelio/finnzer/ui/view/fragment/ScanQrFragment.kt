/*
 * Scan-and-pay screen that shows the organization name and a QR image. When the view is created it
 * sets the top bar title, sends back presses to popping the back stack, registers observers on
 * ScanQrFragmentViewModel and then asks the view model for QR details. The observers turn progress
 * updates into the shared progress indicator, a server error into the PIN screen, a general error
 * into a toast, and a QrResponse into an image load by its qrImageUuid.
 */
package com.dorlelio.finnzer.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import coil.load
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.data.model.response.QrResponse
import com.dorlelio.finnzer.databinding.FragmentScanQrBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.viewmodel.fragment.ScanQrFragmentViewModel
import com.dorlelio.finnzer.util.AppConstants
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.PreferenceManager

class ScanQrFragment : Fragment() {
    private lateinit var binding: FragmentScanQrBinding
    private lateinit var activity: HomeActivity
    private val viewModel: ScanQrFragmentViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = getActivity() as HomeActivity

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScanQrBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity.updateTopBarItems(view, getString(R.string.tv_scan_pay))
        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity.supportFragmentManager.popBackStack()
                }

            }
        )
        initObservers()
        // The !! throws a NullPointerException if PreferenceManager has no instance yet.
        binding.tvOrgName.setText(PreferenceManager.getInstance()!!.orgname)
        viewModel.getqrdetails()

    }

    private fun initObservers() {
        // Observing with viewLifecycleOwner stops the observers with the view, so they are not
        // stacked when the view is recreated.
        viewModel.mProgress.observe(viewLifecycleOwner) { s ->
            CommonFunctions.toggleProgress(s, activity)
        }
        viewModel.servererror.observe(viewLifecycleOwner) {
            CommonFunctions.loadPinActivity(activity)

        }
        // Builds the image address from AppConstants.serverUrl plus the content image path and
        // qrImageUuid; Coil shows the same drawable while loading and on failure.
        viewModel.mqrdetails.observe(viewLifecycleOwner) { pair: QrResponse ->
            binding.ivQrCode.load(AppConstants.serverUrl("https://payments.example") + "/app/content/fsc/image/" + pair.qrImageUuid) {
                error(R.drawable.loading_placeholder)
                placeholder(R.drawable.loading_placeholder)
            }


        }


        viewModel.merror.observe(viewLifecycleOwner) { s ->
            CommonFunctions.showToast(activity, s)
        }
    }




}
