/*
 * Holds direct references to the views of the fragment_invoice_details layout, a LinearLayout root
 * with many LinearLayout rows, a PDFView and two TextViews, so callers use fields instead of
 * repeated id lookups. Both inflate overloads build the layout and pass its root to bind, which
 * looks up each required view by id in a fixed order. bind either returns an instance with every
 * field filled or throws naming the first id it could not find. Fields are final and set once in
 * the private constructor.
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
import com.github.barteksc.pdfviewer.PDFView;

public final class FragmentInvoiceDetailsBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the view it is given to LinearLayout,
   * so a layout with another root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCopyLink;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llDownloadWhatsapp;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llFacebook;

  /**
   * Not looked up by id: bind sets it to the root view itself, so llFragment and rootView are the
   * same object.
   */
  @NonNull
  public final LinearLayout llFragment;

  @NonNull
  public final LinearLayout llInstagram;

  @NonNull
  public final LinearLayout llMessaging;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llQr;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llShare1;

  @NonNull
  public final LinearLayout llShare2;

  @NonNull
  public final LinearLayout llShare3;

  @NonNull
  public final LinearLayout llWhatsapp;

  /**
   * View from the barteksc PDF viewer library; like every other field it must be present or bind
   * throws.
   */
  @NonNull
  public final PDFView pdf;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvSendReceipt;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private FragmentInvoiceDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCopyLink, @NonNull LinearLayout llDownload,
      @NonNull LinearLayout llDownloadWhatsapp, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llFacebook, @NonNull LinearLayout llFragment,
      @NonNull LinearLayout llInstagram, @NonNull LinearLayout llMessaging,
      @NonNull LinearLayout llMore, @NonNull LinearLayout llQr, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llShare1, @NonNull LinearLayout llShare2,
      @NonNull LinearLayout llShare3, @NonNull LinearLayout llWhatsapp, @NonNull PDFView pdf,
      @NonNull TextView tvDownload, @NonNull TextView tvSendReceipt) {
    this.rootView = rootView;
    this.llCopyLink = llCopyLink;
    this.llDownload = llDownload;
    this.llDownloadWhatsapp = llDownloadWhatsapp;
    this.llEmail = llEmail;
    this.llFacebook = llFacebook;
    this.llFragment = llFragment;
    this.llInstagram = llInstagram;
    this.llMessaging = llMessaging;
    this.llMore = llMore;
    this.llQr = llQr;
    this.llShare = llShare;
    this.llShare1 = llShare1;
    this.llShare2 = llShare2;
    this.llShare3 = llShare3;
    this.llWhatsapp = llWhatsapp;
    this.pdf = pdf;
    this.tvDownload = tvDownload;
    this.tvSendReceipt = tvSendReceipt;
  }

  /**
   * Returns the root held since construction, with the return type narrowed from View to
   * LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is added to
   * nothing.
   */
  @NonNull
  public static FragmentInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added with parent.addView
   * afterwards; parent still supplies layout params during inflation. When attachToParent is true,
   * parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_invoice_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceDetailsBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that when a lookup returns null, the break leaves the
    // labeled block with id naming exactly that view; the code after the block runs only on that
    // path.
    int id;
    missingId: {
      // Order decides the error: with both ll_email and ll_qr absent, ll_email is reported because
      // it is checked first and the later lookups never run.
      id = R.id.ll_copyLink;
      LinearLayout llCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (llCopyLink == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_downloadWhatsapp;
      LinearLayout llDownloadWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadWhatsapp == null) {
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

      // The root stands in for ll_fragment, so there is no lookup or null check here; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llFragment = (LinearLayout) rootView;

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

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_qr;
      LinearLayout llQr = ViewBindings.findChildViewById(rootView, id);
      if (llQr == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_share1;
      LinearLayout llShare1 = ViewBindings.findChildViewById(rootView, id);
      if (llShare1 == null) {
        break missingId;
      }

      id = R.id.ll_share2;
      LinearLayout llShare2 = ViewBindings.findChildViewById(rootView, id);
      if (llShare2 == null) {
        break missingId;
      }

      id = R.id.ll_share3;
      LinearLayout llShare3 = ViewBindings.findChildViewById(rootView, id);
      if (llShare3 == null) {
        break missingId;
      }

      id = R.id.ll_whatsapp;
      LinearLayout llWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (llWhatsapp == null) {
        break missingId;
      }

      id = R.id.pdf;
      PDFView pdf = ViewBindings.findChildViewById(rootView, id);
      if (pdf == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_sendReceipt;
      TextView tvSendReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvSendReceipt == null) {
        break missingId;
      }

      // Reached only when all lookups found their views, so every constructor argument is
      // non-null.
      return new FragmentInvoiceDetailsBinding((LinearLayout) rootView, llCopyLink, llDownload,
          llDownloadWhatsapp, llEmail, llFacebook, llFragment, llInstagram, llMessaging, llMore,
          llQr, llShare, llShare1, llShare2, llShare3, llWhatsapp, pdf, tvDownload, tvSendReceipt);
    }
    // Converts the numeric id to its full resource name in "package:type/entry" form, e.g.
    // "com.dorlelio.finnzer:id/ll_qr", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout missing a required id fails when the binding is
    // created rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
