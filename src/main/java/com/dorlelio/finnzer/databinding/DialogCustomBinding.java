/*
 * Holds typed references to a dialog layout's root, one image view and four text views. Either
 * inflate overload builds the tree and passes it to bind, which looks up all five children by id
 * in a fixed order. The holder is constructed only once every lookup has returned non-null.
 */
package com.dorlelio.finnzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlelio.finnzer.R;

public final class DialogCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView notv;

  @NonNull
  public final TextView tvbody;

  @NonNull
  public final TextView tvtitle;

  @NonNull
  public final TextView yestv;

  private DialogCustomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView notv, @NonNull TextView tvbody, @NonNull TextView tvtitle,
      @NonNull TextView yestv) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.notv = notv;
    this.tvbody = tvbody;
    this.tvtitle = tvtitle;
    this.yestv = yestv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_custom, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivImg, notv, tvbody, tvtitle, yestv; the first null breaks out with
    // id still holding that view's id, so only that one is reported.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.notv;
      TextView notv = ViewBindings.findChildViewById(rootView, id);
      if (notv == null) {
        break missingId;
      }

      id = R.id.tvbody;
      TextView tvbody = ViewBindings.findChildViewById(rootView, id);
      if (tvbody == null) {
        break missingId;
      }

      id = R.id.tvtitle;
      TextView tvtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvtitle == null) {
        break missingId;
      }

      id = R.id.yestv;
      TextView yestv = ViewBindings.findChildViewById(rootView, id);
      if (yestv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a LinearLayout.
      return new DialogCustomBinding((LinearLayout) rootView, ivImg, notv, tvbody, tvtitle, yestv);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
