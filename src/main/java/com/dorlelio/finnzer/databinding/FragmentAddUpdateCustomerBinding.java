/*
 * Gives typed access to the twelve required children of the fragment_add_update_customer layout:
 * five EditTexts, three LinearLayouts, two TextViews and two RelativeLayouts. A caller gets an
 * instance from inflate, which inflates the layout and passes its root to bind, or calls bind
 * directly on a root it already has. bind resolves the children in a fixed order and builds the
 * object only when all of them are present, so every public field of a returned binding is
 * non-null.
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

public final class FragmentAddUpdateCustomerBinding implements ViewBinding {
  /**
   * Private root, returned as a LinearLayout by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddress1;

  @NonNull
  public final EditText etAddress2;

  @NonNull
  public final EditText etCustomerEmail;

  @NonNull
  public final EditText etCustomerName;

  @NonNull
  public final EditText etCustomerPhone;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llBtnUpdate;

  @NonNull
  public final LinearLayout llImportContact;

  @NonNull
  public final TextView tvAddCustomer;

  @NonNull
  public final TextView tvAddress;

  /**
   * Despite its tv prefix, this field is typed as a RelativeLayout, so TextView methods cannot be
   * called on it without a cast. tvUpdate below is typed the same way.
   */
  @NonNull
  public final RelativeLayout tvDelete;

  @NonNull
  public final RelativeLayout tvUpdate;

  /**
   * Reached only from bind, after each argument has passed its null check.
   */
  private FragmentAddUpdateCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAddress1, @NonNull EditText etAddress2,
      @NonNull EditText etCustomerEmail, @NonNull EditText etCustomerName,
      @NonNull EditText etCustomerPhone, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llBtnUpdate, @NonNull LinearLayout llImportContact,
      @NonNull TextView tvAddCustomer, @NonNull TextView tvAddress,
      @NonNull RelativeLayout tvDelete, @NonNull RelativeLayout tvUpdate) {
    this.rootView = rootView;
    this.etAddress1 = etAddress1;
    this.etAddress2 = etAddress2;
    this.etCustomerEmail = etCustomerEmail;
    this.etCustomerName = etCustomerName;
    this.etCustomerPhone = etCustomerPhone;
    this.llAddress = llAddress;
    this.llBtnUpdate = llBtnUpdate;
    this.llImportContact = llImportContact;
    this.tvAddCustomer = tvAddCustomer;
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
  public static FragmentAddUpdateCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating detached with no parent: the root is not added anywhere and gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddUpdateCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root for bind.
    // Passing parent still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.fragment_add_update_customer, parent, false);
    // When the flag is true, the root is added to parent here, which therefore must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddUpdateCustomerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks out to the code after this block, and the return inside it is
    // reached only when all twelve lookups succeed.
    missingId: {
      // The lookup order decides which ID is reported. If both et_customerName and tv_update were
      // missing, the message would name et_customerName, because it is checked first.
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

      id = R.id.et_customerEmail;
      EditText etCustomerEmail = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerEmail == null) {
        break missingId;
      }

      id = R.id.et_customerName;
      EditText etCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerName == null) {
        break missingId;
      }

      id = R.id.et_customerPhone;
      EditText etCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerPhone == null) {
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

      id = R.id.tv_addCustomer;
      TextView tvAddCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCustomer == null) {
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

      // Casting requires the root to be a LinearLayout; a layout with another root type throws
      // ClassCastException.
      return new FragmentAddUpdateCustomerBinding((LinearLayout) rootView, etAddress1, etAddress2,
          etCustomerEmail, etCustomerName, etCustomerPhone, llAddress, llBtnUpdate, llImportContact,
          tvAddCustomer, tvAddress, tvDelete, tvUpdate);
    }
    // id still holds the ID of the lookup that failed, and getResourceName turns it into the full
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
