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

/**
 * Views of R.layout.fragment_suppliers: the search-and-list block included as rl_suppliers,
 * exposed as a nested IncCustomersBinding.
 */
public final class FragmentSuppliersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncCustomersBinding rlSuppliers;

  private FragmentSuppliersBinding(@NonNull LinearLayout rootView,
      @NonNull IncCustomersBinding rlSuppliers) {
    this.rootView = rootView;
    this.rlSuppliers = rlSuppliers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuppliersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuppliersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind gets the layout's root; a true flag needs a parent.
    View root = inflater.inflate(R.layout.fragment_suppliers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuppliersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rl_suppliers;
      View rlSuppliers = ViewBindings.findChildViewById(rootView, id);
      if (rlSuppliers == null) {
        break missingId;
      }
      IncCustomersBinding binding_rlSuppliers = IncCustomersBinding.bind(rlSuppliers);

      return new FragmentSuppliersBinding((LinearLayout) rootView, binding_rlSuppliers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
