/*
 * Binds the QR screen layout, which holds an included loader sub-layout, an image view and an
 * amount text. bind looks them up in that order and builds the loader's DialogLoaderBinding as
 * soon as its view is found. It returns only once all three are present. The first missing ID
 * stops the sequence and is reported in a NullPointerException.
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

public final class FragmentQrBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts it to RelativeLayout, so the layout root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included loader, giving typed access to its views.
   */
  @NonNull
  public final DialogLoaderBinding incLoader;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView tvAmount;

  private FragmentQrBinding(@NonNull RelativeLayout rootView, @NonNull DialogLoaderBinding incLoader,
      @NonNull ImageView ivQr, @NonNull TextView tvAmount) {
    this.rootView = rootView;
    this.incLoader = incLoader;
    this.ivQr = ivQr;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the returned view is the root itself. The parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inc_loader;
      View incLoader = ViewBindings.findChildViewById(rootView, id);
      if (incLoader == null) {
        break missingId;
      }
      // Built before the remaining lookups. If iv_qr or tv_amount is absent, the nested binding
      // has already been made and is dropped when the method throws.
      DialogLoaderBinding binding_incLoader = DialogLoaderBinding.bind(incLoader);

      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout at the root.
      return new FragmentQrBinding((RelativeLayout) rootView, binding_incLoader, ivQr, tvAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
