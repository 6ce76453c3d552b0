/*
 * Holds final references to the root RelativeLayout and five child views of inc_customers, built
 * in one of two ways: inflate creates the view tree and passes its root to bind, while bind alone
 * wraps a tree that already exists, such as the included block FragmentSuppliersBinding hands
 * over. bind looks up each id beneath the root in a fixed order and either returns an instance
 * with every child field set or throws naming the first id it could not find.
 */
package com.dorlelio.finnzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlelio.finnzer.R;

/**
 * Views of R.layout.inc_customers, the search field, add button and refreshable list that
 * fragment_add_invoice_one, fragment_customers and fragment_suppliers include.
 */
public final class IncCustomersBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind was given, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivAddCustomer;

  @NonNull
  public final RecyclerView rvCustomer;

  @NonNull
  public final SwipeRefreshLayout sfr;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private IncCustomersBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivAddCustomer, @NonNull RecyclerView rvCustomer,
      @NonNull SwipeRefreshLayout sfr, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivAddCustomer = ivAddCustomer;
    this.rvCustomer = rvCustomer;
    this.sfr = sfr;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncCustomersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncCustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind gets the layout's root; a true flag needs a parent.
    View root = inflater.inflate(R.layout.inc_customers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncCustomersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run et_search, iv_addCustomer, rv_customer, sfr, tv_noData, so if both sfr and
    // tv_noData are absent the exception names sfr.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_addCustomer;
      ImageView ivAddCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCustomer == null) {
        break missingId;
      }

      id = R.id.rv_customer;
      RecyclerView rvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomer == null) {
        break missingId;
      }

      id = R.id.sfr;
      SwipeRefreshLayout sfr = ViewBindings.findChildViewById(rootView, id);
      if (sfr == null) {
        break missingId;
      }

      id = R.id.tv_noData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed; a root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new IncCustomersBinding((RelativeLayout) rootView, etSearch, ivAddCustomer, rvCustomer,
          sfr, tvNoData);
    }
    // getResourceName returns the package:type/entry form, for example
    // com.dorlelio.finnzer:id/et_search, which becomes the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
