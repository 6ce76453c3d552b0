/*
 * Holds final references to an inventory list row: its LinearLayout root, exposed again as item,
 * and five TextViews for date, source store, number, status and destination store. inflate creates
 * the row detached and passes it to bind. bind casts the root, finds each id beneath it, and
 * either returns an instance with all fields set or throws naming the first id not found.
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
 * Views of R.layout.item_inventory_list; item is the root itself.
 */
public final class ItemInventoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFromStore;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvToStore;

  /**
   * All five TextView parameters share one type, so swapped arguments, such as tvFromStore and
   * tvToStore, would compile and bind each field to the other's view.
   */
  private ItemInventoryListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
      @NonNull TextView tvDate, @NonNull TextView tvFromStore, @NonNull TextView tvNumber,
      @NonNull TextView tvStatus, @NonNull TextView tvToStore) {
    this.rootView = rootView;
    this.item = item;
    this.tvDate = tvDate;
    this.tvFromStore = tvFromStore;
    this.tvNumber = tvNumber;
    this.tvStatus = tvStatus;
    this.tvToStore = tvToStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInventoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind gets the layout's root; a true flag needs a parent.
    View root = inflater.inflate(R.layout.item_inventory_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventoryListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The cast before the lookups makes a non-LinearLayout root fail with ClassCastException
    // first; the ids are then checked as tv_date, tv_fromStore, tv_number, tv_status, tv_toStore.
    missingId: {
      // The root is not searched by findChildViewById, so item is the root itself.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_fromStore;
      TextView tvFromStore = ViewBindings.findChildViewById(rootView, id);
      if (tvFromStore == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_toStore;
      TextView tvToStore = ViewBindings.findChildViewById(rootView, id);
      if (tvToStore == null) {
        break missingId;
      }

      return new ItemInventoryListBinding((LinearLayout) rootView, item, tvDate, tvFromStore,
          tvNumber, tvStatus, tvToStore);
    }
    // Turns the id into its package:type/entry name, for example
    // com.dorlelio.finnzer:id/tv_toStore, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
