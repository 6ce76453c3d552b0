/*
 * Wraps fragment_subscription_details in typed references to 33 child views: four LinearLayouts,
 * one RecyclerView and 28 TextViews. inflate builds the tree unattached, optionally adds it to a
 * parent and passes the root to bind, which looks up each child by id in alphabetical field order.
 * bind returns a binding only when all 33 lookups succeed; the first absent id ends the search
 * with a NullPointerException naming it. The binding only stores views; it sets no text, adapter
 * or visibility.
 */
package com.dorlelio.finnzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlelio.finnzer.R;

/**
 * Views of R.layout.fragment_subscription_details: four foldable sections, each opened by its
 * heading TextView, with the payment history list and the detail values.
 */
public final class FragmentSubscriptionDetailsBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are ordered alphabetically by name, which here also groups them by prefix: ll, rv, then
   * tv.
   */
  @NonNull
  public final LinearLayout llBillingInfo;

  @NonNull
  public final LinearLayout llOrderInfo;

  @NonNull
  public final LinearLayout llPaymentHistory;

  @NonNull
  public final LinearLayout llSubInfo;

  /**
   * Bound as a bare RecyclerView; this class attaches no adapter or layout manager, so callers
   * must set both before any rows show.
   */
  @NonNull
  public final RecyclerView rvPaymentHistory;

  /**
   * Each TextView field below is final and non-null once bind returns, since bind passes none it
   * has not null-checked.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBillFrequency;

  @NonNull
  public final TextView tvBillInfo;

  /**
   * Distinct from tvPaymentPending; both ids must exist in the layout or bind fails.
   */
  @NonNull
  public final TextView tvBillPaymentPending;

  /**
   * A separate view from tvStatus, so setting one never updates the other.
   */
  @NonNull
  public final TextView tvBillStatus;

  @NonNull
  public final TextView tvBillTrialPeriod;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCustomerId;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFirstlastName;

  @NonNull
  public final TextView tvOrderInfo;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPaymentCompleted;

  /**
   * A TextView distinct from rvPaymentHistory and llPaymentHistory, though all three share the
   * paymentHistory stem.
   */
  @NonNull
  public final TextView tvPaymentHistory;

  @NonNull
  public final TextView tvPaymentPending;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvSetUpFee;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubInfo;

  @NonNull
  public final TextView tvSubscriptionId;

  @NonNull
  public final TextView tvSubscriptionType;

  @NonNull
  public final TextView tvTrialPeriod;

  @NonNull
  public final TextView tvZipPostalCode;

  /**
   * Private and called only from bind; its 34 parameters match the field list in order.
   */
  private FragmentSubscriptionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBillingInfo, @NonNull LinearLayout llOrderInfo,
      @NonNull LinearLayout llPaymentHistory, @NonNull LinearLayout llSubInfo,
      @NonNull RecyclerView rvPaymentHistory, @NonNull TextView tvAddress,
      @NonNull TextView tvAmount, @NonNull TextView tvBillFrequency, @NonNull TextView tvBillInfo,
      @NonNull TextView tvBillPaymentPending, @NonNull TextView tvBillStatus,
      @NonNull TextView tvBillTrialPeriod, @NonNull TextView tvCity, @NonNull TextView tvCountry,
      @NonNull TextView tvCustomerId, @NonNull TextView tvEmail, @NonNull TextView tvFirstlastName,
      @NonNull TextView tvOrderInfo, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvPaymentCompleted, @NonNull TextView tvPaymentHistory,
      @NonNull TextView tvPaymentPending, @NonNull TextView tvPhoneNumber, @NonNull TextView tvPlan,
      @NonNull TextView tvSetUpFee, @NonNull TextView tvStartDate, @NonNull TextView tvState,
      @NonNull TextView tvStatus, @NonNull TextView tvSubInfo, @NonNull TextView tvSubscriptionId,
      @NonNull TextView tvSubscriptionType, @NonNull TextView tvTrialPeriod,
      @NonNull TextView tvZipPostalCode) {
    // Assignments run in parameter order; each public field is final, so a binding never switches
    // to another tree's views.
    this.rootView = rootView;
    this.llBillingInfo = llBillingInfo;
    this.llOrderInfo = llOrderInfo;
    this.llPaymentHistory = llPaymentHistory;
    this.llSubInfo = llSubInfo;
    this.rvPaymentHistory = rvPaymentHistory;
    this.tvAddress = tvAddress;
    this.tvAmount = tvAmount;
    this.tvBillFrequency = tvBillFrequency;
    this.tvBillInfo = tvBillInfo;
    this.tvBillPaymentPending = tvBillPaymentPending;
    this.tvBillStatus = tvBillStatus;
    this.tvBillTrialPeriod = tvBillTrialPeriod;
    this.tvCity = tvCity;
    this.tvCountry = tvCountry;
    this.tvCustomerId = tvCustomerId;
    this.tvEmail = tvEmail;
    this.tvFirstlastName = tvFirstlastName;
    this.tvOrderInfo = tvOrderInfo;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPaymentCompleted = tvPaymentCompleted;
    this.tvPaymentHistory = tvPaymentHistory;
    this.tvPaymentPending = tvPaymentPending;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPlan = tvPlan;
    this.tvSetUpFee = tvSetUpFee;
    this.tvStartDate = tvStartDate;
    this.tvState = tvState;
    this.tvStatus = tvStatus;
    this.tvSubInfo = tvSubInfo;
    this.tvSubscriptionId = tvSubscriptionId;
    this.tvSubscriptionType = tvSubscriptionType;
    this.tvTrialPeriod = tvTrialPeriod;
    this.tvZipPostalCode = tvZipPostalCode;
  }

  /**
   * Returns the root typed as LinearLayout; the covariant return narrows ViewBinding's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent shorthand; the caller adds getRoot wherever it is needed.
   */
  @NonNull
  public static FragmentSubscriptionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater size the root's layout params from it even though
   * attachment is deferred.
   */
  @NonNull
  public static FragmentSubscriptionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind gets the layout's root; a true flag needs a parent.
    View root = inflater.inflate(R.layout.fragment_subscription_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree of this layout, such as one a caller inflated itself, and checks it
   * view by view.
   */
  @NonNull
  public static FragmentSubscriptionDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // One labelled block serves all 33 checks: any failed lookup breaks out to the single throw
    // below.
    missingId: {
      // id is updated before every search so the throw after the block names the view that failed.
      id = R.id.ll_billingInfo;
      // findChildViewById searches only below the root, so the root view's own id is never a
      // match.
      LinearLayout llBillingInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBillingInfo == null) {
        break missingId;
      }

      id = R.id.ll_orderInfo;
      LinearLayout llOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderInfo == null) {
        break missingId;
      }

      id = R.id.ll_paymentHistory;
      // Looked up two steps before rv_paymentHistory, so if both are absent the message names
      // ll_paymentHistory.
      LinearLayout llPaymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentHistory == null) {
        break missingId;
      }

      id = R.id.ll_subInfo;
      LinearLayout llSubInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSubInfo == null) {
        break missingId;
      }

      id = R.id.rv_paymentHistory;
      // A missing list stops bind here, before any of the 28 TextView lookups run.
      RecyclerView rvPaymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentHistory == null) {
        break missingId;
      }

      id = R.id.tv_address;
      // Order example: if tv_address and tv_zipPostalCode are both absent, the message names
      // tv_address, since it is looked up 6th of 33.
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_billFrequency;
      TextView tvBillFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvBillFrequency == null) {
        break missingId;
      }

      id = R.id.tv_billInfo;
      TextView tvBillInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBillInfo == null) {
        break missingId;
      }

      id = R.id.tv_billPaymentPending;
      TextView tvBillPaymentPending = ViewBindings.findChildViewById(rootView, id);
      if (tvBillPaymentPending == null) {
        break missingId;
      }

      id = R.id.tv_billStatus;
      TextView tvBillStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBillStatus == null) {
        break missingId;
      }

      id = R.id.tv_billTrialPeriod;
      TextView tvBillTrialPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvBillTrialPeriod == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_customerId;
      TextView tvCustomerId = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerId == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_firstlastName;
      TextView tvFirstlastName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstlastName == null) {
        break missingId;
      }

      id = R.id.tv_orderInfo;
      TextView tvOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderInfo == null) {
        break missingId;
      }

      id = R.id.tv_orderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_paymentCompleted;
      TextView tvPaymentCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentCompleted == null) {
        break missingId;
      }

      id = R.id.tv_paymentHistory;
      TextView tvPaymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentHistory == null) {
        break missingId;
      }

      id = R.id.tv_paymentPending;
      TextView tvPaymentPending = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentPending == null) {
        break missingId;
      }

      id = R.id.tv_phoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_plan;
      TextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tv_setUpFee;
      TextView tvSetUpFee = ViewBindings.findChildViewById(rootView, id);
      if (tvSetUpFee == null) {
        break missingId;
      }

      id = R.id.tv_startDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_status;
      // tv_status is checked right after tv_state; with both missing, tv_state is the one named.
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_subInfo;
      TextView tvSubInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubInfo == null) {
        break missingId;
      }

      id = R.id.tv_subscriptionId;
      TextView tvSubscriptionId = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionId == null) {
        break missingId;
      }

      id = R.id.tv_subscriptionType;
      TextView tvSubscriptionType = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionType == null) {
        break missingId;
      }

      // 32nd lookup; with tv_trialPeriod and tv_billTrialPeriod both absent, the message names
      // tv_billTrialPeriod, looked up 12th.
      id = R.id.tv_trialPeriod;
      TextView tvTrialPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialPeriod == null) {
        break missingId;
      }

      id = R.id.tv_zipPostalCode;
      // Last of the 33 lookups: if only this view is absent, all 32 earlier searches still run
      // before the throw.
      TextView tvZipPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (tvZipPostalCode == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; with 28 TextViews in a row, a
      // swap compiles but binds the wrong views. The cast assumes a LinearLayout root and throws
      // ClassCastException otherwise.
      return new FragmentSubscriptionDetailsBinding((LinearLayout) rootView, llBillingInfo,
          llOrderInfo, llPaymentHistory, llSubInfo, rvPaymentHistory, tvAddress, tvAmount,
          tvBillFrequency, tvBillInfo, tvBillPaymentPending, tvBillStatus, tvBillTrialPeriod,
          tvCity, tvCountry, tvCustomerId, tvEmail, tvFirstlastName, tvOrderInfo, tvOrderNumber,
          tvPaymentCompleted, tvPaymentHistory, tvPaymentPending, tvPhoneNumber, tvPlan, tvSetUpFee,
          tvStartDate, tvState, tvStatus, tvSubInfo, tvSubscriptionId, tvSubscriptionType,
          tvTrialPeriod, tvZipPostalCode);
    }
    // getResourceName renders the int id as package:type/name text, so the message shows the
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises NullPointerException, so callers cannot tell it apart from other null
    // failures by type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
