/*
 * Lets a returning user unlock the app by tapping a four-digit PIN on an on-screen keypad, or
 * leave to sign in as someone else. Each keypad tap goes through onClick to typeOtp, which fills
 * the first empty pin field. Filling the fourth field joins the digits and compares them with the
 * stored login PIN, and only a match asks the view model for fresh tokens. initObservers reacts to
 * the view model: its progress text toggles a progress dialog, and a token result is saved into
 * PreferenceManager before HomeActivity opens. A sign-in message is toasted and wipes all four
 * fields.
 */
package com.dorlelio.finnzer.ui.view.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.databinding.ActivityLoginPinBinding
import com.dorlelio.finnzer.databinding.DialogInvoiceBinding
import com.dorlelio.finnzer.ui.viewmodel.activity.LoginPinActivityViewModel
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.PreferenceManager
import com.dorlelio.finnzer.util.dialog.CustomProgressDialog

/**
 * Acts as its own click listener, so one onClick routes every keypad view by its id.
 */
class LoginPinActivity : AppCompatActivity() , View.OnClickListener {
    private lateinit var binding: ActivityLoginPinBinding
    private lateinit var customProgressDialog: CustomProgressDialog
    private val viewModel: LoginPinActivityViewModel by viewModels()
    /**
     * Built once in initDialog and reused by each tap on the sign-in-different link; being
     * lateinit, it throws if read before initDialog runs.
     */
    private lateinit var dialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoginPinBinding.inflate(layoutInflater)
        setContentView(binding.root)

