/*
 * Binds the item_add_voucher layout, which has a LinearLayout root, to typed fields for its child
 * views. Among them are two RadioButton fields, a RadioGroup field, an amount EditText and account
 * and currency texts. inflate inflates the layout and then calls bind. bind looks up the children
 * in a fixed order and stores each one only if all are present. A missing child ends binding with
 * an exception that carries the child's resource name.
 */
package com.dorlelio.finnzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlelio.finnzer.R;

public final class ItemAddVoucherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton btnCredit;

  @NonNull
  public final RadioButton btnDebit;

  @NonNull
  public final EditText etAmount;

  /**
   * The same object as rootView, obtained by casting the root.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RadioGroup toggleButton;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvCurrency;

  /**
   * Private, so every instance has passed the checks in bind, and none of its fields is null.
   */
  private ItemAddVoucherBinding(@NonNull LinearLayout rootView, @NonNull RadioButton btnCredit,
      @NonNull RadioButton btnDebit, @NonNull EditText etAmount, @NonNull LinearLayout item,
      @NonNull ImageView ivDelete, @NonNull RadioGroup toggleButton,
      @NonNull TextView tvAccountName, @NonNull TextView tvCurrency) {
    this.rootView = rootView;
    this.btnCredit = btnCredit;
    this.btnDebit = btnDebit;
    this.etAmount = etAmount;
    this.item = item;
    this.ivDelete = ivDelete;
    this.toggleButton = toggleButton;
    this.tvAccountName = tvAccountName;
    this.tvCurrency = tvCurrency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The view is added here only when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_add_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddVoucherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The ids are checked in this order. With btn_debit and tv_currency both missing, id ends as
      // R.id.btn_debit and only that view is reported.
      id = R.id.btn_credit;
      RadioButton btnCredit = ViewBindings.findChildViewById(rootView, id);
      if (btnCredit == null) {
        break missingId;
      }

      id = R.id.btn_debit;
      RadioButton btnDebit = ViewBindings.findChildViewById(rootView, id);
      if (btnDebit == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      // The cast sits between the lookups, so a root that is not a LinearLayout raises
      // ClassCastException only after btn_credit, btn_debit and et_amount are found. Missing-view
      // errors for those three take precedence.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      RadioGroup toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.tv_accountName;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      // item is passed after etAmount to match the constructor's parameter order. The first
      // argument and item are the same view.
      return new ItemAddVoucherBinding((LinearLayout) rootView, btnCredit, btnDebit, etAmount, item,
          ivDelete, toggleButton, tvAccountName, tvCurrency);
    }
    // getResourceName gives the message a readable id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
