/*
 * Holds typed references to the first add-invoice layout: its root and a nested binding for an
 * included customers layout. bind finds the include's root view by id, then hands it to
 * IncCustomersBinding.bind so the nested holder is built from that sub-tree.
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

public final class FragmentAddInvoiceOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding object rather than a plain View.
   */
  @NonNull
  public final IncCustomersBinding incCustomers;

  private FragmentAddInvoiceOneBinding(@NonNull LinearLayout rootView,
      @NonNull IncCustomersBinding incCustomers) {
    this.rootView = rootView;
    this.incCustomers = incCustomers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddInvoiceOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddInvoiceOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root itself; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_add_invoice_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddInvoiceOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the include's own root is checked here; any checks on its inner views happen inside
      // IncCustomersBinding.bind.
      id = R.id.inc_customers;
      View incCustomers = ViewBindings.findChildViewById(rootView, id);
      if (incCustomers == null) {
        break missingId;
      }
      IncCustomersBinding binding_incCustomers = IncCustomersBinding.bind(incCustomers);

      return new FragmentAddInvoiceOneBinding((LinearLayout) rootView, binding_incCustomers);
    }
    // Only the inc_customers lookup can reach this path, so id always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
