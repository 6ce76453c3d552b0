/*
 * Binds the fragment_add_update_product layout to eight typed fields: three EditTexts, a
 * LinearLayout, two TextViews and two RelativeLayouts. inflate creates the view tree and passes
 * its root to bind, or bind can be used on an existing root. bind resolves each child by ID in
 * declaration order and calls the private constructor only after all eight are found, so a
 * returned instance never has a missing view.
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

public final class FragmentAddUpdateProductBinding implements ViewBinding {
  /**
   * Private, reachable through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etProductDescription;

  @NonNull
  public final EditText etProductName;

  @NonNull
  public final EditText etProductPrice;

  @NonNull
  public final LinearLayout llBtnUpdate;

  @NonNull
  public final TextView tvAddProduct;

  @NonNull
  public final TextView tvCurrency;

  /**
   * This field and tvUpdate are held as RelativeLayouts even though their names start with tv.
   */
  @NonNull
  public final RelativeLayout tvDelete;

  @NonNull
  public final RelativeLayout tvUpdate;

  /**
   * bind is the only caller; it passes views already checked against null.
   */
  private FragmentAddUpdateProductBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etProductDescription, @NonNull EditText etProductName,
      @NonNull EditText etProductPrice, @NonNull LinearLayout llBtnUpdate,
      @NonNull TextView tvAddProduct, @NonNull TextView tvCurrency,
      @NonNull RelativeLayout tvDelete, @NonNull RelativeLayout tvUpdate) {
    this.rootView = rootView;
    this.etProductDescription = etProductDescription;
    this.etProductName = etProductName;
    this.etProductPrice = etProductPrice;
    this.llBtnUpdate = llBtnUpdate;
    this.tvAddProduct = tvAddProduct;
    this.tvCurrency = tvCurrency;
    this.tvDelete = tvDelete;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddUpdateProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes get no
    // container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddUpdateProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the result is the new root, not the parent. The parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_add_update_product, parent, false);
    // A true flag adds the root to parent, so parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddUpdateProductBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup jumps past the return inside this block to the throw below.
    missingId: {
      id = R.id.et_productDescription;
      EditText etProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (etProductDescription == null) {
        break missingId;
      }

      id = R.id.et_productName;
      EditText etProductName = ViewBindings.findChildViewById(rootView, id);
      if (etProductName == null) {
        break missingId;
      }

      id = R.id.et_productPrice;
      EditText etProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (etProductPrice == null) {
        break missingId;
      }

      id = R.id.ll_btnUpdate;
      LinearLayout llBtnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llBtnUpdate == null) {
        break missingId;
      }

      id = R.id.tv_addProduct;
      TextView tvAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvAddProduct == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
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

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentAddUpdateProductBinding((LinearLayout) rootView, etProductDescription,
          etProductName, etProductPrice, llBtnUpdate, tvAddProduct, tvCurrency, tvDelete, tvUpdate);
    }
    // Example: if et_productDescription and et_productName are found but et_productPrice is not,
    // id equals R.id.et_productPrice here, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
