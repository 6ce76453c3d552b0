/*
 * Runs the last sign-up step. It takes the business details passed from the earlier step as
 * fragment arguments, adds a TRN typed here and a currency code taken from a country picker, and
 * hands them all to the view model for validation. Results come back through three observers:
 * messages become toasts, a progress flag drives the host's dialog, and a sign-up response moves
 * on to step four. The host must be SignUpActivity. Arguments are read before click listeners are
 * attached, so the fields are set before any tap reads them.
 */
package com.dorlelio.finnzer.ui.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.databinding.FragmentSignUpThreeBinding
import com.dorlelio.finnzer.ui.view.activity.LoginActivity
import com.dorlelio.finnzer.ui.view.activity.SignUpActivity
import com.dorlelio.finnzer.ui.viewmodel.fragment.SignUpThreeFragmentViewModel
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.FragmentUtils
import com.belletro.countrycurrencypicker.library.Country
import com.belletro.countrycurrencypicker.library.CountryCurrencyPicker
import com.belletro.countrycurrencypicker.library.Currency
import com.belletro.countrycurrencypicker.library.Listener.CountryCurrencyPickerListener
import com.belletro.countrycurrencypicker.library.PickerType

class SignUpThreeFragment : Fragment(), View.OnClickListener, CountryCurrencyPickerListener {
    private val viewModel:SignUpThreeFragmentViewModel by viewModels()
    private lateinit var signUpActivity: SignUpActivity
    lateinit var bname:String
    lateinit var email:String
    lateinit var phone:String
    lateinit var website:String
    lateinit var address1:String
    lateinit var address2:String
    lateinit var logo:String
    /**
     * Holds the currency code sent on submit. It starts as "AED" in onViewCreated and changes only
     * when onSelectCountry runs.
     */
    lateinit var countryCurrency:String
    lateinit var countryCurrencyPickerListener: CountryCurrencyPickerListener
    private lateinit var binding: FragmentSignUpThreeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException if any other activity hosts this fragment; every later use of
        // signUpActivity relies on this cast.
        signUpActivity = activity as SignUpActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentSignUpThreeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument key gives the text "null" rather than failing, because toString is
        // called on a nullable String.
        bname = requireArguments().getString("businessname").toString()
        email = requireArguments().getString("email").toString()
        phone = requireArguments().getString("phone").toString()
        website = requireArguments().getString("website").toString()
        address1 = requireArguments().getString("address1").toString()
        address2 = requireArguments().getString("address2").toString()
        logo = requireArguments().getString("logo").toString()
        countryCurrency ="AED"
        initClickListeners()
        initObservers()
    }
    override fun onClick(p0: View?) {
        // A null view throws here. A view whose id matches none of the three branches does
        // nothing.
        when (p0!!.id) {
            R.id.iv_back -> {
                signUpActivity.onBackPressedDispatcher.onBackPressed()
            }
            R.id.tv_go -> {
                // The TRN is read from its field at tap time, while the other values were fixed
                // when the view was created.
                viewModel.docustomvalidation(bname,email,phone,
                    website,address1,address2,logo,countryCurrency,
                    binding.etTrn.text.toString())
            }
            R.id.tv_signIn -> {
                startActivity(Intent(signUpActivity, LoginActivity::class.java))
                // Finishing the sign-up activity keeps back from returning to this screen once
                // login opens.
                signUpActivity.finish()
            }


        }
    }

    override fun onSelectCountry(country: Country?) {
        val currency: Currency? = country?.currency
        // Throws at the non-null assertion if the country is null or has no currency.
        countryCurrency = currency!!.code.toString()
    }

    override fun onSelectCurrency(currency: Currency?) {
    }

    private fun initClickListeners() {
        binding.ivBack.setOnClickListener(this)
        // The first tap makes the fragment the button's listener in place of this lambda, so later
        // taps skip this block.
        binding.countryCurrencyButton.setOnClickListener {
            countryCurrencyPickerListener = this@SignUpThreeFragment
            binding.countryCurrencyButton.setOnClickListener(countryCurrencyPickerListener)

            val countryCurrencyPicker = CountryCurrencyPicker.newInstance(
                PickerType.COUNTRY, this@SignUpThreeFragment
            )
            countryCurrencyPicker.setDialogTitle(
                getString(
                    R.string.tv_selectCurrency
                )
            )
            // The button now opens its own picker, which also shows the country picked.
            binding.countryCurrencyButton.performClick()
        }
        binding.tvGo.setOnClickListener(this)
        binding.tvSignIn.setOnClickListener(this)
    }

    private fun initObservers() {
        viewModel.mObserver.observe(viewLifecycleOwner){
            // Null messages are skipped, so no empty toast is shown.
            if (it!=null){
                CommonFunctions.showToast(signUpActivity,it)
            }
        }
        viewModel.msignupresponse.observe(viewLifecycleOwner){
            // Every response clears the back stack and swaps in step four, whatever else it holds.
            // Only the reference number is passed on, under the key "refno".
            FragmentUtils.clearBackStack(signUpActivity)
            var stepFourFragment =  SignUpFourFragment()
            var bundle = Bundle()
            bundle.putString("refno",it.referenceNo)
            stepFourFragment.arguments = bundle
            FragmentUtils.replaceFragment(signUpActivity,stepFourFragment )
        }

        viewModel.mProgress.observe(viewLifecycleOwner){
            // Only the exact string "show" opens the dialog; any other value, null included,
            // cancels it.
            if (it == "show"){
                signUpActivity.customProgressDialog.show()
            } else {
                signUpActivity.customProgressDialog.cancel()
            }
        }

    }


}
