/*
 * Holds typed references to an invoice dialog layout's root and its four text views. inflate
 * creates the tree and delegates to bind, which resolves tvdesc, tvno, tvtitle and tvyes in that
 * order and builds the holder only after all four are found.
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

public final class DialogInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvdesc;

  @NonNull
  public final TextView tvno;

  @NonNull
  public final TextView tvtitle;

  @NonNull
  public final TextView tvyes;

  private DialogInvoiceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvdesc,
      @NonNull TextView tvno, @NonNull TextView tvtitle, @NonNull TextView tvyes) {
    this.rootView = rootView;
    this.tvdesc = tvdesc;
    this.tvno = tvno;
    this.tvtitle = tvtitle;
    this.tvyes = tvyes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false returns the inflated root itself, with layout
    // params taken from the parent; a null parent leaves those params unset.
    View root = inflater.inflate(R.layout.dialog_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvoiceBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to the shared error path; the label and the
    // later String named missingId live in separate namespaces, so they do not clash.
    missingId: {
      id = R.id.tvdesc;
      TextView tvdesc = ViewBindings.findChildViewById(rootView, id);
      if (tvdesc == null) {
        break missingId;
      }

      id = R.id.tvno;
      TextView tvno = ViewBindings.findChildViewById(rootView, id);
      if (tvno == null) {
        break missingId;
      }

      id = R.id.tvtitle;
      TextView tvtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvtitle == null) {
        break missingId;
      }

      id = R.id.tvyes;
      TextView tvyes = ViewBindings.findChildViewById(rootView, id);
      if (tvyes == null) {
        break missingId;
      }

      return new DialogInvoiceBinding((LinearLayout) rootView, tvdesc, tvno, tvtitle, tvyes);
    }
    // Reaching here means a lookup returned null and id names that view; for example, a missing
    // tvno reports tvno's resource name rather than tvdesc's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
