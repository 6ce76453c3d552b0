/*
 * Binds the procurement layout's five LinearLayout rows to final fields so a screen can reach them
 * without its own lookups. inflate loads the layout and passes its root to bind. bind finds each
 * row by ID in declaration order. It returns a binding holding all five rows, or throws naming the
 * first ID it could not find.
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

public final class FragmentProcurementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGoodsReceiptNote;

  @NonNull
  public final LinearLayout llPurchaseOrder;

  @NonNull
  public final LinearLayout llPurchaseRequest;

  @NonNull
  public final LinearLayout llPurchaseReturn;

  @NonNull
  public final LinearLayout llSuppliers;

  /**
   * Private, so instances come only from bind, after every row has been found.
   */
  private FragmentProcurementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGoodsReceiptNote, @NonNull LinearLayout llPurchaseOrder,
      @NonNull LinearLayout llPurchaseRequest, @NonNull LinearLayout llPurchaseReturn,
      @NonNull LinearLayout llSuppliers) {
    this.rootView = rootView;
    this.llGoodsReceiptNote = llGoodsReceiptNote;
    this.llPurchaseOrder = llPurchaseOrder;
    this.llPurchaseRequest = llPurchaseRequest;
    this.llPurchaseReturn = llPurchaseReturn;
    this.llSuppliers = llSuppliers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProcurementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so there are no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProcurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root itself. The parent, if given, only
    // supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.fragment_procurement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProcurementBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being tried, so breaking out of this block carries that ID to the
    // error message below.
    missingId: {
      id = R.id.ll_goodsReceiptNote;
      LinearLayout llGoodsReceiptNote = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsReceiptNote == null) {
        break missingId;
      }

      id = R.id.ll_purchaseOrder;
      LinearLayout llPurchaseOrder = ViewBindings.findChildViewById(rootView, id);
      if (llPurchaseOrder == null) {
        break missingId;
      }

      id = R.id.ll_purchaseRequest;
      LinearLayout llPurchaseRequest = ViewBindings.findChildViewById(rootView, id);
      if (llPurchaseRequest == null) {
        break missingId;
      }

      id = R.id.ll_purchaseReturn;
      LinearLayout llPurchaseReturn = ViewBindings.findChildViewById(rootView, id);
      if (llPurchaseReturn == null) {
        break missingId;
      }

      id = R.id.ll_suppliers;
      LinearLayout llSuppliers = ViewBindings.findChildViewById(rootView, id);
      if (llSuppliers == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null. The cast needs a LinearLayout at
      // the layout root.
      return new FragmentProcurementBinding((LinearLayout) rootView, llGoodsReceiptNote,
          llPurchaseOrder, llPurchaseRequest, llPurchaseReturn, llSuppliers);
    }
    // If ll_purchaseRequest were missing, the two earlier lookups pass, id keeps its value, and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
