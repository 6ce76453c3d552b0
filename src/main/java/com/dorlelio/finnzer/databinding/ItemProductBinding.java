/*
 * Binds the item_product layout, whose root is a RelativeLayout, to typed fields for a card and
 * three text views. Both inflate overloads end in bind. bind looks each child up by ID, stops at
 * the first one that is absent and throws with that view's resource name. When bind succeeds,
 * every field is non-null and stays fixed for the life of the binding. Callers reach the whole row
 * through getRoot and its parts through the public fields.
 */
package com.dorlelio.finnzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlelio.finnzer.R;

public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView design;

  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final TextView itemAmount;

  @NonNull
  public final TextView itemDescription;

  @NonNull
  public final TextView itemName;

  private ItemProductBinding(@NonNull RelativeLayout rootView, @NonNull CardView design,
      @NonNull RelativeLayout item, @NonNull TextView itemAmount,
      @NonNull TextView itemDescription, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.design = design;
    this.item = item;
    this.itemAmount = itemAmount;
    this.itemDescription = itemDescription;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the inflated root gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching here lets the inflater build layout params from it. The
    // add happens below, so bind always receives the inflated root rather than the parent. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.design;
      CardView design = ViewBindings.findChildViewById(rootView, id);
      if (design == null) {
        break missingId;
      }

      // No lookup is done here: the root itself serves as item, and the cast throws
      // ClassCastException if the root isn't a RelativeLayout.
      RelativeLayout item = (RelativeLayout) rootView;

      id = R.id.item_amount;
      TextView itemAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemAmount == null) {
        break missingId;
      }

      id = R.id.item_description;
      TextView itemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      return new ItemProductBinding((RelativeLayout) rootView, design, item, itemAmount,
          itemDescription, itemName);
    }
    // id still holds the ID of the lookup that failed, so the message names the first missing view
    // in lookup order. For example, if design is absent, design is reported even when later views
    // are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
