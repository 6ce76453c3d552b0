/*
 * Shows the closing confirmation screen of sign-up, with a message built from the "refno"
 * argument. The back arrow and OK button both go through the activity's back dispatcher, so they
 * reach the same callback as the system back button, and that callback finishes SignUpActivity.
 */
package com.dorlelio.finnzer.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.databinding.FragmentSignUpFourBinding
import com.dorlelio.finnzer.ui.view.activity.SignUpActivity
import com.dorlelio.finnzer.ui.viewmodel.fragment.SignUpThreeFragmentViewModel

class SignUpFourFragment : Fragment(), View.OnClickListener {

    private lateinit var signUpActivity: SignUpActivity
    private lateinit var binding: FragmentSignUpFourBinding

    private val viewModel: SignUpThreeFragmentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws unless the host is a SignUpActivity.
        signUpActivity = activity as SignUpActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignUpFourBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the callback is dropped when this view is destroyed.
        // Because it is added later than other callbacks, it takes priority over them.
        signUpActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                signUpActivity.finish()
            }
        })

        initClickListeners()

        // A missing key gives null, and null.toString() is "null", so the empty branch runs only
        // for an explicitly empty string.
        val refNO = requireArguments().getString("refno").toString()
        if (refNO.isEmpty()){
            binding.tvSignUpContent.text = "We have received your request  to enable Finnzer App. We will validate your information and send you a confirmation within 3 days once the process is complete."
        }else{
            // refNO fills the format argument of tv_signUpContent.
            binding.tvSignUpContent.text = getString(R.string.tv_signUpContent, refNO)
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_back -> {
                // Routing through the dispatcher runs the callback above, which finishes the
                // activity.
                signUpActivity.onBackPressedDispatcher.onBackPressed()
            }

            R.id.tv_ok -> {
                signUpActivity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun initClickListeners() {
        binding.ivBack.setOnClickListener(this)
        binding.tvOk.setOnClickListener(this)
    }

}
