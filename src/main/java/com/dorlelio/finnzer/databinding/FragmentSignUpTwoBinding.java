/*
 * Binds the second sign-up screen, layout fragment_sign_up_two, to two ImageViews and two
 * TextViews under a RelativeLayout root. Inflation leads to bind, which looks up the four children
 * by id in order and builds the binding only when all are found; otherwise it throws a
 * NullPointerException naming the first missing one.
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

public final class FragmentSignUpTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSetUpLogo;

  private FragmentSignUpTwoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivLogo, @NonNull TextView tvNext, @NonNull TextView tvSetUpLogo) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.tvNext = tvNext;
    this.tvSetUpLogo = tvSetUpLogo;
  }

  /**
   * Returns the same RelativeLayout on each call, since the final field is never replaced after
   * construction.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached inflation with a null parent and false, so the caller must place
   * getRoot() in a hierarchy itself.
   */
  @NonNull
  public static FragmentSignUpTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_up_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpTwoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // Order is iv_back, iv_logo, tv_next, tv_setUpLogo; e.g. with iv_logo and tv_next both absent,
    // id stops at iv_logo and tv_next is never searched.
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

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_setUpLogo;
      TextView tvSetUpLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvSetUpLogo == null) {
        break missingId;
      }

      // Needs the root to be a RelativeLayout; otherwise the cast throws ClassCastException.
      return new FragmentSignUpTwoBinding((RelativeLayout) rootView, ivBack, ivLogo, tvNext,
          tvSetUpLogo);
    }
    // e.g. com.dorlelio.finnzer:id/tv_setUpLogo when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
