/*
 * Holds typed references to a picker dialog layout: its root, an AppBarLayout, a Toolbar and three
 * LinearLayout sections. inflate builds the tree and always passes it to bind, which resolves the
 * five children by id in a fixed order. The holder is built only after every lookup succeeds, so
 * each public field is non-null.
 */
package com.dorlelio.finnzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlelio.finnzer.R;
import com.google.android.material.appbar.AppBarLayout;

public final class DialogPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout cameraLayout;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final LinearLayout shareLinearLayout;

  @NonNull
  public final Toolbar toolbar;

  private DialogPickerBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout cameraLayout, @NonNull LinearLayout imageLayout,
      @NonNull LinearLayout shareLinearLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cameraLayout = cameraLayout;
    this.imageLayout = imageLayout;
    this.shareLinearLayout = shareLinearLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_picker, parent, false);
    // attachToParent true requires a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickerBinding bind(@NonNull View rootView) {
    int id;
    // The order is appBar, camera_layout, image_layout, shareLinearLayout, toolbar; id is
    // reassigned before each lookup, so a break leaves it naming the first absent child. For
    // example, a missing image_layout is reported even if toolbar is missing too.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.camera_layout;
      LinearLayout cameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.image_layout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.shareLinearLayout;
      LinearLayout shareLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLinearLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is searched for from the root, not from appBar, so it is found wherever it
      // sits below the root.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new DialogPickerBinding((LinearLayout) rootView, appBar, cameraLayout, imageLayout,
          shareLinearLayout, toolbar);
    }
    // getResourceName turns the int id into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
