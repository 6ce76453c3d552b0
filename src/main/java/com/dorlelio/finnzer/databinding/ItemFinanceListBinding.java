/*
 * Gives a finance list row typed access to its views: two LinearLayout containers and seven
 * TextViews below a LinearLayout root, which is also exposed as item. inflate builds the row
 * without attaching it and passes it to bind, and bind can also be called directly on a row that
 * was inflated elsewhere. bind casts the root first, then looks up each id in turn. It returns an
 * instance only when all nine children are found and otherwise throws, naming the first missing
 * id.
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

/**
 * Views of R.layout.item_finance_list; item is the root itself.
 */
public final class ItemFinanceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, so anything set through item, such as a click listener,
   * applies to what getRoot returns.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final LinearLayout llAmountStatusContainer;

  @NonNull
  public final LinearLayout llNameContainer;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDocNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameAmount;

  @NonNull
  public final TextView tvNamePaymentStatus;

  @NonNull
  public final TextView tvPaymentStatus;

  /**
   * Seven TextView parameters in a row mean a reordering here or in bind still compiles but binds
   * the wrong view to a field, for example tvName to tvNameAmount.
   */
  private ItemFinanceListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
      @NonNull LinearLayout llAmountStatusContainer, @NonNull LinearLayout llNameContainer,
      @NonNull TextView tvAmount, @NonNull TextView tvDate, @NonNull TextView tvDocNumber,
      @NonNull TextView tvName, @NonNull TextView tvNameAmount,
      @NonNull TextView tvNamePaymentStatus, @NonNull TextView tvPaymentStatus) {
    this.rootView = rootView;
    this.item = item;
    this.llAmountStatusContainer = llAmountStatusContainer;
    this.llNameContainer = llNameContainer;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvDocNumber = tvDocNumber;
    this.tvName = tvName;
    this.tvNameAmount = tvNameAmount;
    this.tvNamePaymentStatus = tvNamePaymentStatus;
    this.tvPaymentStatus = tvPaymentStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinanceListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row is detached; the three-argument form with a parent lets the inflater
    // take the root's layout params from that parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind gets the layout's root; a true flag needs a parent.
    View root = inflater.inflate(R.layout.item_finance_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinanceListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The root cast at the top runs before any lookup, so a root that is not a LinearLayout fails
    // with ClassCastException rather than the missing-view exception.
    missingId: {
      // The root is not searched by findChildViewById, so item is the root itself.
      LinearLayout item = (LinearLayout) rootView;

      // The order is ll_amountStatusContainer, ll_nameContainer, then the tv_ ids alphabetically;
      // if tv_name and tv_date are both absent, the message names tv_date.
      id = R.id.ll_amountStatusContainer;
      LinearLayout llAmountStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAmountStatusContainer == null) {
        break missingId;
      }

      id = R.id.ll_nameContainer;
      LinearLayout llNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNameContainer == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_docNumber;
      TextView tvDocNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDocNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nameAmount;
      TextView tvNameAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAmount == null) {
        break missingId;
      }

      id = R.id.tv_namePaymentStatus;
      TextView tvNamePaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePaymentStatus == null) {
        break missingId;
      }

      id = R.id.tv_paymentStatus;
      TextView tvPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      // The root is cast a second time here, which cannot fail, since the same cast already
      // succeeded for item.
      return new ItemFinanceListBinding((LinearLayout) rootView, item, llAmountStatusContainer,
          llNameContainer, tvAmount, tvDate, tvDocNumber, tvName, tvNameAmount, tvNamePaymentStatus,
          tvPaymentStatus);
    }
    // For example, a missing tv_paymentStatus gives "Missing required view with ID:
    // com.dorlelio.finnzer:id/tv_paymentStatus", built from the package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
