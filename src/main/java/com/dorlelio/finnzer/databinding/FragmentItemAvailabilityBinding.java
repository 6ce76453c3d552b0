/*
 * Wraps the fragment_item_availability layout, a LinearLayout root containing two
 * SearchableSpinner views and a TextView, and exposes them as final fields. The inflate overloads
 * build the layout and pass its root to bind. bind resolves the three ids in order and returns an
 * instance only when all are present, otherwise throwing with the name of the first missing id.
 */
package com.dorlelio.finnzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlelio.finnzer.R;
import com.dorlelio.finnzer.util.SearchableSpinner;

public final class FragmentItemAvailabilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchableSpinner actItem;

  @NonNull
  public final SearchableSpinner actStore;

  @NonNull
  public final TextView tvProceed;

  private FragmentItemAvailabilityBinding(@NonNull LinearLayout rootView,
      @NonNull SearchableSpinner actItem, @NonNull SearchableSpinner actStore,
      @NonNull TextView tvProceed) {
    this.rootView = rootView;
    this.actItem = actItem;
    this.actStore = actStore;
    this.tvProceed = tvProceed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so parent only provides layout params; with attachToParent true, a
   * null parent makes parent.addView throw.
   */
  @NonNull
  public static FragmentItemAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_item_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks act_item, act_store and tv_proceed in that order; if act_item is missing it is the id
   * reported, even when the other two are absent too.
   */
  @NonNull
  public static FragmentItemAvailabilityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.act_item;
      SearchableSpinner actItem = ViewBindings.findChildViewById(rootView, id);
      if (actItem == null) {
        break missingId;
      }

      id = R.id.act_store;
      SearchableSpinner actStore = ViewBindings.findChildViewById(rootView, id);
      if (actStore == null) {
        break missingId;
      }

      id = R.id.tv_proceed;
      TextView tvProceed = ViewBindings.findChildViewById(rootView, id);
      if (tvProceed == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new FragmentItemAvailabilityBinding((LinearLayout) rootView, actItem, actStore,
          tvProceed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
