/*
 * Binds the inventory list screen, whose root is a RelativeLayout, to typed fields for a search
 * box, its container, a RecyclerView, a SwipeRefreshLayout and two TextViews. Both inflate forms
 * lead into bind. bind resolves the six ids in order and either returns a fully populated holder
 * or throws an error that names the first id it could not find.
 */
package com.dorlelio.finnzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlelio.finnzer.R;

public final class FragmentInventoryListBinding implements ViewBinding {
  /**
   * Unlike the home and inventory bindings, this root is a RelativeLayout, so the cast in bind
   * requires the layout's top element to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvItems;

  /**
   * Holds the SwipeRefreshLayout; the field name matches the resource id R.id.sfr that bind uses.
   */
  @NonNull
  public final SwipeRefreshLayout sfr;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvNoData;

  private FragmentInventoryListBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearch, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView rvItems, @NonNull SwipeRefreshLayout sfr, @NonNull TextView tvAdd,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rlSearch = rlSearch;
    this.rvItems = rvItems;
    this.sfr = sfr;
    this.tvAdd = tvAdd;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInventoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than parent, while a non-null parent still
    // provides layout parameters for it.
    View root = inflater.inflate(R.layout.fragment_inventory_list, parent, false);
    // A null parent with attachToParent set would be dereferenced here, so the two must be
    // supplied together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInventoryListBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the code after this block; only when all six views are found does
    // the return build the holder.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.sfr;
      SwipeRefreshLayout sfr = ViewBindings.findChildViewById(rootView, id);
      if (sfr == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_noData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens after every child is found, so a tree with a different
      // root type passes all the lookups and then fails here with a ClassCastException.
      return new FragmentInventoryListBinding((RelativeLayout) rootView, etSearch, rlSearch,
          rvItems, sfr, tvAdd, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