        customProgressDialog = CustomProgressDialog(this)
        // The binding must be assigned before these three calls, since each one reads it.
        initClickListeners()
        initObservers()
        initDialog()
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so the tap is ignored. Each digit branch passes the key's
        // own label text, so the digit entered is whatever that key displays.
        when (v?.id) {
            R.id.tv_signInDifferent -> {
                dialog.show()
            }

            R.id.tv_one ->{
                typeOtp(binding.llPin.tvOne.text.toString())
            }
            R.id.tv_two ->{
                typeOtp(binding.llPin.tvTwo.text.toString())
            }
            R.id.tv_three ->{
                typeOtp(binding.llPin.tvThree.text.toString())
            }
            R.id.tv_four ->{
                typeOtp(binding.llPin.tvFour.text.toString())
            }
            R.id.tv_five ->{
                typeOtp(binding.llPin.tvFive.text.toString())
            }
            R.id.tv_six ->{
                typeOtp(binding.llPin.tvSix.text.toString())
            }
            R.id.tv_seven ->{
                typeOtp(binding.llPin.tvSeven.text.toString())
            }
            R.id.tv_eight ->{
                typeOtp(binding.llPin.tvEight.text.toString())
            }
            R.id.tv_nine ->{
                typeOtp(binding.llPin.tvNine.text.toString())
            }
            R.id.tv_zero ->{
                typeOtp(binding.llPin.tvZero.text.toString())
            }
            // The clear key removes only the last filled digit, through clearData.
            R.id.iv_clear ->{
                clearData()
            }
        }
    }

    private fun initClickListeners() {
        binding.tvSignInDifferent.setOnClickListener(this)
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
        // Only the exact text "show" opens the progress dialog; any other value dismisses it.
        viewModel.mProgress.observe(this) {
            if (it.equals("show")) {
                customProgressDialog.show()
            } else {
                customProgressDialog.dismiss()
            }
        }
        // Both tokens are stored before HomeActivity opens, and finish() removes this screen so
        // back does not return to the keypad.
        viewModel.mRefreshToken.observe(this) {
            PreferenceManager.getInstance()!!.token = it.token
            PreferenceManager.getInstance()!!.accessToken = it.accessToken
            val intent = Intent(this, HomeActivity::class.java)
            startActivity(intent)
            finish()
        }
        // After the message is shown, every field is reset so the PIN can be entered again from
        // the first digit.
        viewModel.mValidateSignin.observe(this) {
            CommonFunctions.showToast(this, it)
            clearAllData()
        }
    }

    /**
     * Fields fill strictly in order from one to four. For example, with "1" and "2" already
     * entered, tapping 7 puts "7" in the third field. Once all four hold a digit, no branch
     * matches and further taps do nothing until a field is cleared.
     */
    private fun typeOtp(otp: String) {
        if (binding.etPinOne.text.toString().isEmpty()) {
            binding.etPinOne.setText(otp)
            binding.etPinOne.setBackgroundResource(R.drawable.bg_otp_active)
        } else if (binding.etPinTwo.text.toString().isEmpty()) {
            binding.etPinTwo.setText(otp)
            binding.etPinTwo.setBackgroundResource(R.drawable.bg_otp_active)
        } else if (binding.etPinThree.text.toString().isEmpty()) {
            binding.etPinThree.setText(otp)
            binding.etPinThree.setBackgroundResource(R.drawable.bg_otp_active)
        } else if (binding.etPinFour.text.toString().isEmpty()) {
            binding.etPinFour.setText(otp)
            binding.etPinFour.setBackgroundResource(R.drawable.bg_otp_active)
            // Only the tap that fills the fourth field checks the PIN. For example, digits 1, 2,
            // 3, 4 build "1234", which is compared with the stored loginPin.
            val mPIN1 = binding.etPinOne.text.toString().trim()
            val mPIN2 = binding.etPinTwo.text.toString().trim()
            val mPIN3 = binding.etPinThree.text.toString().trim()
            val mPIN4 = binding.etPinFour.text.toString().trim()
            val mAPIPIN = mPIN1 + mPIN2 + mPIN3 + mPIN4
            if (mAPIPIN == PreferenceManager.getInstance()!!.loginPin){
                viewModel.refreshToken()
            }else{
                // On a mismatch the four digits stay in place, so the user must remove them with
                // the clear key before trying again.
                CommonFunctions.showToast(applicationContext, "Incorrect PIN")
            }

        }
    }

    /**
     * Works backward from the fourth field, removing one digit per call; when all fields are empty
     * it does nothing.
     */
    private fun clearData() {
        if (binding.etPinFour.text.toString().isNotEmpty()) {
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

    /**
     * Unlike clearData, this resets all four fields and their backgrounds at once.
     */
    private fun clearAllData() {
        binding.etPinFour.setText("")
        binding.etPinFour.setBackgroundResource(R.drawable.bg_otp_inactive)

        binding.etPinThree.setText("")
        binding.etPinThree.setBackgroundResource(R.drawable.bg_otp_inactive)

        binding.etPinTwo.setText("")
        binding.etPinTwo.setBackgroundResource(R.drawable.bg_otp_inactive)

        binding.etPinOne.setText("")
        binding.etPinOne.setBackgroundResource(R.drawable.bg_otp_inactive)
    }

    private fun initDialog() {
        // This local binding shadows the activity's layout binding and holds only the dialog's
        // views.
        var binding = DialogInvoiceBinding.inflate(layoutInflater)
        var builder = AlertDialog.Builder(this)
        builder.setView(binding.root)
        builder.setCancelable(false)

        binding.tvtitle.setText("Sign in as a different User!")
        binding.tvdesc.setText("Are you sure to continue?")
        // Confirming blanks the stored login status and PIN, then opens LoginActivity;
        // finishAffinity closes this task's activities so back cannot return here.
        binding.tvyes.setOnClickListener {
            dialog.dismiss()
            PreferenceManager.getInstance()!!.loginStatus = ""
            PreferenceManager.getInstance()!!.loginPin = ""
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
            finishAffinity()
        }
        binding.tvno.setOnClickListener {
            dialog.dismiss()
        }

        dialog = builder.create();
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent);
    }
}
