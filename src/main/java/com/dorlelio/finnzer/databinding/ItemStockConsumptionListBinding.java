/*
 * Binds the item_stock_consumption_list layout, a LinearLayout row with one ImageView child and
 * one TextView child. The root doubles as the item field. bind looks up the two children by ID and
 * throws with the resource name of the first one missing. The inflate overloads attach the row to
 * the parent only on request and then call bind.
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

public final class ItemStockConsumptionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, taken by a cast rather than a lookup.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final TextView itemName;

  private ItemStockConsumptionListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout item, @NonNull ImageView itemDelete, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.item = item;
    this.itemDelete = itemDelete;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockConsumptionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does no attachment, so the row carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockConsumptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the row root reaches bind rather than parent. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_stock_consumption_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockConsumptionListBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException even
      // when both children exist.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.item_delete;
      ImageView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      return new ItemStockConsumptionListBinding((LinearLayout) rootView, item, itemDelete, itemName);
    }
    // id names the failing lookup. For example, item_name is reported when item_delete was found
    // but item_name was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
