/*
 * Binds the inc_products layout to typed fields for its child views. The layout's root must be a
 * RelativeLayout. inflate builds the view tree and hands it to bind. bind can also be called on a
 * root that is already inflated. bind looks up each required child once and builds the binding
 * only when all of them are present, so callers read the public fields instead of searching the
 * tree again. getRoot returns the top view.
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

public final class IncProductsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivAddProduct;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final SwipeRefreshLayout sfr;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private, so bind is the only way to build an instance, and every field has passed its null
   * check before it is stored.
   */
  private IncProductsBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivAddProduct, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView rvProduct, @NonNull SwipeRefreshLayout sfr,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivAddProduct = ivAddProduct;
    this.rlSearch = rlSearch;
    this.rvProduct = rvProduct;
    this.sfr = sfr;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent. LayoutInflater then has no container to build the root's layout params
   * from, and the caller must attach getRoot itself.
   */
  @NonNull
  public static IncProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand, so the result is the
    // layout's own root and not the parent. When a parent is given it still supplies layout
    // params. If attachToParent is true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.inc_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncProductsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break carries out exactly the id that was not found. If
    // et_search and rv_product are both absent, only et_search is reported, because the checks run
    // in this order.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_addProduct;
      ImageView ivAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivAddProduct == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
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

      // The cast throws ClassCastException rather than the missing-view error when the layout's
      // top element is not a RelativeLayout.
      return new IncProductsBinding((RelativeLayout) rootView, etSearch, ivAddProduct, rlSearch,
          rvProduct, sfr, tvNoData);
    }
    // getResourceName turns the numeric id into its package-qualified name, ending in
    // id/rv_product for example, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
