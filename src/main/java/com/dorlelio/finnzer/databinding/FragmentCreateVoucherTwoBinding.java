/*
 * Gives typed access to a RecyclerView and six TextViews of the fragment_create_voucher_two
 * layout, kept alongside its LinearLayout root. Callers get a binding either from inflate, which
 * builds the tree and forwards its root, or from bind on an existing tree. bind checks all seven
 * IDs before it constructs anything, so no field of a returned binding is null.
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

public final class FragmentCreateVoucherTwoBinding implements ViewBinding {
  /**
   * Returned by getRoot; being private, the root is reached only through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAccounts;

  @NonNull
  public final TextView tvAddAccount;

  @NonNull
  public final TextView tvCurrencyCredit;

  @NonNull
  public final TextView tvCurrencyDebit;

  @NonNull
  public final TextView tvProceed;

  @NonNull
  public final TextView tvTotalCredit;

  @NonNull
  public final TextView tvTotalDebit;

  private FragmentCreateVoucherTwoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAccounts, @NonNull TextView tvAddAccount,
      @NonNull TextView tvCurrencyCredit, @NonNull TextView tvCurrencyDebit,
      @NonNull TextView tvProceed, @NonNull TextView tvTotalCredit,
      @NonNull TextView tvTotalDebit) {
    this.rootView = rootView;
    this.rvAccounts = rvAccounts;
    this.tvAddAccount = tvAddAccount;
    this.tvCurrencyCredit = tvCurrencyCredit;
    this.tvCurrencyDebit = tvCurrencyDebit;
    this.tvProceed = tvProceed;
    this.tvTotalCredit = tvTotalCredit;
    this.tvTotalDebit = tvTotalDebit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateVoucherTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned root is not yet in any view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateVoucherTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value as the inflated root, which bind must receive; attaching, when
    // requested, happens through addView and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_create_voucher_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateVoucherTwoBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control leaves this block and skips the constructor, with id
    // holding that lookup's ID; if only tv_totalCredit is missing, five lookups succeed and the
    // message names tv_totalCredit.
    missingId: {
      id = R.id.rv_accounts;
      RecyclerView rvAccounts = ViewBindings.findChildViewById(rootView, id);
      if (rvAccounts == null) {
        break missingId;
      }

      id = R.id.tv_addAccount;
      TextView tvAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAccount == null) {
        break missingId;
      }

      id = R.id.tv_currencyCredit;
      TextView tvCurrencyCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyCredit == null) {
        break missingId;
      }

      id = R.id.tv_currencyDebit;
      TextView tvCurrencyDebit = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyDebit == null) {
        break missingId;
      }

      id = R.id.tv_proceed;
      TextView tvProceed = ViewBindings.findChildViewById(rootView, id);
      if (tvProceed == null) {
        break missingId;
      }

      id = R.id.tv_totalCredit;
      TextView tvTotalCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCredit == null) {
        break missingId;
      }

      id = R.id.tv_totalDebit;
      TextView tvTotalDebit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDebit == null) {
        break missingId;
      }

      return new FragmentCreateVoucherTwoBinding((LinearLayout) rootView, rvAccounts, tvAddAccount,
          tvCurrencyCredit, tvCurrencyDebit, tvProceed, tvTotalCredit, tvTotalDebit);
    }
    // getResourceName turns the integer ID into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
