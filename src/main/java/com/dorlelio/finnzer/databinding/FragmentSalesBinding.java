/*
 * Binds the sales layout's six LinearLayout rows to final fields so a screen can attach handlers
 * without its own lookups. inflate loads the layout and hands its root to bind, which resolves
 * each row by ID in declaration order. The binding exists only if all six rows are found.
 * Otherwise bind throws, naming the first missing ID.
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

public final class FragmentSalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each row field is non-null for the life of the binding, because bind checks it before calling
   * the constructor.
   */
  @NonNull
  public final LinearLayout llCustomers;

  @NonNull
  public final LinearLayout llInvoice;

  @NonNull
  public final LinearLayout llPaymentRequest;

  @NonNull
  public final LinearLayout llProducts;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llSubscription;

  /**
   * Private, so every instance comes from bind with all rows resolved.
   */
  private FragmentSalesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCustomers,
      @NonNull LinearLayout llInvoice, @NonNull LinearLayout llPaymentRequest,
      @NonNull LinearLayout llProducts, @NonNull LinearLayout llReport,
      @NonNull LinearLayout llSubscription) {
    this.rootView = rootView;
    this.llCustomers = llCustomers;
    this.llInvoice = llInvoice;
    this.llPaymentRequest = llPaymentRequest;
    this.llProducts = llProducts;
    this.llReport = llReport;
    this.llSubscription = llSubscription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind needs. The
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSalesBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break out of this block leaves it on the ID that
    // failed.
    missingId: {
      id = R.id.ll_customers;
      LinearLayout llCustomers = ViewBindings.findChildViewById(rootView, id);
      if (llCustomers == null) {
        break missingId;
      }

      id = R.id.ll_invoice;
      LinearLayout llInvoice = ViewBindings.findChildViewById(rootView, id);
      if (llInvoice == null) {
        break missingId;
      }

      id = R.id.ll_paymentRequest;
      LinearLayout llPaymentRequest = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentRequest == null) {
        break missingId;
      }

      id = R.id.ll_products;
      LinearLayout llProducts = ViewBindings.findChildViewById(rootView, id);
      if (llProducts == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.ll_subscription;
      LinearLayout llSubscription = ViewBindings.findChildViewById(rootView, id);
      if (llSubscription == null) {
        break missingId;
      }

      // The cast needs a LinearLayout at the layout root.
      return new FragmentSalesBinding((LinearLayout) rootView, llCustomers, llInvoice,
          llPaymentRequest, llProducts, llReport, llSubscription);
    }
    // If ll_products were absent, the customers, invoice and payment request lookups pass, and the
    // message gives ll_products' resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
