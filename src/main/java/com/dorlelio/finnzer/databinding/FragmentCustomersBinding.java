/*
 * Wraps the fragment_customers layout, whose only bound child is an included section exposed as a
 * nested IncCustomersBinding. Inflating or binding finds inc_customers under the LinearLayout root
 * and binds it before constructing. Callers then reach the included views through incCustomers.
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

public final class FragmentCustomersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncCustomersBinding incCustomers;

  private FragmentCustomersBinding(@NonNull LinearLayout rootView,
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
  public static FragmentCustomersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_customers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If inc_customers is absent, the break leaves id set to it and the throw below names it;
      // there is no other ID that could be reported.
      id = R.id.inc_customers;
      View incCustomers = ViewBindings.findChildViewById(rootView, id);
      if (incCustomers == null) {
        break missingId;
      }
      IncCustomersBinding binding_incCustomers = IncCustomersBinding.bind(incCustomers);

      // The root must be a LinearLayout for this cast to succeed, or ClassCastException is thrown.
      return new FragmentCustomersBinding((LinearLayout) rootView, binding_incCustomers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
