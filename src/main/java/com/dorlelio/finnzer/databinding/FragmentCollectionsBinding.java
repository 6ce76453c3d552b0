/*
 * Binds the fragment_collections layout to its three required children, a RecyclerView, a
 * SwipeRefreshLayout and a TextView. inflate builds the layout and passes the root to bind, or
 * bind can be called on an existing root. bind returns an instance only when all three are found;
 * otherwise it throws, naming the first missing ID.
 */
package com.dorlelio.finnzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlelio.finnzer.R;

public final class FragmentCollectionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCollections;

  @NonNull
  public final SwipeRefreshLayout sfr;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private; only bind calls it, after checking each view for null.
   */
  private FragmentCollectionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCollections, @NonNull SwipeRefreshLayout sfr,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rvCollections = rvCollections;
    this.sfr = sfr;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root. The parent only supplies
    // layout params, and attaching happens below when the flag is set, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_collections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break skips the return; id then identifies the child that was not found. For example, a
    // layout without sfr fails at the second lookup and reports sfr.
    missingId: {
      id = R.id.rv_collections;
      RecyclerView rvCollections = ViewBindings.findChildViewById(rootView, id);
      if (rvCollections == null) {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentCollectionsBinding((LinearLayout) rootView, rvCollections, sfr, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
