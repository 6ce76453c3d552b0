/*
 * Gives an invoice row typed access to its views: the LinearLayout root (also kept as item), a
 * share ImageView and seven TextViews. inflate makes the row detached and passes it to bind, while
 * bind alone wraps an existing row. bind casts the root, then looks up each child id in a fixed
 * order. It returns only when all eight are present and otherwise throws naming the first missing
 * one, so the child fields of a returned instance are always set.
 */
package com.dorlelio.finnzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlelio.finnzer.R;

/**
 * Views of R.layout.item_invoice, shared by the invoice, payment request and procurement lists;
 * item is the root itself.
 */
public final class ItemInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root itself, so a listener set here covers the whole row.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvInvoiceDate;

  @NonNull
  public final TextView tvInvoiceNumber;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPaymentStatus;

  /**
   * After item and ivShare come seven parameters of one type, so the argument order here and in
   * bind must match, or fields bind to the wrong views without a compile error.
   */
  private ItemInvoiceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
      @NonNull ImageView ivShare, @NonNull TextView tvAmount, @NonNull TextView tvEmail,
      @NonNull TextView tvInvoiceDate, @NonNull TextView tvInvoiceNumber,
      @NonNull TextView tvMobileNumber, @NonNull TextView tvName,
      @NonNull TextView tvPaymentStatus) {
    this.rootView = rootView;
    this.item = item;
    this.ivShare = ivShare;
    this.tvAmount = tvAmount;
    this.tvEmail = tvEmail;
    this.tvInvoiceDate = tvInvoiceDate;
    this.tvInvoiceNumber = tvInvoiceNumber;
    this.tvMobileNumber = tvMobileNumber;
    this.tvName = tvName;
    this.tvPaymentStatus = tvPaymentStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row unattached with no parent, so callers add getRoot() to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind gets the layout's root; a true flag needs a parent.
    View root = inflater.inflate(R.layout.item_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A root other than a LinearLayout throws ClassCastException at the first cast, before any id
    // is checked.
    missingId: {
      // The root is not searched by findChildViewById, so item is the root itself.
      LinearLayout item = (LinearLayout) rootView;

      // Lookups go iv_share, then the tv_ ids alphabetically; with tv_email and tv_name both
      // absent, the message names tv_email.
      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_invoiceDate;
      TextView tvInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceDate == null) {
        break missingId;
      }

      id = R.id.tv_invoiceNumber;
      TextView tvInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.tv_mobileNumber;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_paymentStatus;
      TextView tvPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed.
      return new ItemInvoiceBinding((LinearLayout) rootView, item, ivShare, tvAmount, tvEmail,
          tvInvoiceDate, tvInvoiceNumber, tvMobileNumber, tvName, tvPaymentStatus);
    }
    // The message ends with the id's package:type/entry name, for example
    // com.dorlelio.finnzer:id/iv_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
