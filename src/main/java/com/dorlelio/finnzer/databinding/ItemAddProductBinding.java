/*
 * Binds the item_add_product layout, which has a LinearLayout root, to typed fields for its text
 * and image children. inflate(inflater, parent, false) lets a container supply layout params
 * without adding the view, and the container can then add the view itself. bind validates every
 * required child before the private constructor runs, so an instance either has every field set or
 * is never created.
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

public final class ItemAddProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView. This field is public, while rootView is reachable
   * only through getRoot.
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
   * Private, so instances come only from bind after all lookups have succeeded.
   */
  private ItemAddProductBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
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
  public static ItemAddProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout attributes are not applied until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. Adding happens here only on request, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_add_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so breaking out carries the missing view's id. If item_add
    // is present but item_amount is not, id equals R.id.item_amount when the block is left, and
    // the error names item_amount.
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any view is checked. The root is cast because the child lookups
      // search only beneath it.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.item_add;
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

      return new ItemAddProductBinding((LinearLayout) rootView, item, itemAdd, itemAmount,
          itemCount, itemDelete, itemName, itemSubtract);
    }
    // The resource name, not the raw integer, goes into the message, so the missing view can be
    // found in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
