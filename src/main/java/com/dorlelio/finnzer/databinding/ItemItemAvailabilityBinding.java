/*
 * Holds final references to an availability row: its LinearLayout root, exposed again as item, and
 * TextViews for name, quantity and store. inflate builds the row detached and hands it to bind.
 * bind casts the root, finds item_name, item_quantity and item_store beneath it in that order, and
 * either returns an instance with all fields set or throws naming the first one missing.
 */
package com.dorlelio.finnzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlelio.finnzer.R;

/**
 * Views of R.layout.item_item_availability; item is the root itself.
 */
public final class ItemItemAvailabilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView and as the value getRoot returns.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemQuantity;

  @NonNull
  public final TextView itemStore;

  /**
   * The three TextView parameters share one type, so swapped arguments compile but tie quantity
   * and store to the wrong fields.
   */
  private ItemItemAvailabilityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
      @NonNull TextView itemName, @NonNull TextView itemQuantity, @NonNull TextView itemStore) {
    this.rootView = rootView;
    this.item = item;
    this.itemName = itemName;
    this.itemQuantity = itemQuantity;
    this.itemStore = itemStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemItemAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItemAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind gets the layout's root; a true flag needs a parent.
    View root = inflater.inflate(R.layout.item_item_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItemAvailabilityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If the root is not a LinearLayout, the cast throws ClassCastException before any lookup.
    missingId: {
      // The root is not searched by findChildViewById, so item is the root itself.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_quantity;
      TextView itemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (itemQuantity == null) {
        break missingId;
      }

      id = R.id.item_store;
      TextView itemStore = ViewBindings.findChildViewById(rootView, id);
      if (itemStore == null) {
        break missingId;
      }

      return new ItemItemAvailabilityBinding((LinearLayout) rootView, item, itemName, itemQuantity,
          itemStore);
    }
    // Gives the name in package:type/entry form, for example com.dorlelio.finnzer:id/item_store,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
