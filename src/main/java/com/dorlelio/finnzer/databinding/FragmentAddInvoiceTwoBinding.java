/*
 * Holds typed references to the second add-invoice layout: its root, a LinearLayout, a
 * RecyclerView, a SearchableSpinner from the app's util package, and four TextViews. inflate
 * creates the tree and always ends in bind. bind resolves the seven children by id in a fixed
 * order and builds the holder only once all of them are found.
 */
package com.dorlelio.finnzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlelio.finnzer.R;
import com.dorlelio.finnzer.util.SearchableSpinner;

public final class FragmentAddInvoiceTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final RecyclerView rvProducts;

  /**
   * Typed as the app's own SearchableSpinner; if the view with id spinner_store is of another
   * class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SearchableSpinner spinnerStore;

  @NonNull
  public final TextView tvAddItem;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvProceed;

  @NonNull
  public final TextView tvTotal;

  private FragmentAddInvoiceTwoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llStore, @NonNull RecyclerView rvProducts,
      @NonNull SearchableSpinner spinnerStore, @NonNull TextView tvAddItem,
      @NonNull TextView tvAmount, @NonNull TextView tvProceed, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.llStore = llStore;
    this.rvProducts = rvProducts;
    this.spinnerStore = spinnerStore;
    this.tvAddItem = tvAddItem;
    this.tvAmount = tvAmount;
    this.tvProceed = tvProceed;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddInvoiceTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddInvoiceTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return this layout's root; any attaching is done by hand
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_invoice_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddInvoiceTwoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out leaves it at the first absent child. For
    // example, with tv_addItem missing, the error names tv_addItem, and tv_amount onward are never
    // searched.
    missingId: {
      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.spinner_store;
      SearchableSpinner spinnerStore = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStore == null) {
        break missingId;
      }

      id = R.id.tv_addItem;
      TextView tvAddItem = ViewBindings.findChildViewById(rootView, id);
      if (tvAddItem == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_proceed;
      TextView tvProceed = ViewBindings.findChildViewById(rootView, id);
      if (tvProceed == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new FragmentAddInvoiceTwoBinding((LinearLayout) rootView, llStore, rvProducts,
          spinnerStore, tvAddItem, tvAmount, tvProceed, tvTotal);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
