/*
 * Binds the report layout, exposing two image views and a relative layout under a LinearLayout
 * root. inflate loads the layout and calls bind. bind searches for iv_arrow, iv_collections and
 * rl_collections in that order. It returns a binding only when all three are found, and otherwise
 * throws with the resource name of the first one absent.
 */
package com.dorlelio.finnzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlelio.finnzer.R;

public final class FragmentReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCollections;

  @NonNull
  public final RelativeLayout rlCollections;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private FragmentReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivCollections, @NonNull RelativeLayout rlCollections) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivCollections = ivCollections;
    this.rlCollections = rlCollections;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root. When attaching is requested, it
    // happens by hand below.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      // A true flag with a null parent would fail here, so callers that attach must supply the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id first, so a break leaves id naming exactly the view that
    // was not found.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_collections;
      ImageView ivCollections = ViewBindings.findChildViewById(rootView, id);
      if (ivCollections == null) {
        break missingId;
      }

      id = R.id.rl_collections;
      // The generic lookup assigns into a RelativeLayout local. A view of another type with this
      // ID would throw ClassCastException here rather than return null.
      RelativeLayout rlCollections = ViewBindings.findChildViewById(rootView, id);
      if (rlCollections == null) {
        break missingId;
      }

      return new FragmentReportBinding((LinearLayout) rootView, ivArrow, ivCollections,
          rlCollections);
    }
    // For example, if only rl_collections is missing, both image lookups pass and the message
    // names rl_collections.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
