/*
 * Gives typed access to nine views of the fragment_create_voucher_three layout, plus a nested
 * LayoutStepThreeBinding for its included section. The inflate methods build the view tree and
 * pass its root to bind. bind resolves each required ID in a fixed order, wraps the incSteps view
 * in its own binding, and calls the private constructor only after every lookup succeeds. Every
 * public field is final and set once, so a binding always reflects the tree it was built from.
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

public final class FragmentCreateVoucherThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding for the view found under R.id.incSteps, not the raw View, so that
   * section's children are reached through this object.
   */
  @NonNull
  public final LayoutStepThreeBinding incSteps;

  @NonNull
  public final TextView itemNameLetter;

  @NonNull
  public final LinearLayout llNameContainer;

  @NonNull
  public final RecyclerView rvAccounts;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvProceed;

  @NonNull
  public final TextView tvTitle;

  private FragmentCreateVoucherThreeBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutStepThreeBinding incSteps, @NonNull TextView itemNameLetter,
      @NonNull LinearLayout llNameContainer, @NonNull RecyclerView rvAccounts,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvProceed, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.incSteps = incSteps;
    this.itemNameLetter = itemNameLetter;
    this.llNameContainer = llNameContainer;
    this.rvAccounts = rvAccounts;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvProceed = tvProceed;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateVoucherThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateVoucherThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout's root instead of parent, and that root is what bind
    // expects; attaching is left to addView when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_voucher_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateVoucherThreeBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw below with id left at the ID that failed; checks run in
    // the order written, so if both tv_phone and tv_title are absent the error names tv_phone.
    missingId: {
      id = R.id.incSteps;
      View incSteps = ViewBindings.findChildViewById(rootView, id);
      if (incSteps == null) {
        break missingId;
      }
      // Runs right after the included view is found and before the remaining lookups, so any
      // exception it raises comes ahead of a missing-view error for a later ID.
      LayoutStepThreeBinding binding_incSteps = LayoutStepThreeBinding.bind(incSteps);

      id = R.id.item_nameLetter;
      TextView itemNameLetter = ViewBindings.findChildViewById(rootView, id);
      if (itemNameLetter == null) {
        break missingId;
      }

      id = R.id.ll_nameContainer;
      LinearLayout llNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNameContainer == null) {
        break missingId;
      }

      id = R.id.rv_accounts;
      RecyclerView rvAccounts = ViewBindings.findChildViewById(rootView, id);
      if (rvAccounts == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentCreateVoucherThreeBinding((LinearLayout) rootView, binding_incSteps,
          itemNameLetter, llNameContainer, rvAccounts, tvDate, tvName, tvPhone, tvProceed, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
