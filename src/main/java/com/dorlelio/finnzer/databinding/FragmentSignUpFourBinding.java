/*
 * Binds the fourth sign-up screen's layout, fragment_sign_up_four, to five typed child views plus
 * its RelativeLayout root. Either inflate overload leads to bind, which looks the children up by
 * id one after another and constructs the binding only if none is missing; otherwise it throws a
 * NullPointerException carrying the absent view's resource name.
 */
package com.dorlelio.finnzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlelio.finnzer.R;

public final class FragmentSignUpFourBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSignUpContent;

  private FragmentSignUpFourBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivLogo, @NonNull TextView tvAppName, @NonNull TextView tvOk,
      @NonNull TextView tvSignUpContent) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.tvAppName = tvAppName;
    this.tvOk = tvOk;
    this.tvSignUpContent = tvSignUpContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither given parent layout parameters nor
   * attached anywhere.
   */
  @NonNull
  public static FragmentSignUpFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied by addView after inflation rather than by the inflater; calling with
   * true and a null parent fails at that addView.
   */
  @NonNull
  public static FragmentSignUpFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_up_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpFourBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // Lookups run ivBack, ivLogo, tvAppName, tvOk, tvSignUpContent; when several are absent the
    // exception names the earliest, e.g. iv_logo ahead of tv_ok.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_appName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_signUpContent;
      TextView tvSignUpContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpContent == null) {
        break missingId;
      }

      // All five were found; the cast needs the root to be a RelativeLayout, else it throws
      // ClassCastException.
      return new FragmentSignUpFourBinding((RelativeLayout) rootView, ivBack, ivLogo, tvAppName,
          tvOk, tvSignUpContent);
    }
    // e.g. com.dorlelio.finnzer:id/tv_ok when tv_ok is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
