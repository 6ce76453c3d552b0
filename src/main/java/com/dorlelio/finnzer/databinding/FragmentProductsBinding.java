/*
 * Binds the products screen layout, whose only required child is an included sub-layout with its
 * own binding class. bind finds the included view by ID and passes it to IncProductsBinding.bind,
 * so the nested binding is built before this one is returned. Callers reach the sub-layout's views
 * through incProducts.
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

public final class FragmentProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncProductsBinding incProducts;

  private FragmentProductsBinding(@NonNull LinearLayout rootView,
      @NonNull IncProductsBinding incProducts) {
    this.rootView = rootView;
    this.incProducts = incProducts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inc_products;
      // Looked up as a plain View. Its own children are resolved by IncProductsBinding.bind, not
      // here.
      View incProducts = ViewBindings.findChildViewById(rootView, id);
      if (incProducts == null) {
        break missingId;
      }
      // Called only after the include was found. The nested binding is stored instead of the raw
      // view.
      IncProductsBinding binding_incProducts = IncProductsBinding.bind(incProducts);

      return new FragmentProductsBinding((LinearLayout) rootView, binding_incProducts);
    }
    // Reached only if inc_products is absent. The resource name identifies the missing include in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
