/*
 * Holds typed references to the inventory screen's LinearLayout root and seven LinearLayout
 * children, so callers avoid id lookups. inflate loads the layout resource and delegates to bind.
 * bind looks up the seven ids in a fixed order and builds the holder only when every one is found;
 * otherwise it throws an error that names the first absent id. Every reference is final and is set
 * once in the private constructor.
 */
package com.dorlelio.finnzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlelio.finnzer.R;

public final class FragmentInventoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All seven public children share the LinearLayout type, so each lookup in bind also fails with
   * a ClassCastException if a view of another class carries the id.
   */
  @NonNull
  public final LinearLayout llItemAvailability;

  @NonNull
  public final LinearLayout llStockConsumption;

  @NonNull
  public final LinearLayout llStockIssue;

  @NonNull
  public final LinearLayout llStockReceipt;

  @NonNull
  public final LinearLayout llStockRequest;

  @NonNull
  public final LinearLayout llStockReturn;

  @NonNull
  public final LinearLayout llStockTransfer;

  private FragmentInventoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemAvailability, @NonNull LinearLayout llStockConsumption,
      @NonNull LinearLayout llStockIssue, @NonNull LinearLayout llStockReceipt,
      @NonNull LinearLayout llStockRequest, @NonNull LinearLayout llStockReturn,
      @NonNull LinearLayout llStockTransfer) {
    this.rootView = rootView;
    this.llItemAvailability = llItemAvailability;
    this.llStockConsumption = llStockConsumption;
    this.llStockIssue = llStockIssue;
    this.llStockReceipt = llStockReceipt;
    this.llStockRequest = llStockRequest;
    this.llStockReturn = llStockReturn;
    this.llStockTransfer = llStockTransfer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a container, so the returned root carries no layout parameters
   * from a parent.
   */
  @NonNull
  public static FragmentInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root itself; attaching
    // here would return parent and make bind inspect the wrong tree.
    View root = inflater.inflate(R.layout.fragment_inventory, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInventoryBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leads to the throw below; the final return is reached only after
    // all seven checks pass.
    missingId: {
      id = R.id.ll_itemAvailability;
      LinearLayout llItemAvailability = ViewBindings.findChildViewById(rootView, id);
      if (llItemAvailability == null) {
        break missingId;
      }

      id = R.id.ll_stockConsumption;
      LinearLayout llStockConsumption = ViewBindings.findChildViewById(rootView, id);
      if (llStockConsumption == null) {
        break missingId;
      }

      id = R.id.ll_stockIssue;
      LinearLayout llStockIssue = ViewBindings.findChildViewById(rootView, id);
      if (llStockIssue == null) {
        break missingId;
      }

      id = R.id.ll_stockReceipt;
      LinearLayout llStockReceipt = ViewBindings.findChildViewById(rootView, id);
      if (llStockReceipt == null) {
        break missingId;
      }

      id = R.id.ll_stockRequest;
      LinearLayout llStockRequest = ViewBindings.findChildViewById(rootView, id);
      if (llStockRequest == null) {
        break missingId;
      }

      // If ll_stockReturn is absent, bind stops here and never looks up ll_stockTransfer, so the
      // error reports only this id.
      id = R.id.ll_stockReturn;
      LinearLayout llStockReturn = ViewBindings.findChildViewById(rootView, id);
      if (llStockReturn == null) {
        break missingId;
      }

      id = R.id.ll_stockTransfer;
      LinearLayout llStockTransfer = ViewBindings.findChildViewById(rootView, id);
      if (llStockTransfer == null) {
        break missingId;
      }

      return new FragmentInventoryBinding((LinearLayout) rootView, llItemAvailability,
          llStockConsumption, llStockIssue, llStockReceipt, llStockRequest, llStockReturn,
          llStockTransfer);
    }
    // id still holds the value of the failed lookup, which getResourceName expands into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
