/*
 * Collects the first page of business sign-up details (name, email, phone, website and two address
 * lines) and sends them to the view model for validation. The result comes back through the view
 * model's mObserver rather than as a return value. A "success" result opens SignUpTwoFragment with
 * the same field text in a Bundle, and any other result is shown as a toast. Clicks also collapse
 * or expand the address section. Back presses finish the host activity. Listeners and the observer
 * are attached in onViewCreated, after the binding has been inflated.
 */
package com.dorlelio.finnzer.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.databinding.FragmentSignUpOneBinding
import com.dorlelio.finnzer.ui.view.activity.SignUpActivity
import com.dorlelio.finnzer.ui.viewmodel.fragment.SignUpOneFragmentViewModel
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.FragmentUtils

class SignUpOneFragment : Fragment(), View.OnClickListener {

    private lateinit var binding: FragmentSignUpOneBinding
    private val viewModel: SignUpOneFragmentViewModel by viewModels()
    /**
     * Set in onCreate by casting the host, so this fragment can only be hosted by SignUpActivity;
     * any other host makes the cast throw ClassCastException.
     */
    private lateinit var activity: SignUpActivity

    lateinit var bname: String
    lateinit var email: String
    lateinit var phone: String
    lateinit var website: String
    lateinit var address1: String
    lateinit var address2: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity= getActivity() as SignUpActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignUpOneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered with viewLifecycleOwner so the callback is removed when the view is
        // destroyed; back finishes the whole activity instead of popping the back stack.
        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity.finish()
                }
            }
        )

        initClickListeners()
        initObservers()
    }

    override fun onClick(p0: View?) {
        when (p0!!.id) {
            R.id.iv_back -> {
                // Goes through the dispatcher so the callback registered in onViewCreated handles
                // it, which finishes the activity.
                activity.onBackPressedDispatcher.onBackPressed()
            }
            R.id.tv_address -> {
                // Flips the address block: visible becomes gone with a down arrow, and hidden
                // becomes visible with an up arrow.
                if(binding.llAddress.visibility==View.VISIBLE){
                    binding.tvAddress.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_arrow_down,0)
                    binding.llAddress.visibility=View.GONE
                }else{
                    binding.tvAddress.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_arrow_up,0)
                    binding.llAddress.visibility=View.VISIBLE
                }
            }
            R.id.tv_next -> {
                // The outcome is not returned here; it arrives as a string on mObserver and is
                // handled in initObservers.
                viewModel.docustomvalidation(binding.etBusinessName.text.toString(),
                    binding.etEmail.text.toString(),
                    binding.etPhone.text.toString(),
                    binding.etWebsite.text.toString(),
                    binding.etAddress1.text.toString(),
                    binding.etAddress2.text.toString()
                )
            }
        }
    }

    private fun initClickListeners() {
        binding.ivBack.setOnClickListener(this)
        binding.tvAddress.setOnClickListener(this)
        binding.tvNext.setOnClickListener(this)
    }

    private fun initObservers() {
        viewModel.mObserver.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            // LiveData hands a new observer its last value once the view reaches STARTED, before
            // RESUMED, so this check keeps a stored "success" from navigating again when the view
            // is rebuilt.
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                if (it == "success") {
                    val signuptwo = SignUpTwoFragment()

                    val bundle = Bundle()
                    // The text is read again from the fields when the result arrives, not taken
                    // from the validated call.
                    bundle.putString("businessname", binding.etBusinessName.text.toString())
                    bundle.putString("email", binding.etEmail.text.toString())
                    bundle.putString("phone", binding.etPhone.text.toString())
                    bundle.putString("website", binding.etWebsite.text.toString())
                    bundle.putString("address1", binding.etAddress1.text.toString())
                    bundle.putString("address2", binding.etAddress2.text.toString())
                    signuptwo.arguments = bundle

                    FragmentUtils.replaceFragment(activity, signuptwo, true)
                } else {
                    // Any non-"success" string is treated as a message for the user.
                    CommonFunctions.showToast(activity, it)
                }
            }
        })
    }
}
