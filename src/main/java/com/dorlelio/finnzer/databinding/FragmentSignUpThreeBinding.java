/*
 * Binds the third sign-up screen, layout fragment_sign_up_three, to a CountryCurrencyButton, an
 * EditText, an ImageView and two TextViews under a RelativeLayout root. Both inflate overloads end
 * in bind, which resolves each child by id in order and returns a binding only when all five
 * exist; otherwise it throws a NullPointerException with the first missing view's resource name.
 */
package com.dorlelio.finnzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlelio.finnzer.R;
import com.belletro.countrycurrencypicker.library.Buttons.CountryCurrencyButton;

public final class FragmentSignUpThreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the library's CountryCurrencyButton, so the view with id countryCurrencyButton must
   * be that class or a subclass, or assigning the lookup result in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final CountryCurrencyButton countryCurrencyButton;

  @NonNull
  public final EditText etTrn;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvSignIn;

  private FragmentSignUpThreeBinding(@NonNull RelativeLayout rootView,
      @NonNull CountryCurrencyButton countryCurrencyButton, @NonNull EditText etTrn,
      @NonNull ImageView ivBack, @NonNull TextView tvGo, @NonNull TextView tvSignIn) {
    this.rootView = rootView;
    this.countryCurrencyButton = countryCurrencyButton;
    this.etTrn = etTrn;
    this.ivBack = ivBack;
    this.tvGo = tvGo;
    this.tvSignIn = tvSignIn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true with a null parent fails at addView; with false, parent only informs the root's
   * layout parameters.
   */
  @NonNull
  public static FragmentSignUpThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_up_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpThreeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // countryCurrencyButton is searched first, so when it and et_trn are both absent the message
    // names countryCurrencyButton.
    missingId: {
      id = R.id.countryCurrencyButton;
      CountryCurrencyButton countryCurrencyButton = ViewBindings.findChildViewById(rootView, id);
      if (countryCurrencyButton == null) {
        break missingId;
      }

      id = R.id.et_trn;
      EditText etTrn = ViewBindings.findChildViewById(rootView, id);
      if (etTrn == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_signIn;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSignUpThreeBinding((RelativeLayout) rootView, countryCurrencyButton, etTrn,
          ivBack, tvGo, tvSignIn);
    }
    // e.g. com.dorlelio.finnzer:id/et_trn when et_trn is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
