/*
 * Wraps the payment-request detail layout so callers reach its seven link rows and six text fields
 * through typed final fields instead of repeated lookups. Both inflate overloads end in bind, and
 * a caller can also hand bind a root it has already inflated. bind looks up every required child
 * by ID in a fixed order. It either builds the binding or throws, naming the first ID it failed to
 * find. Once built, the stored references never change.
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

public final class FragmentPaymentRequestDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts it to LinearLayout, so the layout
   * root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Seven LinearLayout rows follow, each found by its own ll_ ID in bind. None can be null once
   * the binding exists.
   */
  @NonNull
  public final LinearLayout llCopyLink;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llFacebook;

  @NonNull
  public final LinearLayout llInstagram;

  @NonNull
  public final LinearLayout llMessaging;

  @NonNull
  public final LinearLayout llQr;

  @NonNull
  public final LinearLayout llWhatsapp;

  /**
   * Six TextView fields follow, filled from tv_ IDs in the same order bind looks them up.
   */
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvInvoiceNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * Private, so every instance comes from bind, which makes sure each argument was found before it
   * is stored.
   */
  private FragmentPaymentRequestDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCopyLink, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llFacebook, @NonNull LinearLayout llInstagram,
      @NonNull LinearLayout llMessaging, @NonNull LinearLayout llQr,
      @NonNull LinearLayout llWhatsapp, @NonNull TextView tvAmount, @NonNull TextView tvDate,
      @NonNull TextView tvEmail, @NonNull TextView tvInvoiceNumber, @NonNull TextView tvName,
      @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.llCopyLink = llCopyLink;
    this.llEmail = llEmail;
    this.llFacebook = llFacebook;
    this.llInstagram = llInstagram;
    this.llMessaging = llMessaging;
    this.llQr = llQr;
    this.llWhatsapp = llWhatsapp;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvEmail = tvEmail;
    this.tvInvoiceNumber = tvInvoiceNumber;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentRequestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentRequestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call passes false even when attachToParent is true. The parent is still used to compute
    // the root's layout params, and the returned view is the layout root itself rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_payment_request_detail, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentRequestDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block. Each lookup stores its ID in id before checking, so a break leaves id naming
    // the view that was missing, and the lines after the block turn it into an error.
    missingId: {
      id = R.id.ll_copyLink;
      // findChildViewById searches rootView's children for the ID and returns null when none
      // matches. The result type follows the local variable, so a view of another class under this
      // ID would throw ClassCastException here.
      LinearLayout llCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (llCopyLink == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_facebook;
      LinearLayout llFacebook = ViewBindings.findChildViewById(rootView, id);
      if (llFacebook == null) {
        break missingId;
      }

      id = R.id.ll_instagram;
      LinearLayout llInstagram = ViewBindings.findChildViewById(rootView, id);
      if (llInstagram == null) {
        break missingId;
      }

      id = R.id.ll_messaging;
      LinearLayout llMessaging = ViewBindings.findChildViewById(rootView, id);
      if (llMessaging == null) {
        break missingId;
      }

      id = R.id.ll_qr;
      LinearLayout llQr = ViewBindings.findChildViewById(rootView, id);
      if (llQr == null) {
        break missingId;
      }

      id = R.id.ll_whatsapp;
      LinearLayout llWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (llWhatsapp == null) {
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

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_invoiceNumber;
      TextView tvInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new FragmentPaymentRequestDetailBinding((LinearLayout) rootView, llCopyLink, llEmail,
          llFacebook, llInstagram, llMessaging, llQr, llWhatsapp, tvAmount, tvDate, tvEmail,
          tvInvoiceNumber, tvName, tvPhoneNumber);
    }
    // Turns the numeric ID into its resource name. For example, if tv_date was the first absent
    // view, the message ends in the package's id/tv_date entry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
