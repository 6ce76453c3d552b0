/*
 * Collects a four-digit pin on an on-screen keypad, asks for it a second time, and when both
 * entries match, stores it with a logged-in status and opens the pin login screen. Keypad taps go
 * through onClick to typeOtp, which fills the leftmost empty box of four and, on filling the
 * fourth, joins the boxes into pin or, once isConfirm is set, into confirmPin. confirmLayout moves
 * from the first entry to the second and later compares the two. Back presses either restart entry
 * through clearAllData or close the screen.
 */
package com.dorlelio.finnzer.ui.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.databinding.ActivitySetPinBinding
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.PreferenceKey
import com.dorlelio.finnzer.util.PreferenceManager

class SetPinActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: ActivitySetPinBinding
    /**
     * False while the first pin is typed. confirmLayout sets it once pin has four characters, so
     * later fourth-box fills write confirmPin instead. Only clearAllData resets it.
     */
    private var isConfirm: Boolean = false
    /**
     * Rebuilt each time the fourth box fills in the first phase. clearData does not empty it, so
     * "1234" stays here after a digit is deleted, until the fourth box is filled again.
     */
    private var pin:String=""
    /**
     * Reaching four characters is what tells confirmLayout that the second entry is complete.
     */
    private var confirmPin:String=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered before binding is inflated. The handler only runs on a later back press,
        // after onCreate has set binding. Passing this as owner ties the callback to the
        // activity's lifecycle.
        onBackPressedDispatcher.addCallback(this,object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                // Once a full pin was entered, going back restarts pin entry instead of leaving
                if (pin.length==4)
                {
                    clearAllData()
                    recreate()

                }else{
                    finish()
                }
            }
        })

        binding = ActivitySetPinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initClickListeners()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Routed through the dispatcher so the back icon follows the same restart-or-close
            // rule as the system back.
            R.id.iv_back -> onBackPressedDispatcher.onBackPressed()
            R.id.tv_confirm -> confirmLayout()
            // Each digit key passes its own label text, so the stored digit is whatever that key
            // displays.
            R.id.tv_one -> typeOtp(binding.llPin.tvOne.text.toString())
            R.id.tv_two -> typeOtp(binding.llPin.tvTwo.text.toString())
            R.id.tv_three -> typeOtp(binding.llPin.tvThree.text.toString())
            R.id.tv_four -> typeOtp(binding.llPin.tvFour.text.toString())
            R.id.tv_five -> typeOtp(binding.llPin.tvFive.text.toString())
            R.id.tv_six -> typeOtp(binding.llPin.tvSix.text.toString())
            R.id.tv_seven -> typeOtp(binding.llPin.tvSeven.text.toString())
            R.id.tv_eight -> typeOtp(binding.llPin.tvEight.text.toString())
            R.id.tv_nine -> typeOtp(binding.llPin.tvNine.text.toString())
            R.id.tv_zero -> typeOtp(binding.llPin.tvZero.text.toString())
            R.id.iv_clear -> clearData()
        }
    }

    private fun initClickListeners() {
        binding.ivBack.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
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

    private fun confirmLayout() {
        if (binding.etPinOne.text.isNotEmpty() && binding.etPinTwo.text.isNotEmpty() && binding.etPinThree.text.isNotEmpty() && binding.etPinFour.text.isNotEmpty()) {
            // confirmPin only has four characters after the fourth box fills in the confirm phase,
            // so this branch handles the second submission.
            if (confirmPin.length==4){

                if(confirmPin==pin)
                {
                    // instance is force-unwrapped, so PreferenceManager must already exist when
                    // the pins match.
                    PreferenceManager.instance!!.loginStatus = PreferenceKey.LOGIN_STATUS_LOGGEDIN
                    PreferenceManager.instance!!.loginPin = confirmPin
                    startActivity(Intent(this,LoginPinActivity::class.java))
                    // Clears this activity and those beneath it in the task, so backing out of the
                    // login screen does not return here.
                    finishAffinity()
                }else{
                    // On a mismatch the boxes and confirmPin stay as typed. The user removes
                    // digits with the clear key and types again.
                    CommonFunctions.showToast(applicationContext,"Please enter the correct pin")

                }
            }else{
                if (pin.length==4)
                {

                    // Enters the confirm phase by emptying all four boxes, so the next four digits
                    // build confirmPin. The confirm button is relabelled with the login text.
                    isConfirm=true
                    binding.tvSetPin.text = getString(R.string.tv_setPinConfirm)
                    binding.tvSetPinDescription.text = getString(R.string.tv_setPinConfirmDescription)
                    binding.etPinOne.setText("")
                    binding.etPinOne.setBackgroundResource(R.drawable.bg_otp_inactive)
                    binding.etPinTwo.setText("")
                    binding.etPinTwo.setBackgroundResource(R.drawable.bg_otp_inactive)
                    binding.etPinThree.setText("")
                    binding.etPinThree.setBackgroundResource(R.drawable.bg_otp_inactive)
                    binding.etPinFour.setText("")
                    binding.etPinFour.setBackgroundResource(R.drawable.bg_otp_inactive)
                    binding.tvConfirm.text = getString(R.string.tv_login)

                }
            }
        } else {
            CommonFunctions.showToast(applicationContext,"Please enter the pin")
        }
    }

    /**
     * Writes into the leftmost empty box, so with boxes "1", "2", "", "" a tap on 7 fills the
     * third. Once all four are full, further taps change nothing.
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

            if (isConfirm){
                // trim { it <= ' ' } drops leading and trailing spaces and control characters from
                // each box before joining. For example, boxes "1", "2", "3", "4" give "1234".
                confirmPin=binding.etPinOne.text.toString().trim { it <= ' ' }+binding.etPinTwo.text.toString().trim { it <= ' ' }+binding.etPinThree.text.toString().trim { it <= ' ' }+binding.etPinFour.text.toString().trim { it <= ' ' }
            }else{
                pin=binding.etPinOne.text.toString().trim { it <= ' ' }+binding.etPinTwo.text.toString().trim { it <= ' ' }+binding.etPinThree.text.toString().trim { it <= ' ' }+binding.etPinFour.text.toString().trim { it <= ' ' }
            }


        }
    }

    /**
     * Deletes from the right, one box per tap: it clears the last filled box and does nothing when
     * all are empty. pin and confirmPin keep their values.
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
     * Returns to the first phase by resetting both stored values and the flag, then emptying and
     * greying all four boxes. Title and button labels are left as they are; the back handler
     * follows this with recreate, which rebuilds the layout.
     */
    private fun clearAllData() {
        pin=""
        confirmPin=""
        isConfirm=false
        binding.etPinOne.setText("")
        binding.etPinOne.setBackgroundResource(R.drawable.bg_otp_inactive)
        binding.etPinTwo.setText("")
        binding.etPinTwo.setBackgroundResource(R.drawable.bg_otp_inactive)
        binding.etPinThree.setText("")
        binding.etPinThree.setBackgroundResource(R.drawable.bg_otp_inactive)
        binding.etPinFour.setText("")
        binding.etPinFour.setBackgroundResource(R.drawable.bg_otp_inactive)
    }
}
