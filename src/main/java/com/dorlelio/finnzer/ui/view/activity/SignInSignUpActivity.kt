/*
 * Serves as a landing screen whose two buttons open the sign-in and sign-up activities. On every
 * creation it checks the contacts and external-storage permissions. checkPermission either shows
 * an explanation dialog whose OK button issues the request, or requests directly. The system
 * answers in onRequestPermissionsResult, matched by the shared request code. A denial only
 * produces a toast, and both buttons keep working.
 */
package com.dorlelio.finnzer.ui.view.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.databinding.ActivitySigninSignupBinding

class SignInSignUpActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var binding: ActivitySigninSignupBinding
    /**
     * Ties the request made in checkPermission to its answer in onRequestPermissionsResult; any
     * other request code is ignored there.
     */
    private val MY_PERMISSIONS_REQUEST_CODE = 123
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySigninSignupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initClickListeners()
        checkPermission()
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_signIn -> {
                startActivity(Intent(this, LoginActivity::class.java))
            }

            R.id.tv_signUp -> {
                startActivity(Intent(this, SignUpActivity::class.java))
            }
        }
    }

    private fun initClickListeners() {
        binding.tvSignIn.setOnClickListener(this)
        binding.tvSignUp.setOnClickListener(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            MY_PERMISSIONS_REQUEST_CODE -> {
                // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum equals
                // PERMISSION_GRANTED only when both are granted; for example, 0 + -1 gives -1 and
                // triggers the toast. An empty result array, which the system sends when the
                // request is interrupted, is also treated as denied.
                if (grantResults.isEmpty() || grantResults[0] + grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permissions denied.", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun checkPermission() {
        // The two check results are summed the same way: each is 0 or -1, so any missing
        // permission makes the total nonzero and starts the request flow. When both are already
        // held, nothing happens.
        if ((ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CONTACTS
            ) + ContextCompat
                .checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )) != PackageManager.PERMISSION_GRANTED
        ) {
            // Rationale is true for a permission the user denied before without blocking further
            // prompts; if either one qualifies, the explanation dialog comes first. Its Cancel
            // button only closes it, so no request is made until the activity is created again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.READ_CONTACTS
                ) || ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {

                // Permission is not granted
                // Should we show an explanation?
                val builder = AlertDialog.Builder(this)
                // Display a message on alert dialog
                builder.setMessage("Read Contacts and Write ExternalStorage permissions are required to run the application")
                // Set a title for alert dialog
                builder.setTitle("Please grant those permissions")
                // Display a positive button on alert dialog
                builder.setPositiveButton("OK") { _, _ ->
                    ActivityCompat.requestPermissions(
                        this@SignInSignUpActivity,
                        arrayOf(
                            Manifest.permission.READ_CONTACTS,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        MY_PERMISSIONS_REQUEST_CODE
                    )
                }
                // Display a neutral button on alert dialog
                builder.setNeutralButton("Cancel", null)

                // Finally, make the alert dialog using builder
                val dialog: AlertDialog = builder.create()
                // Display the alert dialog on app interface
                dialog.show()
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(
                    this@SignInSignUpActivity,
                    arrayOf(
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    MY_PERMISSIONS_REQUEST_CODE
                )
            }
        }
    }
}
