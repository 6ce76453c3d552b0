/*
 * Wraps activity_login_pin in typed view references. inflate creates the tree unattached,
 * optionally adds it to a parent and calls bind; bind finds six children by id, wraps the included
 * number pad in its own IncNumberpadBinding, and either returns the full binding or throws
 * NullPointerException naming the first absent id. The public fields are final, so a binding keeps
 * pointing at the views of one tree.
 */
package com.dorlelio.finnzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlelio.finnzer.R;

/**
 * Views of R.layout.activity_login_pin: four PIN boxes and the number pad included as ll_pin.
 */
public final class ActivityLoginPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPinFour;

  @NonNull
  public final EditText etPinOne;

  @NonNull
  public final EditText etPinThree;

  @NonNull
  public final EditText etPinTwo;

  /**
   * Holds a nested binding rather than a raw View, so the pad's own children are reached through
   * it.
   */
  @NonNull
  public final IncNumberpadBinding llPin;

  @NonNull
  public final TextView tvSignInDifferent;

  /**
   * Only bind calls this; the four EditText parameters sit side by side, so swapping two still
   * compiles but wires the wrong boxes.
   */
  private ActivityLoginPinBinding(@NonNull LinearLayout rootView, @NonNull EditText etPinFour,
      @NonNull EditText etPinOne, @NonNull EditText etPinThree, @NonNull EditText etPinTwo,
      @NonNull IncNumberpadBinding llPin, @NonNull TextView tvSignInDifferent) {
    this.rootView = rootView;
    this.etPinFour = etPinFour;
    this.etPinOne = etPinOne;
    this.etPinThree = etPinThree;
    this.etPinTwo = etPinTwo;
    this.llPin = llPin;
    this.tvSignInDifferent = tvSignInDifferent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind gets the layout's root; a true flag needs a parent.
    View root = inflater.inflate(R.layout.activity_login_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go in alphabetical field order, Four, One, Three, Two; with both et_pinOne and
      // et_pinTwo missing, the message names et_pinOne, and setting id first lets the throw report
      // it.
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

      id = R.id.ll_pin;
      // The included pad is found as a plain View, then IncNumberpadBinding.bind wraps it; an
      // exception from that call leaves this method before tv_signInDifferent is checked.
      View llPin = ViewBindings.findChildViewById(rootView, id);
      if (llPin == null) {
        break missingId;
      }
      IncNumberpadBinding binding_llPin = IncNumberpadBinding.bind(llPin);

      id = R.id.tv_signInDifferent;
      TextView tvSignInDifferent = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInDifferent == null) {
        break missingId;
      }

      // Casting assumes the layout root is a LinearLayout; another root type fails with
      // ClassCastException.
      return new ActivityLoginPinBinding((LinearLayout) rootView, etPinFour, etPinOne, etPinThree,
          etPinTwo, binding_llPin, tvSignInDifferent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
