/*
 * Binds the fragment_stock_transfer layout by storing ten of its child views, including two nested
 * LinearLayouts, in final fields on one object. Inflation and binding run the same way as for the
 * other layouts: inflate creates the tree and optionally adds it to a parent, then bind finds each
 * child by id and passes them to the private constructor. If any listed view is missing, bind
 * throws instead of building a partial binding, so every field on an instance is non-null.
 */
package com.dorlelio.finnzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlelio.finnzer.R;
import com.dorlelio.finnzer.util.SearchableSpinner;

public final class FragmentStockTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRemarks;

  /**
   * llRemarks and llToStore are containers below the root, not the root itself; bind finds them by
   * id like any other child view.
   */
  @NonNull
  public final LinearLayout llRemarks;

  @NonNull
  public final LinearLayout llToStore;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final SearchableSpinner spinnerFromStore;

  @NonNull
  public final SearchableSpinner spinnerToStore;

  @NonNull
  public final TextView tvAddItems;

  @NonNull
  public final TextView tvFromStore;

  @NonNull
  public final TextView tvProceed;

  @NonNull
  public final TextView tvToStore;

  /**
   * Reached only from bind, with all arguments already confirmed non-null.
   */
  private FragmentStockTransferBinding(@NonNull LinearLayout rootView, @NonNull EditText etRemarks,
      @NonNull LinearLayout llRemarks, @NonNull LinearLayout llToStore,
      @NonNull RecyclerView rvItems, @NonNull SearchableSpinner spinnerFromStore,
      @NonNull SearchableSpinner spinnerToStore, @NonNull TextView tvAddItems,
      @NonNull TextView tvFromStore, @NonNull TextView tvProceed, @NonNull TextView tvToStore) {
    this.rootView = rootView;
    this.etRemarks = etRemarks;
    this.llRemarks = llRemarks;
    this.llToStore = llToStore;
    this.rvItems = rvItems;
    this.spinnerFromStore = spinnerFromStore;
    this.spinnerToStore = spinnerToStore;
    this.tvAddItems = tvAddItems;
    this.tvFromStore = tvFromStore;
    this.tvProceed = tvProceed;
    this.tvToStore = tvToStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; any attaching is done afterwards by addView, which needs parent
    // to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_stock_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockTransferBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    // A null result from any lookup leaves this block early, skipping the constructor call and
    // leaving id set to the id that was missing.
    missingId: {
      // Lookup order decides which id gets reported: if et_remarks and tv_toStore are both
      // missing, only et_remarks is named.
      id = R.id.et_remarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.ll_remarks;
      LinearLayout llRemarks = ViewBindings.findChildViewById(rootView, id);
      if (llRemarks == null) {
        break missingId;
      }

      id = R.id.ll_toStore;
      LinearLayout llToStore = ViewBindings.findChildViewById(rootView, id);
      if (llToStore == null) {
        break missingId;
      }

      // rv_items also appears in other layouts; the lookup searches only below this root, so the
      // shared id still resolves to this layout's view.
      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.spinner_fromStore;
      SearchableSpinner spinnerFromStore = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFromStore == null) {
        break missingId;
      }

      id = R.id.spinner_toStore;
      SearchableSpinner spinnerToStore = ViewBindings.findChildViewById(rootView, id);
      if (spinnerToStore == null) {
        break missingId;
      }

      id = R.id.tv_addItems;
      TextView tvAddItems = ViewBindings.findChildViewById(rootView, id);
      if (tvAddItems == null) {
        break missingId;
      }

      id = R.id.tv_fromStore;
      TextView tvFromStore = ViewBindings.findChildViewById(rootView, id);
      if (tvFromStore == null) {
        break missingId;
      }

      id = R.id.tv_proceed;
      TextView tvProceed = ViewBindings.findChildViewById(rootView, id);
      if (tvProceed == null) {
        break missingId;
      }

      id = R.id.tv_toStore;
      TextView tvToStore = ViewBindings.findChildViewById(rootView, id);
      if (tvToStore == null) {
        break missingId;
      }

      // Casting assumes the fragment_stock_transfer root is a LinearLayout; any other root type
      // raises ClassCastException.
      return new FragmentStockTransferBinding((LinearLayout) rootView, etRemarks, llRemarks,
          llToStore, rvItems, spinnerFromStore, spinnerToStore, tvAddItems, tvFromStore, tvProceed,
          tvToStore);
    }
    // The resource name, not the raw int, goes into the exception message so the absent view can
    // be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
