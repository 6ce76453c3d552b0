/*
 * Binds the item_add_stock layout, which has a LinearLayout root, to typed fields for its child
 * views. It uses the same field set and check order as ItemAddProductBinding but inflates its own
 * layout resource. bind confirms each required child exists before building the binding. On any
 * absence it throws with that child's resource name, so a layout edit that drops or renames a view
 * fails at bind time rather than later.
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

public final class ItemAddStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, taken by cast because the child lookups never match the
   * root.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView itemAdd;

  @NonNull
  public final TextView itemAmount;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView itemSubtract;

  /**
   * Private, reached only from bind once every child has been found.
   */
  private ItemAddStockBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
      @NonNull ImageView itemAdd, @NonNull TextView itemAmount, @NonNull TextView itemCount,
      @NonNull ImageView itemDelete, @NonNull TextView itemName,
      @NonNull ImageView itemSubtract) {
    this.rootView = rootView;
    this.item = item;
    this.itemAdd = itemAdd;
    this.itemAmount = itemAmount;
    this.itemCount = itemCount;
    this.itemDelete = itemDelete;
    this.itemName = itemName;
    this.itemSubtract = itemSubtract;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddStockBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attachment is done separately. Passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_add_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddStockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block acts as an early exit. id always holds the most recent id tried, so after
    // a break it names the first missing view in lookup order.
    missingId: {
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.item_add;
      // The result is cast to ImageView at the assignment. A view with this id of another type
      // raises ClassCastException instead of the missing-view error.
      ImageView itemAdd = ViewBindings.findChildViewById(rootView, id);
      if (itemAdd == null) {
        break missingId;
      }

      id = R.id.item_amount;
      TextView itemAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemAmount == null) {
        break missingId;
      }

      id = R.id.item_count;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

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

      id = R.id.item_subtract;
      ImageView itemSubtract = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtract == null) {
        break missingId;
      }

      return new ItemAddStockBinding((LinearLayout) rootView, item, itemAdd, itemAmount, itemCount,
          itemDelete, itemName, itemSubtract);
    }
    // getResourceName gives a readable package-qualified id name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
