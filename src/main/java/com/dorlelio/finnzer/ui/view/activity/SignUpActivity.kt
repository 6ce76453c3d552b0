/*
 * Hosts the sign-up flow: it inflates the view binding, creates a progress dialog that other code
 * can reach through the public field, and puts the first sign-up fragment in place only on a fresh
 * start.
 */
package com.dorlelio.finnzer.ui.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dorlelio.finnzer.databinding.ActivitySignUpBinding
import com.dorlelio.finnzer.ui.view.fragment.SignUpOneFragment
import com.dorlelio.finnzer.util.FragmentUtils
import com.dorlelio.finnzer.util.dialog.CustomProgressDialog

class SignUpActivity : AppCompatActivity() {

    lateinit var signUpBinding: ActivitySignUpBinding
    lateinit var customProgressDialog: CustomProgressDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        signUpBinding=ActivitySignUpBinding.inflate(layoutInflater)
        setContentView(signUpBinding.root)
        customProgressDialog= CustomProgressDialog(this)

        // On recreation the fragment manager restores the fragment already shown, so adding it
        // again here would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentUtils.replaceFragment(this, SignUpOneFragment(), true)
        }
    }
}
