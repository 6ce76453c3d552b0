/*
 * Gives typed access to the views of the fragment_payment_request layout, including a nested
 * IncNumberpadBinding for the view found under ll_pin. The inflate overloads create the layout and
 * hand its root to bind. bind resolves each id in a fixed order and wraps the ll_pin view in its
 * own binding. It returns an instance only when every lookup succeeded, otherwise throwing with
 * the name of the first missing id. Fields are final and set once in the private constructor.
 */
package com.dorlelio.finnzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlelio.finnzer.R;

public final class FragmentPaymentRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView design;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout llNew;

  /**
   * Holds the IncNumberpadBinding that bind creates from the view found under ll_pin, not that
   * view itself.
   */
  @NonNull
  public final IncNumberpadBinding llPin;

  @NonNull
  public final LinearLayout llTrack;

  @NonNull
  public final RelativeLayout rlSelectedCustomer;

  @NonNull
  public final RecyclerView rvPaymentRequestList;

  @NonNull
  public final SwipeRefreshLayout sfr;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvProceed;

  @NonNull
  public final TextView tvTrack;

  /**
   * This field and the three viewLine fields after it are typed as plain View, so bind only checks
   * that they exist, not their class.
   */
  @NonNull
  public final View viewLineNewActive;

  @NonNull
  public final View viewLineNewInactive;

  @NonNull
  public final View viewLineTrackActive;

  @NonNull
  public final View viewLineTrackInactive;

  /**
   * Private; bind is the only caller, and it passes the nested number-pad binding in place of the
   * ll_pin view.
   */
  private FragmentPaymentRequestBinding(@NonNull LinearLayout rootView, @NonNull CardView design,
      @NonNull ImageView ivFilter, @NonNull LinearLayout llNew, @NonNull IncNumberpadBinding llPin,
      @NonNull LinearLayout llTrack, @NonNull RelativeLayout rlSelectedCustomer,
      @NonNull RecyclerView rvPaymentRequestList, @NonNull SwipeRefreshLayout sfr,
      @NonNull TextView tvAmount, @NonNull TextView tvCurrency, @NonNull TextView tvCustomer,
      @NonNull TextView tvCustomerName, @NonNull TextView tvEmail, @NonNull TextView tvNew,
      @NonNull TextView tvNoData, @NonNull TextView tvPhone, @NonNull TextView tvProceed,
      @NonNull TextView tvTrack, @NonNull View viewLineNewActive,
      @NonNull View viewLineNewInactive, @NonNull View viewLineTrackActive,
      @NonNull View viewLineTrackInactive) {
    this.rootView = rootView;
    this.design = design;
    this.ivFilter = ivFilter;
    this.llNew = llNew;
    this.llPin = llPin;
    this.llTrack = llTrack;
    this.rlSelectedCustomer = rlSelectedCustomer;
    this.rvPaymentRequestList = rvPaymentRequestList;
    this.sfr = sfr;
    this.tvAmount = tvAmount;
    this.tvCurrency = tvCurrency;
    this.tvCustomer = tvCustomer;
    this.tvCustomerName = tvCustomerName;
    this.tvEmail = tvEmail;
    this.tvNew = tvNew;
    this.tvNoData = tvNoData;
    this.tvPhone = tvPhone;
    this.tvProceed = tvProceed;
    this.tvTrack = tvTrack;
    this.viewLineNewActive = viewLineNewActive;
    this.viewLineNewInactive = viewLineNewInactive;
    this.viewLineTrackActive = viewLineTrackActive;
    this.viewLineTrackInactive = viewLineTrackInactive;
  }

  /**
   * Returns the root held since construction, narrowed to LinearLayout.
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
  public static FragmentPaymentRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added with parent.addView
   * afterwards when attachToParent is true; in that case parent must be non-null or addView
   * throws.
   */
  @NonNull
  public static FragmentPaymentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentRequestBinding bind(@NonNull View rootView) {
    // Lookups follow the order below, so with both iv_filter and tv_amount missing, the message
    // names iv_filter because the block is left before tv_amount is tried.
    int id;
    missingId: {
      // Typed assignments such as CardView design also check the class: a view with the right id
      // but another type throws ClassCastException here instead of reaching the null check.
      id = R.id.design;
      CardView design = ViewBindings.findChildViewById(rootView, id);
      if (design == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ll_new;
      LinearLayout llNew = ViewBindings.findChildViewById(rootView, id);
      if (llNew == null) {
        break missingId;
      }

      id = R.id.ll_pin;
      // Fetched as a plain View because the field stores the nested binding; this null check
      // covers only the presence of the ll_pin view itself.
      View llPin = ViewBindings.findChildViewById(rootView, id);
      if (llPin == null) {
        break missingId;
      }
      // The nested binding is built right after the null check and before ll_track is looked up,
      // so an exception from IncNumberpadBinding.bind surfaces before any later id is checked.
      IncNumberpadBinding binding_llPin = IncNumberpadBinding.bind(llPin);

      id = R.id.ll_track;
      LinearLayout llTrack = ViewBindings.findChildViewById(rootView, id);
      if (llTrack == null) {
        break missingId;
      }

      id = R.id.rl_selectedCustomer;
      RelativeLayout rlSelectedCustomer = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectedCustomer == null) {
        break missingId;
      }

      id = R.id.rv_paymentRequestList;
      RecyclerView rvPaymentRequestList = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentRequestList == null) {
        break missingId;
      }

      // Lookups search only under rootView, so ids such as sfr and tv_noData that are also used in
      // other layouts resolve to this layout's views.
      id = R.id.sfr;
      SwipeRefreshLayout sfr = ViewBindings.findChildViewById(rootView, id);
      if (sfr == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_customerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_noData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_proceed;
      TextView tvProceed = ViewBindings.findChildViewById(rootView, id);
      if (tvProceed == null) {
        break missingId;
      }

      id = R.id.tv_track;
      TextView tvTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvTrack == null) {
        break missingId;
      }

      id = R.id.view_lineNewActive;
      View viewLineNewActive = ViewBindings.findChildViewById(rootView, id);
      if (viewLineNewActive == null) {
        break missingId;
      }

      id = R.id.view_lineNewInactive;
      View viewLineNewInactive = ViewBindings.findChildViewById(rootView, id);
      if (viewLineNewInactive == null) {
        break missingId;
      }

      id = R.id.view_lineTrackActive;
      View viewLineTrackActive = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTrackActive == null) {
        break missingId;
      }

      id = R.id.view_lineTrackInactive;
      View viewLineTrackInactive = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTrackInactive == null) {
        break missingId;
      }

      // Reached only when all lookups passed; the root cast requires a LinearLayout root.
      return new FragmentPaymentRequestBinding((LinearLayout) rootView, design, ivFilter, llNew,
          binding_llPin, llTrack, rlSelectedCustomer, rvPaymentRequestList, sfr, tvAmount,
          tvCurrency, tvCustomer, tvCustomerName, tvEmail, tvNew, tvNoData, tvPhone, tvProceed,
          tvTrack, viewLineNewActive, viewLineNewInactive, viewLineTrackActive,
          viewLineTrackInactive);
    }
    // Gives the full resource name, e.g. "com.dorlelio.finnzer:id/tv_track", so the failure names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout missing any required id fails when the binding
    // is created rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
