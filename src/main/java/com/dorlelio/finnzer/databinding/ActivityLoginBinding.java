/*
 * Wraps the login layout in typed view references: inflate builds the tree without attaching it,
 * optionally adds it to a parent, and passes the root to bind. bind looks up four children by id
 * in a set order and either returns a binding holding them with the root, or throws naming the
 * first id it failed to find. Every public field is final and set once by the private constructor.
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
import com.hbb20.CountryCodePicker;

/**
 * Views of R.layout.activity_login: the country code picker, the phone field and two actions.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final TextView tvProceed;

  @NonNull
  public final TextView tvSignUp;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CountryCodePicker ccp,
      @NonNull EditText etPhoneNumber, @NonNull TextView tvProceed, @NonNull TextView tvSignUp) {
    this.rootView = rootView;
    this.ccp = ccp;
    this.etPhoneNumber = etPhoneNumber;
    this.tvProceed = tvProceed;
    this.tvSignUp = tvSignUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind gets the layout's root; a true flag needs a parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical field order, ccp first and tv_signUp last, and each step sets
      // id before searching so the code after the block can report it.
      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.et_phoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_proceed;
      TextView tvProceed = ViewBindings.findChildViewById(rootView, id);
      if (tvProceed == null) {
        break missingId;
      }

      id = R.id.tv_signUp;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException here.
      return new ActivityLoginBinding((LinearLayout) rootView, ccp, etPhoneNumber, tvProceed,
          tvSignUp);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
