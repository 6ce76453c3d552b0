/*
 * Gives typed access to the thirteen required children of the fragment_add_update_supplier layout:
 * six EditTexts, three LinearLayouts, two TextViews and two RelativeLayouts. Callers either
 * inflate the layout, which optionally adds it to a parent and then binds it, or call bind on a
 * root they already hold. bind checks the children one at a time in a fixed order and creates the
 * binding only when all are present, throwing with the first missing ID otherwise.
 */
package com.dorlelio.finnzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlelio.finnzer.R;

public final class FragmentAddUpdateSupplierBinding implements ViewBinding {
  /**
   * The layout's root, private and returned as a LinearLayout by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddress1;

  @NonNull
  public final EditText etAddress2;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  /**
   * One of six EditText fields; like the rest, bind guarantees it is non-null in any returned
   * binding.
   */
  @NonNull
  public final EditText etTrn;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llBtnUpdate;

  @NonNull
  public final LinearLayout llImportContact;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAddress;

  /**
   * Typed as a RelativeLayout, not a TextView, as is tvUpdate.
   */
  @NonNull
  public final RelativeLayout tvDelete;

  @NonNull
  public final RelativeLayout tvUpdate;

  /**
   * Private, so instances come only from bind once all thirteen views have been found.
   */
  private FragmentAddUpdateSupplierBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAddress1, @NonNull EditText etAddress2, @NonNull EditText etEmail,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull EditText etTrn,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llBtnUpdate,
      @NonNull LinearLayout llImportContact, @NonNull TextView tvAdd,
      @NonNull TextView tvAddress, @NonNull RelativeLayout tvDelete,
      @NonNull RelativeLayout tvUpdate) {
    this.rootView = rootView;
    this.etAddress1 = etAddress1;
    this.etAddress2 = etAddress2;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etTrn = etTrn;
    this.llAddress = llAddress;
    this.llBtnUpdate = llBtnUpdate;
    this.llImportContact = llImportContact;
    this.tvAdd = tvAdd;
    this.tvAddress = tvAddress;
    this.tvDelete = tvDelete;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddUpdateSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root keeps no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddUpdateSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself, which bind
    // needs. A non-null parent here only shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_add_update_supplier, parent, false);
    // The add happens manually when requested; this dereferences parent, so attaching requires
    // one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddUpdateSupplierBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this label skips the return and reaches the exception code, with id set to
    // whichever lookup just failed.
    missingId: {
      // Order matters for reporting: when several children are missing, only the first one in this
      // sequence appears in the message. For example, if et_trn and tv_add are both absent, et_trn
      // is reported.
      id = R.id.et_address1;
      EditText etAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (etAddress1 == null) {
        break missingId;
      }

      id = R.id.et_address2;
      EditText etAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (etAddress2 == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_trn;
      EditText etTrn = ViewBindings.findChildViewById(rootView, id);
      if (etTrn == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_btnUpdate;
      LinearLayout llBtnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llBtnUpdate == null) {
        break missingId;
      }

      id = R.id.ll_importContact;
      LinearLayout llImportContact = ViewBindings.findChildViewById(rootView, id);
      if (llImportContact == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      RelativeLayout tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_update;
      RelativeLayout tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root is a LinearLayout.
      return new FragmentAddUpdateSupplierBinding((LinearLayout) rootView, etAddress1, etAddress2,
          etEmail, etName, etPhone, etTrn, llAddress, llBtnUpdate, llImportContact, tvAdd,
          tvAddress, tvDelete, tvUpdate);
    }
    // getResourceName gives the full package:id/entry form of the failed ID, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
