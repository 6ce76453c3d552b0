/*
 * Wraps the inflated fragment_stock_receipt layout in an object whose final fields hold eleven of
 * its child views, so callers reach them without their own findViewById calls. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each child by id under the root
 * and hands them all to the private constructor; bind can also be called directly on a tree that
 * already exists. Nothing changes after construction, and the layout root must be a LinearLayout
 * because bind casts it.
 */
package com.dorlelio.finnzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlelio.finnzer.R;
import com.dorlelio.finnzer.util.SearchableSpinner;

public final class FragmentStockReceiptBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, kept private so it is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbIssueDocument;

  @NonNull
  public final RadioButton rbReturnDocument;

  @NonNull
  public final RadioGroup rgStockReceipt;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final SearchableSpinner spinnerDocument;

  @NonNull
  public final SearchableSpinner spinnerIssuestore;

  @NonNull
  public final SearchableSpinner spinnerReceiptstore;

  @NonNull
  public final TextView tvIssueStore;

  @NonNull
  public final TextView tvProceed;

  @NonNull
  public final TextView tvReceiptDocument;

  @NonNull
  public final TextView tvReceiptStore;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so the constructor
   * does no checks of its own.
   */
  private FragmentStockReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbIssueDocument, @NonNull RadioButton rbReturnDocument,
      @NonNull RadioGroup rgStockReceipt, @NonNull RecyclerView rvItems,
      @NonNull SearchableSpinner spinnerDocument, @NonNull SearchableSpinner spinnerIssuestore,
      @NonNull SearchableSpinner spinnerReceiptstore, @NonNull TextView tvIssueStore,
      @NonNull TextView tvProceed, @NonNull TextView tvReceiptDocument,
      @NonNull TextView tvReceiptStore) {
    this.rootView = rootView;
    this.rbIssueDocument = rbIssueDocument;
    this.rbReturnDocument = rbReturnDocument;
    this.rgStockReceipt = rgStockReceipt;
    this.rvItems = rvItems;
    this.spinnerDocument = spinnerDocument;
    this.spinnerIssuestore = spinnerIssuestore;
    this.spinnerReceiptstore = spinnerReceiptstore;
    this.tvIssueStore = tvIssueStore;
    this.tvProceed = tvProceed;
    this.tvReceiptDocument = tvReceiptDocument;
    this.tvReceiptStore = tvReceiptStore;
  }

  /**
   * Returns the same LinearLayout on every call, narrowing the View type declared by the
   * ViewBinding interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes from the XML are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params for root from
    // parent, while attaching is left to the explicit check below.
    View root = inflater.inflate(R.layout.fragment_stock_receipt, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The child lookups run only after the optional attach step.
    return bind(root);
  }

  @NonNull
  public static FragmentStockReceiptBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    // Each failed lookup breaks out of this labelled block past the return and reaches the throw
    // below, with id still holding the id that was not found.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first is reported;
      // with both rv_items and tv_proceed absent, the message names rv_items.
      id = R.id.rb_issueDocument;
      RadioButton rbIssueDocument = ViewBindings.findChildViewById(rootView, id);
      if (rbIssueDocument == null) {
        break missingId;
      }

      id = R.id.rb_returnDocument;
      RadioButton rbReturnDocument = ViewBindings.findChildViewById(rootView, id);
      if (rbReturnDocument == null) {
        break missingId;
      }

      id = R.id.rg_stockReceipt;
      RadioGroup rgStockReceipt = ViewBindings.findChildViewById(rootView, id);
      if (rgStockReceipt == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.spinner_document;
      SearchableSpinner spinnerDocument = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDocument == null) {
        break missingId;
      }

      id = R.id.spinner_issuestore;
      SearchableSpinner spinnerIssuestore = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIssuestore == null) {
        break missingId;
      }

      id = R.id.spinner_receiptstore;
      SearchableSpinner spinnerReceiptstore = ViewBindings.findChildViewById(rootView, id);
      if (spinnerReceiptstore == null) {
        break missingId;
      }

      id = R.id.tv_issueStore;
      TextView tvIssueStore = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueStore == null) {
        break missingId;
      }

      id = R.id.tv_proceed;
      TextView tvProceed = ViewBindings.findChildViewById(rootView, id);
      if (tvProceed == null) {
        break missingId;
      }

      id = R.id.tv_receiptDocument;
      TextView tvReceiptDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptDocument == null) {
        break missingId;
      }

      id = R.id.tv_receiptStore;
      TextView tvReceiptStore = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptStore == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentStockReceiptBinding((LinearLayout) rootView, rbIssueDocument,
          rbReturnDocument, rgStockReceipt, rvItems, spinnerDocument, spinnerIssuestore,
          spinnerReceiptstore, tvIssueStore, tvProceed, tvReceiptDocument, tvReceiptStore);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
