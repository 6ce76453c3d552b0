/*
 * Exposes the search EditText, its RelativeLayout, a RecyclerView, a SwipeRefreshLayout and a
 * no-data TextView of the fragment_item_availability_list layout as final fields. Both inflate
 * overloads funnel into bind, which resolves each id in a fixed order. bind either returns a
 * complete instance or throws naming the first missing id, and casts the root to LinearLayout only
 * on success.
 */
package com.dorlelio.finnzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlelio.finnzer.R;

public final class FragmentItemAvailabilityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final SwipeRefreshLayout sfr;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private: instances come only from bind, after all five lookups have succeeded.
   */
  private FragmentItemAvailabilityListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull RelativeLayout rlSearch, @NonNull RecyclerView rvItems,
      @NonNull SwipeRefreshLayout sfr, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rlSearch = rlSearch;
    this.rvItems = rvItems;
    this.sfr = sfr;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemAvailabilityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false, then adds the root to parent itself when asked; parent must
   * be non-null in that case.
   */
  @NonNull
  public static FragmentItemAvailabilityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_item_availability_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemAvailabilityListBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that on a null result the break leaves id holding the view
    // that was not found; the statements after the block run only on that path.
    int id;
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

      id = R.id.tv_noData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise; it runs only after every lookup has passed.
      return new FragmentItemAvailabilityListBinding((LinearLayout) rootView, etSearch, rlSearch,
          rvItems, sfr, tvNoData);
    }
    // For example, a missing rv_items is reported as "Missing required view with ID:
    // com.dorlelio.finnzer:id/rv_items".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
