/*
 * Holds typed references to a loader dialog layout: its root, one image view, and the root again
 * as llLoader. bind checks only that iv_loader exists, and inflate builds the tree and always goes
 * through bind.
 */
package com.dorlelio.finnzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlelio.finnzer.R;

public final class DialogLoaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoader;

  /**
   * Same instance as rootView, exposed publicly while rootView stays private.
   */
  @NonNull
  public final LinearLayout llLoader;

  private DialogLoaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoader,
      @NonNull LinearLayout llLoader) {
    this.rootView = rootView;
    this.ivLoader = ivLoader;
    this.llLoader = llLoader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loader, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_loader;
      ImageView ivLoader = ViewBindings.findChildViewById(rootView, id);
      if (ivLoader == null) {
        break missingId;
      }

      // llLoader is not looked up: it is the root cast to LinearLayout, so llLoader and getRoot()
      // return the same object.
      LinearLayout llLoader = (LinearLayout) rootView;

      return new DialogLoaderBinding((LinearLayout) rootView, ivLoader, llLoader);
    }
    // Only the iv_loader lookup can lead here, so id always holds that value at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
