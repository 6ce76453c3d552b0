/*
 * Binds the item_selected_product layout, a LinearLayout holding four text views, to typed fields.
 * The inflate overloads inflate the layout without attaching it through the inflater, optionally
 * add it to the parent, and hand the view to bind. bind requires all four children and looks them
 * up by ID in the order count, name, total, type. It throws a NullPointerException naming the
 * first one absent, so a constructed binding never holds a null field.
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

public final class ItemSelectedProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPdtName;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvType;

  private ItemSelectedProductBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCount,
      @NonNull TextView tvPdtName, @NonNull TextView tvTotal, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvPdtName = tvPdtName;
    this.tvTotal = tvTotal;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here. The add happens below, so the returned binding
    // wraps the inflated row rather than the parent. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_selected_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedProductBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvPdtName;
      TextView tvPdtName = ViewBindings.findChildViewById(rootView, id);
      if (tvPdtName == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a LinearLayout, and it
      // runs only after all four lookups succeed.
      return new ItemSelectedProductBinding((LinearLayout) rootView, tvCount, tvPdtName, tvTotal,
          tvType);
    }
    // id is reassigned before each lookup, so here it holds the ID that failed. getResourceName
    // turns that ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
