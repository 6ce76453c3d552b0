/*
 * Wraps activity_otp in typed view references. inflate builds the tree unattached, optionally adds
 * it to a parent and hands the root to bind; bind resolves nine children by id, turns the included
 * pad into an IncNumberpadBinding, and returns a binding only when every lookup succeeds. A
 * missing child ends the search at once with a NullPointerException that names it, so later views
 * are never looked up.
 */
package com.dorlelio.finnzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlelio.finnzer.R;

/**
 * Views of R.layout.activity_otp: six OTP boxes and the number pad included as ll_pin.
 */
public final class ActivityOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are declared in alphabetical order, not by digit position: Five, Four, One, Six, Three,
   * Two.
   */
  @NonNull
  public final EditText etPinFive;

  @NonNull
  public final EditText etPinFour;

  @NonNull
  public final EditText etPinOne;

  @NonNull
  public final EditText etPinSix;

  @NonNull
  public final EditText etPinThree;

  @NonNull
  public final EditText etPinTwo;

  @NonNull
  public final ImageView ivBack;

  /**
   * A nested binding; the pad's children are reached through it rather than through this class.
   */
  @NonNull
  public final IncNumberpadBinding llPin;

  @NonNull
  public final TextView tvVerifyDescription;

  /**
   * Private; bind is the only caller, passing views that passed their null checks in the same
   * order as these parameters.
   */
  private ActivityOtpBinding(@NonNull LinearLayout rootView, @NonNull EditText etPinFive,
      @NonNull EditText etPinFour, @NonNull EditText etPinOne, @NonNull EditText etPinSix,
      @NonNull EditText etPinThree, @NonNull EditText etPinTwo, @NonNull ImageView ivBack,
      @NonNull IncNumberpadBinding llPin, @NonNull TextView tvVerifyDescription) {
    this.rootView = rootView;
    this.etPinFive = etPinFive;
    this.etPinFour = etPinFour;
    this.etPinOne = etPinOne;
    this.etPinSix = etPinSix;
    this.etPinThree = etPinThree;
    this.etPinTwo = etPinTwo;
    this.ivBack = ivBack;
    this.llPin = llPin;
    this.tvVerifyDescription = tvVerifyDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind gets the layout's root; a true flag needs a parent.
    View root = inflater.inflate(R.layout.activity_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before searching so the failure path can name it; with et_pinOne
      // and et_pinSix both absent, the message names et_pinOne, the earlier lookup.
      id = R.id.et_pinFive;
      // findChildViewById searches only below the root, so a match on the root view itself is not
      // found.
      EditText etPinFive = ViewBindings.findChildViewById(rootView, id);
      if (etPinFive == null) {
        break missingId;
      }

      id = R.id.et_pinFour;
      EditText etPinFour = ViewBindings.findChildViewById(rootView, id);
      if (etPinFour == null) {
        break missingId;
      }

      id = R.id.et_pinOne;
      EditText etPinOne = ViewBindings.findChildViewById(rootView, id);
      if (etPinOne == null) {
        break missingId;
      }

      id = R.id.et_pinSix;
      EditText etPinSix = ViewBindings.findChildViewById(rootView, id);
      if (etPinSix == null) {
        break missingId;
      }

      id = R.id.et_pinThree;
      EditText etPinThree = ViewBindings.findChildViewById(rootView, id);
      if (etPinThree == null) {
        break missingId;
      }

      id = R.id.et_pinTwo;
      EditText etPinTwo = ViewBindings.findChildViewById(rootView, id);
      if (etPinTwo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_pin;
      View llPin = ViewBindings.findChildViewById(rootView, id);
      if (llPin == null) {
        break missingId;
      }
      // An exception from IncNumberpadBinding.bind ends this method before tv_verifyDescription is
      // looked up.
      IncNumberpadBinding binding_llPin = IncNumberpadBinding.bind(llPin);

      id = R.id.tv_verifyDescription;
      TextView tvVerifyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyDescription == null) {
        break missingId;
      }

      // Assumes a LinearLayout root; any other root type throws ClassCastException at this cast.
      return new ActivityOtpBinding((LinearLayout) rootView, etPinFive, etPinFour, etPinOne,
          etPinSix, etPinThree, etPinTwo, ivBack, binding_llPin, tvVerifyDescription);
    }
    // getResourceName gives the id's package:type/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
