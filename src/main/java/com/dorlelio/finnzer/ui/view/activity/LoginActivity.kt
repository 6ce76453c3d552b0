/*
 * Collects a country code and phone number, hands them to LoginActivityViewModel, and reacts
 * through two observed streams. One stream toggles the progress dialog. The other either opens
 * OtpActivity with the full number or shows the returned text as a toast.
 */
package com.dorlelio.finnzer.ui.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.databinding.ActivityLoginBinding
import com.dorlelio.finnzer.ui.viewmodel.activity.LoginActivityViewModel
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.dialog.CustomProgressDialog

class LoginActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: ActivityLoginBinding
    private val viewModel: LoginActivityViewModel by viewModels()
    private lateinit var customProgressDialog: CustomProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        customProgressDialog = CustomProgressDialog(this)
        initClickListeners()
        initObservers()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_proceed -> {
                // Only emptiness is checked here; a blank field never reaches the view model and
                // gets a toast instead.
                if (binding.etPhoneNumber.text.toString().isNotEmpty()) {
                    viewModel.login(
                        binding.ccp.selectedCountryCodeWithPlus,
                        binding.etPhoneNumber.text.toString()
                    )
                } else {
                    CommonFunctions.showToast(this,"Please enter the number!")
                }
            }

            R.id.tv_signUp -> {
                startActivity(Intent(this, SignUpActivity::class.java))
            }
        }
    }


    private fun initClickListeners() {
        binding.tvProceed.setOnClickListener(this)
        binding.tvSignUp.setOnClickListener(this)
    }

    private fun initObservers() {

        viewModel.mProgress.observe(this) {
            // Any value other than "show" dismisses, so a null or unexpected string hides the
            // dialog.
            if (it == "show") customProgressDialog.show() else customProgressDialog.dismiss()
        }
        viewModel.mValidateSignin.observe(this) {
            // Values other than "success" are used directly as toast text, so error messages
            // arrive through this same stream.
            if (it == "success") {
                val intent = Intent(this, OtpActivity::class.java)
                intent.putExtra(
                    "mobile_number",
                    binding.ccp.selectedCountryCodeWithPlus + binding.etPhoneNumber.text
                )
                startActivity(intent)
            } else {
                CommonFunctions.showToast(applicationContext, it)
            }
        }
    }

}
