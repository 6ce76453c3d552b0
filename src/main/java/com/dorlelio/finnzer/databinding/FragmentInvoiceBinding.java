/*
 * Binds the invoice screen's RelativeLayout root to typed fields: a search EditText and its
 * container, a filter ImageView, the invoice RecyclerView, a SwipeRefreshLayout, an add TextView
 * and a no-data TextView. Inflating and binding an existing tree both end in bind. bind resolves
 * the seven ids in order and throws on the first absent one, so a returned holder never has a null
 * field.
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

public final class FragmentInvoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the same id, R.id.et_search, as the inventory list layout; the lookup is scoped to
   * rootView, so each binding resolves the view within its own tree.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvInvoice;

  @NonNull
  public final SwipeRefreshLayout sfr;

  @NonNull
  public final TextView tvAddInvoice;

  @NonNull
  public final TextView tvNoData;

  private FragmentInvoiceBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivFilter, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView rvInvoice, @NonNull SwipeRefreshLayout sfr,
      @NonNull TextView tvAddInvoice, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivFilter = ivFilter;
    this.rlSearch = rlSearch;
    this.rvInvoice = rvInvoice;
    this.sfr = sfr;
    this.tvAddInvoice = tvAddInvoice;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, which is what bind
    // and getRoot expect.
    View root = inflater.inflate(R.layout.fragment_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does not check which layout the tree came from; any tree with a RelativeLayout root that holds
   * these seven ids is accepted.
   */
  @NonNull
  public static FragmentInvoiceBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value survives a break and identifies the missing
    // view.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // Checked second: if et_search is present but iv_filter is absent, id holds R.id.iv_filter
      // and the message names that id.
      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv_invoice;
      RecyclerView rvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (rvInvoice == null) {
        break missingId;
      }

      id = R.id.sfr;
      SwipeRefreshLayout sfr = ViewBindings.findChildViewById(rootView, id);
      if (sfr == null) {
        break missingId;
      }

      id = R.id.tv_addInvoice;
      TextView tvAddInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddInvoice == null) {
        break missingId;
      }

      id = R.id.tv_noData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new FragmentInvoiceBinding((RelativeLayout) rootView, etSearch, ivFilter, rlSearch,
          rvInvoice, sfr, tvAddInvoice, tvNoData);
    }
    // Expands id into its package:type/entry form, which the concatenation below appends to the
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
