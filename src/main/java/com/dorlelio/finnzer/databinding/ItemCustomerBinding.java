/*
 * Binds the item_customer layout, which has a RelativeLayout root, to typed fields for three text
 * views and an image. inflate inflates the layout and delegates to bind. bind checks each required
 * child in order, then builds the binding or throws with the resource name of the first missing
 * child. The root is exposed both through getRoot and as the public item field.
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

public final class ItemCustomerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemNameLetter;

  @NonNull
  public final TextView itemPhoneNumber;

  @NonNull
  public final ImageView ivSend;

  /**
   * Private, so bind's checks stand behind every instance.
   */
  private ItemCustomerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout item,
      @NonNull TextView itemName, @NonNull TextView itemNameLetter,
      @NonNull TextView itemPhoneNumber, @NonNull ImageView ivSend) {
    this.rootView = rootView;
    this.item = item;
    this.itemName = itemName;
    this.itemNameLetter = itemNameLetter;
    this.itemPhoneNumber = itemPhoneNumber;
    this.ivSend = ivSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. Attachment is explicit here, and it requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup because the child search skips the root's own id. A
      // wrong root type throws ClassCastException here.
      RelativeLayout item = (RelativeLayout) rootView;

      // id tracks the lookup in progress, so after a break it identifies the missing view. If
      // item_name is absent, no later view is checked.
      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_nameLetter;
      TextView itemNameLetter = ViewBindings.findChildViewById(rootView, id);
      if (itemNameLetter == null) {
        break missingId;
      }

      id = R.id.item_phoneNumber;
      TextView itemPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      return new ItemCustomerBinding((RelativeLayout) rootView, item, itemName, itemNameLetter,
          itemPhoneNumber, ivSend);
    }
    // Produces a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
