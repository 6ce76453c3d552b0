/*
 * Holds typed references to the third add-invoice layout: its root, a RecyclerView and nine
 * TextViews. inflate builds the tree and always passes it to bind, which resolves the ten children
 * one by one and constructs the holder only when all are present. A missing child stops the
 * lookups at once and raises a NullPointerException naming it.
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

public final class FragmentAddInvoiceThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares the id name rv_products with FragmentAddInvoiceTwoBinding, but each binding looks it up
   * within its own root.
   */
  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final TextView tvAddCharges;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerPhone;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGenerateInvoice;

  @NonNull
  public final TextView tvSubTotal;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private FragmentAddInvoiceThreeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvProducts, @NonNull TextView tvAddCharges,
      @NonNull TextView tvCustomerName, @NonNull TextView tvCustomerPhone, @NonNull TextView tvDate,
      @NonNull TextView tvDiscount, @NonNull TextView tvGenerateInvoice,
      @NonNull TextView tvSubTotal, @NonNull TextView tvTax, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.rvProducts = rvProducts;
    this.tvAddCharges = tvAddCharges;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvDate = tvDate;
    this.tvDiscount = tvDiscount;
    this.tvGenerateInvoice = tvGenerateInvoice;
    this.tvSubTotal = tvSubTotal;
    this.tvTax = tvTax;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddInvoiceThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddInvoiceThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as this layout's root; attaching, if asked for, is
    // done next and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_add_invoice_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddInvoiceThreeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow a fixed order from rv_products to tv_total, and id is written just before
    // each lookup, so a break carries the id of the first absent view. For example, if tv_date and
    // tv_tax are both missing, the error names tv_date, since tv_tax is never reached.
    missingId: {
      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tv_addCharges;
      TextView tvAddCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCharges == null) {
        break missingId;
      }

      id = R.id.tv_customerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customerPhone;
      TextView tvCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerPhone == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_generateInvoice;
      TextView tvGenerateInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerateInvoice == null) {
        break missingId;
      }

      id = R.id.tv_subTotal;
      TextView tvSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotal == null) {
        break missingId;
      }

      id = R.id.tv_tax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout, even
      // when every child was found.
      return new FragmentAddInvoiceThreeBinding((LinearLayout) rootView, rvProducts, tvAddCharges,
          tvCustomerName, tvCustomerPhone, tvDate, tvDiscount, tvGenerateInvoice, tvSubTotal, tvTax,
          tvTotal);
    }
    // getResourceName maps the int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
