/*
 * Gives typed access to eight LinearLayouts inside the fragment_finance layout, each under an ID
 * ending in Voucher. All construction passes through bind: inflate creates the tree, and bind
 * resolves the IDs in field order and throws on the first missing one. The private constructor
 * then stores the views. Nothing is looked up again later, so the fields keep the views found at
 * bind time.
 */
package com.dorlelio.finnzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlelio.finnzer.R;

/**
 * Instances come only from bind, because the constructor is private and both inflate methods end
 * by calling bind.
 */
public final class FragmentFinanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBankPaymentVoucher;

  @NonNull
  public final LinearLayout llBankReceiptVoucher;

  @NonNull
  public final LinearLayout llCashPaymentVoucher;

  @NonNull
  public final LinearLayout llCashReceiptVoucher;

  @NonNull
  public final LinearLayout llContraVoucher;

  @NonNull
  public final LinearLayout llJournalVoucher;

  @NonNull
  public final LinearLayout llPurchaseVoucher;

  @NonNull
  public final LinearLayout llSalesVoucher;

  private FragmentFinanceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBankPaymentVoucher, @NonNull LinearLayout llBankReceiptVoucher,
      @NonNull LinearLayout llCashPaymentVoucher, @NonNull LinearLayout llCashReceiptVoucher,
      @NonNull LinearLayout llContraVoucher, @NonNull LinearLayout llJournalVoucher,
      @NonNull LinearLayout llPurchaseVoucher, @NonNull LinearLayout llSalesVoucher) {
    this.rootView = rootView;
    this.llBankPaymentVoucher = llBankPaymentVoucher;
    this.llBankReceiptVoucher = llBankReceiptVoucher;
    this.llCashPaymentVoucher = llCashPaymentVoucher;
    this.llCashReceiptVoucher = llCashReceiptVoucher;
    this.llContraVoucher = llContraVoucher;
    this.llJournalVoucher = llJournalVoucher;
    this.llPurchaseVoucher = llPurchaseVoucher;
    this.llSalesVoucher = llSalesVoucher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment; the caller is left to place the root in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, which bind needs; attaching is
    // done by addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_finance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinanceBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks straight to the error path, and later IDs are then not checked; if both
    // ll_contraVoucher and ll_salesVoucher are absent, only ll_contraVoucher is reported.
    missingId: {
      id = R.id.ll_bankPaymentVoucher;
      // findChildViewById is generic, so each assignment casts to LinearLayout; a view of another
      // type under one of these IDs fails with ClassCastException rather than the missing-view
      // error.
      LinearLayout llBankPaymentVoucher = ViewBindings.findChildViewById(rootView, id);
      if (llBankPaymentVoucher == null) {
        break missingId;
      }

      id = R.id.ll_bankReceiptVoucher;
      LinearLayout llBankReceiptVoucher = ViewBindings.findChildViewById(rootView, id);
      if (llBankReceiptVoucher == null) {
        break missingId;
      }

      id = R.id.ll_cashPaymentVoucher;
      LinearLayout llCashPaymentVoucher = ViewBindings.findChildViewById(rootView, id);
      if (llCashPaymentVoucher == null) {
        break missingId;
      }

      id = R.id.ll_cashReceiptVoucher;
      LinearLayout llCashReceiptVoucher = ViewBindings.findChildViewById(rootView, id);
      if (llCashReceiptVoucher == null) {
        break missingId;
      }

      id = R.id.ll_contraVoucher;
      LinearLayout llContraVoucher = ViewBindings.findChildViewById(rootView, id);
      if (llContraVoucher == null) {
        break missingId;
      }

      id = R.id.ll_journalVoucher;
      LinearLayout llJournalVoucher = ViewBindings.findChildViewById(rootView, id);
      if (llJournalVoucher == null) {
        break missingId;
      }

      id = R.id.ll_purchaseVoucher;
      LinearLayout llPurchaseVoucher = ViewBindings.findChildViewById(rootView, id);
      if (llPurchaseVoucher == null) {
        break missingId;
      }

      id = R.id.ll_salesVoucher;
      LinearLayout llSalesVoucher = ViewBindings.findChildViewById(rootView, id);
      if (llSalesVoucher == null) {
        break missingId;
      }

      return new FragmentFinanceBinding((LinearLayout) rootView, llBankPaymentVoucher,
          llBankReceiptVoucher, llCashPaymentVoucher, llCashReceiptVoucher, llContraVoucher,
          llJournalVoucher, llPurchaseVoucher, llSalesVoucher);
    }
    // id holds the ID whose lookup returned null, since every successful lookup is followed by
    // either another assignment to id or the return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
