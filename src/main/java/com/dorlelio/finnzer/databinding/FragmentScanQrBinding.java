/*
 * Binds the scan-QR layout, exposing an image view and a text view under a RelativeLayout root.
 * inflate loads the layout and calls bind, which finds iv_qrCode and then tv_orgName. It builds
 * the binding only if both exist, and otherwise throws with the first missing ID's resource name.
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

public final class FragmentScanQrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvOrgName;

  /**
   * Private, so only bind creates it, after both lookups succeed.
   */
  private FragmentScanQrBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivQrCode,
      @NonNull TextView tvOrgName) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.tvOrgName = tvOrgName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result as the layout root rather than the parent. The parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_scan_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanQrBinding bind(@NonNull View rootView) {
    int id;
    // Holding the current ID in id lets a break carry it to the error below.
    missingId: {
      id = R.id.iv_qrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_orgName;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout at the root.
      return new FragmentScanQrBinding((RelativeLayout) rootView, ivQrCode, tvOrgName);
    }
    // For example, with iv_qrCode present but tv_orgName absent, id still holds tv_orgName's ID
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
