/*
 * Binds the stock consumption transfer list layout to six typed child views, including the
 * RecyclerView rvItems and the EditText etRemarks, under a LinearLayout root. Both inflate
 * overloads inflate fragment_stock_consumption_transfer_list and pass the root to bind, which
 * looks each child up by id in a fixed order. It constructs the binding only when all six are
 * found; the first missing one ends bind with a NullPointerException that carries that view's
 * resource name.
 */
package com.dorlelio.finnzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlelio.finnzer.R;

public final class FragmentStockConsumptionTransferListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final LinearLayout llRemarks;

  /**
   * Exposed as a bare RecyclerView reference; this binding sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvBatchNumber;

  @NonNull
  public final TextView tvProceed;

  @NonNull
  public final TextView tvSerialNumber;

  private FragmentStockConsumptionTransferListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etRemarks, @NonNull LinearLayout llRemarks, @NonNull RecyclerView rvItems,
      @NonNull TextView tvBatchNumber, @NonNull TextView tvProceed,
      @NonNull TextView tvSerialNumber) {
    this.rootView = rootView;
    this.etRemarks = etRemarks;
    this.llRemarks = llRemarks;
    this.rvItems = rvItems;
    this.tvBatchNumber = tvBatchNumber;
    this.tvProceed = tvProceed;
    this.tvSerialNumber = tvSerialNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockConsumptionTransferListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, if given, shapes the root's layout parameters; attachment happens through addView only
   * when attachToParent is true, which needs parent to be non-null.
   */
  @NonNull
  public static FragmentStockConsumptionTransferListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stock_consumption_transfer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockConsumptionTransferListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // Lookups follow et_remarks, ll_remarks, rv_items, tv_batchNumber, tv_proceed,
    // tv_serialNumber; e.g. with ll_remarks and tv_proceed both absent, the message names
    // ll_remarks.
    missingId: {
      id = R.id.et_remarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.ll_remarks;
      LinearLayout llRemarks = ViewBindings.findChildViewById(rootView, id);
      if (llRemarks == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tv_batchNumber;
      TextView tvBatchNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchNumber == null) {
        break missingId;
      }

      id = R.id.tv_proceed;
      TextView tvProceed = ViewBindings.findChildViewById(rootView, id);
      if (tvProceed == null) {
        break missingId;
      }

      id = R.id.tv_serialNumber;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast needs the root itself to be a
      // LinearLayout, else it throws ClassCastException.
      return new FragmentStockConsumptionTransferListBinding((LinearLayout) rootView, etRemarks,
          llRemarks, rvItems, tvBatchNumber, tvProceed, tvSerialNumber);
    }
    // e.g. com.dorlelio.finnzer:id/rv_items when rv_items is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
