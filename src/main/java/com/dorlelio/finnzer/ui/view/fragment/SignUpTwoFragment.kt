package com.dorlelio.finnzer.ui.view.fragment

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.databinding.DialogPickerBinding
import com.dorlelio.finnzer.databinding.FragmentSignUpTwoBinding
import com.dorlelio.finnzer.ui.view.activity.SignUpActivity
import com.dorlelio.finnzer.util.FragmentUtils
import java.io.File

/**
 * Sign-up step two: an optional logo, taken with the camera or picked from the gallery. Next passes
 * step one's arguments on to step three, plus "logo": the picked image's Uri as text, or "" when
 * none was picked.
 */
class SignUpTwoFragment : Fragment(), View.OnClickListener {

    private lateinit var binding: FragmentSignUpTwoBinding
    private lateinit var activity: SignUpActivity
    private var logo = ""

    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) showLogo(uri)
    }

    // The camera hands back a small bitmap; it is kept in the cache so the logo has a Uri too.
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        if (bitmap != null) {
            val file = File.createTempFile("logo", ".png", requireContext().cacheDir)
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            showLogo(Uri.fromFile(file))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = getActivity() as SignUpActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignUpTwoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back from step three makes a new view: it shows the logo already picked.
        if (logo.isNotEmpty()) binding.ivLogo.setImageURI(Uri.parse(logo))
        binding.ivBack.setOnClickListener(this)
        binding.ivLogo.setOnClickListener(this)
        binding.tvSetUpLogo.setOnClickListener(this)
        binding.tvNext.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> activity.onBackPressedDispatcher.onBackPressed()
            R.id.iv_logo, R.id.tv_setUpLogo -> showPicker()
            R.id.tv_next -> {
                val stepThree = SignUpThreeFragment()
                stepThree.arguments = Bundle(requireArguments()).apply { putString("logo", logo) }
                FragmentUtils.replaceFragment(activity, stepThree, true)
            }
        }
    }

    private fun showPicker() {
        val picker = DialogPickerBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(activity).setView(picker.root).show()
        picker.cameraLayout.setOnClickListener {
            dialog.dismiss()
            takePicture.launch(null)
        }
        picker.imageLayout.setOnClickListener {
            dialog.dismiss()
            pickImage.launch("image/*")
        }
    }

    private fun showLogo(uri: Uri) {
        logo = uri.toString()
        binding.ivLogo.setImageURI(uri)
    }
}
