/*
 * Binds the item_stock_transfer row layout, a LinearLayout root with eight child views: three
 * ImageViews and five TextViews. inflate inflates the layout, attaches it to the parent only on
 * request, and hands it to bind. bind first takes the root as item, then looks up the eight
 * children by ID in a fixed order. The first lookup that returns null stops the search, and the
 * method throws a NullPointerException carrying that ID's resource name. A returned binding holds
 * all nine views, none of them null.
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

public final class ItemStockTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, taken by a cast rather than a lookup.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView itemAdd;

  @NonNull
  public final TextView itemBatchSerialNo;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemQuantity;

  @NonNull
  public final ImageView itemSubtract;

  @NonNull
  public final TextView itemUom;

  @NonNull
  public final ImageView ivItemDelete;

  private ItemStockTransferBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
      @NonNull ImageView itemAdd, @NonNull TextView itemBatchSerialNo,
      @NonNull TextView itemCount, @NonNull TextView itemName, @NonNull TextView itemQuantity,
      @NonNull ImageView itemSubtract, @NonNull TextView itemUom,
      @NonNull ImageView ivItemDelete) {
    this.rootView = rootView;
    this.item = item;
    this.itemAdd = itemAdd;
    this.itemBatchSerialNo = itemBatchSerialNo;
    this.itemCount = itemCount;
    this.itemName = itemName;
    this.itemQuantity = itemQuantity;
    this.itemSubtract = itemSubtract;
    this.itemUom = itemUom;
    this.ivItemDelete = ivItemDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the row gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the row root rather than parent. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_stock_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockTransferBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The cast comes first, so a root that isn't a LinearLayout throws ClassCastException before
      // any child is searched.
      LinearLayout item = (LinearLayout) rootView;

      // The order of the lookups below decides which ID is reported when several views are absent.
      id = R.id.item_add;
      ImageView itemAdd = ViewBindings.findChildViewById(rootView, id);
      if (itemAdd == null) {
        break missingId;
      }

      id = R.id.item_batchSerialNo;
      TextView itemBatchSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (itemBatchSerialNo == null) {
        break missingId;
      }

      id = R.id.item_count;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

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

      id = R.id.item_subtract;
      ImageView itemSubtract = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtract == null) {
        break missingId;
      }

      id = R.id.item_uom;
      TextView itemUom = ViewBindings.findChildViewById(rootView, id);
      if (itemUom == null) {
        break missingId;
      }

      id = R.id.iv_itemDelete;
      ImageView ivItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDelete == null) {
        break missingId;
      }

      // The arguments are positional and several share a type. Swapping two TextViews such as
      // itemCount and itemQuantity would still compile but would bind the wrong views, so the
      // order must match the private constructor.
      return new ItemStockTransferBinding((LinearLayout) rootView, item, itemAdd, itemBatchSerialNo,
          itemCount, itemName, itemQuantity, itemSubtract, itemUom, ivItemDelete);
    }
    // id holds the failing ID. For example, if item_quantity and item_uom are both absent, only
    // item_quantity is reported, because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
