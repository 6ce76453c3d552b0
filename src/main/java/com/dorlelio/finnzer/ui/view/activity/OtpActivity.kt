/*
 * Collects a one-time code through an on-screen keypad, sends it with the mobile number from the
 * launching intent to OtpActivityViewModel, and moves on to SetPinActivity when a response
 * arrives. Every keypad tap goes through onClick, which calls typeOtp to fill the six pin fields
 * from left to right or clearData to empty them from right to left. Filling the sixth field joins
 * the digits and starts verification. Observers react to the view model's response, progress and
 * message LiveData. onCreate creates the binding, the dialog and the mobile number before it wires
 * listeners and observers, because both of those use them.
 */
package com.dorlelio.finnzer.ui.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.databinding.ActivityOtpBinding
import com.dorlelio.finnzer.ui.viewmodel.activity.OtpActivityViewModel
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.PreferenceManager
import com.dorlelio.finnzer.util.dialog.CustomProgressDialog

class OtpActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: ActivityOtpBinding
    private val viewModel: OtpActivityViewModel by viewModels()
    private lateinit var customProgressDialog: CustomProgressDialog
    /**
     * Set only from the mobile_number intent extra. It is read right away for the description
     * text, and later for verification and for storage.
     */
    private lateinit var mobileNumber: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent.hasExtra("mobile_number")) {
            mobileNumber = intent.getStringExtra("mobile_number")!!
        }
        customProgressDialog = CustomProgressDialog(this)
        binding.tvVerifyDescription.text = getString(R.string.tv_verifyDescription, mobileNumber)
        initClickListeners()
        initObservers()
    }

    /**
     * Each digit button passes its own displayed text, so the digit that gets entered comes from
     * the layout label. Ids not matched here, and a null view, are ignored.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.iv_back -> {
                onBackPressedDispatcher.onBackPressed()
            }
            R.id.tv_one -> {
                typeOtp(binding.llPin.tvOne.text.toString())
            }
            R.id.tv_two -> {
                typeOtp(binding.llPin.tvTwo.text.toString())
            }
            R.id.tv_three -> {
                typeOtp(binding.llPin.tvThree.text.toString())
            }
            R.id.tv_four -> {
                typeOtp(binding.llPin.tvFour.text.toString())
            }
            R.id.tv_five -> {
                typeOtp(binding.llPin.tvFive.text.toString())
            }
            R.id.tv_six -> {
                typeOtp(binding.llPin.tvSix.text.toString())
            }
            R.id.tv_seven -> {
                typeOtp(binding.llPin.tvSeven.text.toString())
            }
            R.id.tv_eight -> {
                typeOtp(binding.llPin.tvEight.text.toString())
            }
            R.id.tv_nine -> {
                typeOtp(binding.llPin.tvNine.text.toString())
            }
            R.id.tv_zero -> {
                typeOtp(binding.llPin.tvZero.text.toString())
            }
            R.id.iv_clear -> {
                clearData()
            }
        }
    }

    private fun initClickListeners() {
        binding.ivBack.setOnClickListener(this)
        binding.llPin.tvOne.setOnClickListener(this)
        binding.llPin.tvTwo.setOnClickListener(this)
        binding.llPin.tvThree.setOnClickListener(this)
        binding.llPin.tvFour.setOnClickListener(this)
        binding.llPin.tvFive.setOnClickListener(this)
        binding.llPin.tvSix.setOnClickListener(this)
        binding.llPin.tvSeven.setOnClickListener(this)
        binding.llPin.tvEight.setOnClickListener(this)
        binding.llPin.tvNine.setOnClickListener(this)
        binding.llPin.tvZero.setOnClickListener(this)
        binding.llPin.ivClear.setOnClickListener(this)
    }

    private fun initObservers() {
        // A response stores the token, access token and mobile number in PreferenceManager before
        // SetPinActivity starts. finish removes this screen, so pressing back from the next screen
        // does not return here.
        viewModel.mOtpResponse.observe(this) {
            CommonFunctions.showToast(this, it.message)
            PreferenceManager.getInstance()!!.token = it.token
            PreferenceManager.getInstance()!!.accessToken = it.accessToken
            PreferenceManager.getInstance()!!.mobile = mobileNumber
            val intent = Intent(this, SetPinActivity::class.java)
            startActivity(intent)
            finish()
        }

        // Any progress value other than "show" dismisses the dialog, not only an explicit hide
        // value.
        viewModel.mProgress.observe(this) {
            if (it == "show") {
                customProgressDialog.show()
            } else {
                customProgressDialog.dismiss()
            }
        }

        // A message string from the view model appears as a toast. It does not change the pin
        // fields.
        viewModel.mValidateSignin.observe(this) {
            CommonFunctions.showToast(this, it)
        }

    }

    /**
     * Writes the digit into the first empty field in order one to six and marks it with the active
     * background. If all six fields are already filled, the tap does nothing. Only the tap that
     * fills the sixth field triggers verification. For example, with fields one to five holding 1,
     * 2, 3, 4 and 5, tapping 6 sends "123456".
     */
    private fun typeOtp(otp: String) {
        if (binding.etPinOne.text.toString().isEmpty()) {
            binding.etPinOne.setText(otp)
            binding.etPinOne.setBackgroundResource(R.drawable.bg_primary_rounded)
        } else if (binding.etPinTwo.text.toString().isEmpty()) {
            binding.etPinTwo.setText(otp)
            binding.etPinTwo.setBackgroundResource(R.drawable.bg_primary_rounded)
        } else if (binding.etPinThree.text.toString().isEmpty()) {
            binding.etPinThree.setText(otp)
            binding.etPinThree.setBackgroundResource(R.drawable.bg_primary_rounded)
        } else if (binding.etPinFour.text.toString().isEmpty()) {
            binding.etPinFour.setText(otp)
            binding.etPinFour.setBackgroundResource(R.drawable.bg_primary_rounded)
        } else if (binding.etPinFive.text.toString().isEmpty()) {
            binding.etPinFive.setText(otp)
            binding.etPinFive.setBackgroundResource(R.drawable.bg_primary_rounded)
        } else if (binding.etPinSix.text.toString().isEmpty()) {
            binding.etPinSix.setText(otp)
            binding.etPinSix.setBackgroundResource(R.drawable.bg_primary_rounded)
            // Each field is trimmed before joining, so whitespace in a field does not count toward
            // the code.
            var typedOtp =
                binding.etPinOne.text.toString().trim() + binding.etPinTwo.text.toString()
                    .trim() +
                        binding.etPinThree.text.toString()
                            .trim() + binding.etPinFour.text.toString()
                    .trim() + binding.etPinFive.text.toString()
                    .trim() + binding.etPinSix.text.toString().trim()
            // Verification runs only when the trimmed pieces total exactly six characters.
            if (typedOtp.length == 6) {
                viewModel.verifyOTP(typedOtp, mobileNumber)
            }
        }
    }

    /**
     * Empties the last filled field, checking from six down to one, and restores the inactive
     * background. When every field is already empty it does nothing. Because it mirrors typeOtp,
     * the filled fields always form an unbroken run starting at field one.
     */
    private fun clearData() {
        if (binding.etPinSix.text.toString().isNotEmpty()) {
            binding.etPinSix.setText("")
            binding.etPinSix.setBackgroundResource(R.drawable.bg_otp_inactive)
        } else if (binding.etPinFive.text.toString().isNotEmpty()) {
            binding.etPinFive.setText("")
            binding.etPinFive.setBackgroundResource(R.drawable.bg_otp_inactive)
        } else if (binding.etPinFour.text.toString().isNotEmpty()) {
            binding.etPinFour.setText("")
            binding.etPinFour.setBackgroundResource(R.drawable.bg_otp_inactive)
        } else if (binding.etPinThree.text.toString().isNotEmpty()) {
            binding.etPinThree.setText("")
            binding.etPinThree.setBackgroundResource(R.drawable.bg_otp_inactive)
        } else if (binding.etPinTwo.text.toString().isNotEmpty()) {
            binding.etPinTwo.setText("")
            binding.etPinTwo.setBackgroundResource(R.drawable.bg_otp_inactive)
        } else if (binding.etPinOne.text.toString().isNotEmpty()) {
            binding.etPinOne.setText("")
            binding.etPinOne.setBackgroundResource(R.drawable.bg_otp_inactive)
        }
    }

}
