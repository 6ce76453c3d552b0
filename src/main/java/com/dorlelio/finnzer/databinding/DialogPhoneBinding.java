/*
 * Holds typed references to a phone dialog layout's root and its single RecyclerView. inflate
 * builds the tree and passes it to bind, which fails with the resource name of phonelisting if
 * that child is absent.
 */
package com.dorlelio.finnzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlelio.finnzer.R;

public final class DialogPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView phonelisting;

  private DialogPhoneBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView phonelisting) {
    this.rootView = rootView;
    this.phonelisting = phonelisting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root, not the parent; the parent only
    // supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.dialog_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one required child, a failed lookup always reports phonelisting.
      id = R.id.phonelisting;
      RecyclerView phonelisting = ViewBindings.findChildViewById(rootView, id);
      if (phonelisting == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogPhoneBinding((LinearLayout) rootView, phonelisting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
