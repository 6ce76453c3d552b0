/*
 * Holds one inflated payment-history row with its amount, date, name and status text views.
 * inflate inflates item_payment_history without the inflater attaching it, adds it to the parent
 * when the flag is set, and hands the root to bind. bind can also wrap a view inflated elsewhere.
 * It checks the four ids in a fixed order and returns a holder only if all exist; otherwise the
 * exception names the first id not found.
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
 * Views of R.layout.item_payment_history: one row of a subscription's payment history.
 */
public final class ItemPaymentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAmount;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemStatus;

  /**
   * Reached only from bind, once all four lookups succeeded, so none of the public fields is ever
   * null.
   */
  private ItemPaymentHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView itemAmount,
      @NonNull TextView itemDate, @NonNull TextView itemName, @NonNull TextView itemStatus) {
    this.rootView = rootView;
    this.itemAmount = itemAmount;
    this.itemDate = itemDate;
    this.itemName = itemName;
    this.itemStatus = itemStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind gets the layout's root; a true flag needs a parent.
    View root = inflater.inflate(R.layout.item_payment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_amount;
      // Lookups run in the order amount, date, name, status. If date and status are both absent,
      // id still holds item_date when the block is left, so only that id is reported.
      TextView itemAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemAmount == null) {
        break missingId;
      }

      id = R.id.item_date;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_status;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException when the layout's root is some
      // other view type.
      return new ItemPaymentHistoryBinding((LinearLayout) rootView, itemAmount, itemDate, itemName,
          itemStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
