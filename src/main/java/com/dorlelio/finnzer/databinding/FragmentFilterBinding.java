/*
 * Gives typed access to an EditText, two RelativeLayouts, a Spinner and four TextViews of the
 * fragment_filter layout. inflate creates the tree and hands its root to bind. bind checks eight
 * IDs in declaration order and throws on the first one missing. Only a fully resolved set reaches
 * the private constructor, which stores each view in a final public field.
 */
package com.dorlelio.finnzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlelio.finnzer.R;

public final class FragmentFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RelativeLayout rlFromDate;

  @NonNull
  public final RelativeLayout rlToDate;

  @NonNull
  public final Spinner spStatus;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvClearFilter;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvToDate;

  private FragmentFilterBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull RelativeLayout rlFromDate, @NonNull RelativeLayout rlToDate,
      @NonNull Spinner spStatus, @NonNull TextView tvApply, @NonNull TextView tvClearFilter,
      @NonNull TextView tvFromDate, @NonNull TextView tvToDate) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rlFromDate = rlFromDate;
    this.rlToDate = rlToDate;
    this.spStatus = spStatus;
    this.tvApply = tvApply;
    this.tvClearFilter = tvClearFilter;
    this.tvFromDate = tvFromDate;
    this.tvToDate = tvToDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the returned
    // root is not in any hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout's own root, which bind needs, instead of parent;
    // attaching is then done by addView and requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    int id;
    // One labeled block stands in for eight nested ifs: each lookup either succeeds and falls
    // through to the next, or breaks to the shared error path with id naming the view that failed;
    // with sp_status missing, the first three lookups succeed and the message reports sp_status.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rl_fromDate;
      RelativeLayout rlFromDate = ViewBindings.findChildViewById(rootView, id);
      if (rlFromDate == null) {
        break missingId;
      }

      id = R.id.rl_toDate;
      RelativeLayout rlToDate = ViewBindings.findChildViewById(rootView, id);
      if (rlToDate == null) {
        break missingId;
      }

      id = R.id.sp_status;
      Spinner spStatus = ViewBindings.findChildViewById(rootView, id);
      if (spStatus == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_clearFilter;
      TextView tvClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvClearFilter == null) {
        break missingId;
      }

      id = R.id.tv_fromDate;
      TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tv_toDate;
      TextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views; the cast needs the root to be
      // a LinearLayout.
      return new FragmentFilterBinding((LinearLayout) rootView, etSearch, rlFromDate, rlToDate,
          spStatus, tvApply, tvClearFilter, tvFromDate, tvToDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
