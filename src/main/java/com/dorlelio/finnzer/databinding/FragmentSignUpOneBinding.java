/*
 * Binds the first sign-up form, layout fragment_sign_up_one, to eleven typed child views: six
 * EditText fields, one ImageView, one LinearLayout and three TextViews, under a RelativeLayout
 * root. Both inflate overloads inflate that layout and hand the root to bind, which resolves each
 * child by id in field order. It constructs the binding only when all eleven are found; otherwise
 * the first missing view ends it with a NullPointerException carrying that view's resource name.
 */
package com.dorlelio.finnzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlelio.finnzer.R;

/**
 * Fields are public and final, so holders read inputs such as etEmail directly, and nothing here
 * reassigns them after construction.
 */
public final class FragmentSignUpOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAddress1;

  @NonNull
  public final EditText etAddress2;

  @NonNull
  public final EditText etBusinessName;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etWebsite;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSignUp1;

  /**
   * Parameter order mirrors the field list; bind passes the eleven found views in exactly this
   * order, so adding a view means changing both places.
   */
  private FragmentSignUpOneBinding(@NonNull RelativeLayout rootView, @NonNull EditText etAddress1,
      @NonNull EditText etAddress2, @NonNull EditText etBusinessName, @NonNull EditText etEmail,
      @NonNull EditText etPhone, @NonNull EditText etWebsite, @NonNull ImageView ivBack,
      @NonNull LinearLayout llAddress, @NonNull TextView tvAddress, @NonNull TextView tvNext,
      @NonNull TextView tvSignUp1) {
    this.rootView = rootView;
    this.etAddress1 = etAddress1;
    this.etAddress2 = etAddress2;
    this.etBusinessName = etBusinessName;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.etWebsite = etWebsite;
    this.ivBack = ivBack;
    this.llAddress = llAddress;
    this.tvAddress = tvAddress;
    this.tvNext = tvNext;
    this.tvSignUp1 = tvSignUp1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then attaches through addView only when
   * attachToParent is true, which requires a non-null parent; bind runs after that, so a missing
   * child throws with the root already added.
   */
  @NonNull
  public static FragmentSignUpOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_up_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpOneBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // The eleven lookups run in field order, and the first that returns null breaks out with id
    // set to it; e.g. with et_address1 and tv_next both absent, id stays et_address1 and the
    // remaining ten views are never searched.
    missingId: {
      id = R.id.et_address1;
      EditText etAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (etAddress1 == null) {
        break missingId;
      }

      id = R.id.et_address2;
      EditText etAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (etAddress2 == null) {
        break missingId;
      }

      id = R.id.et_businessName;
      EditText etBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessName == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_website;
      EditText etWebsite = ViewBindings.findChildViewById(rootView, id);
      if (etWebsite == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_signUp1;
      TextView tvSignUp1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp1 == null) {
        break missingId;
      }

      // Runs only when every lookup above found its view; a root that is not a RelativeLayout
      // makes the cast throw ClassCastException.
      return new FragmentSignUpOneBinding((RelativeLayout) rootView, etAddress1, etAddress2,
          etBusinessName, etEmail, etPhone, etWebsite, ivBack, llAddress, tvAddress, tvNext,
          tvSignUp1);
    }
    // For example, a missing et_email gives com.dorlelio.finnzer:id/et_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
