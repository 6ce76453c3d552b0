/*
 * Binds the inc_topbar layout to typed fields for its child views. The layout's RelativeLayout
 * root is exposed twice, as getRoot and as rlTopBar. inflate inflates the layout and passes the
 * result to bind. bind checks each required child in a fixed order, then either builds the binding
 * or throws an exception naming the first child that is missing.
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

public final class IncTopbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNotifications;

  /**
   * Kept as a plain View, so code that needs a more specific widget type must cast it.
   */
  @NonNull
  public final View notificationIndicator;

  @NonNull
  public final RelativeLayout rlActions;

  /**
   * The same object as rootView. bind takes it by casting the root, not by a lookup.
   */
  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller, and every field arrives non-null.
   */
  private IncTopbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivNotifications, @NonNull View notificationIndicator,
      @NonNull RelativeLayout rlActions, @NonNull RelativeLayout rlTopBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivNotifications = ivNotifications;
    this.notificationIndicator = notificationIndicator;
    this.rlActions = rlActions;
    this.rlTopBar = rlTopBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the view manually, so bind always receives the layout
    // root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.inc_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncTopbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a failed check leaves id naming that view. For
      // example, if iv_back exists but iv_notifications does not, the error names
      // iv_notifications.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_notifications;
      ImageView ivNotifications = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifications == null) {
        break missingId;
      }

      id = R.id.notification_indicator;
      View notificationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (notificationIndicator == null) {
        break missingId;
      }

      id = R.id.rl_actions;
      RelativeLayout rlActions = ViewBindings.findChildViewById(rootView, id);
      if (rlActions == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches below the root
      // and would not match the root's own id. This cast runs only after the first four lookups
      // succeed. A root of the wrong type therefore raises ClassCastException only at that point.
      RelativeLayout rlTopBar = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IncTopbarBinding((RelativeLayout) rootView, ivBack, ivNotifications,
          notificationIndicator, rlActions, rlTopBar, tvTitle);
    }
    // Converts the failing id to its resource name, so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
