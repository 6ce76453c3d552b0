/*
 * Holds typed references to the views of the fragment_add_three layout, so callers can reach its
 * twelve required children without further lookups. Both inflate overloads build the view tree
 * from that layout resource, optionally add it to a parent, and then hand the new root to bind.
 * bind finds every required child by ID before it calls the private constructor, so no binding
 * exists with a field left unset. If a child is absent, bind throws instead of returning.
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

public final class FragmentAddThreeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the ViewBinding View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemNameLetter;

  /**
   * The only child held as a RecyclerView; every other public field here is a TextView.
   */
  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvAddCharges;

  @NonNull
  public final TextView tvCustomerPhone;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGenerateInvoice;

  @NonNull
  public final TextView tvSubTotal;

  @NonNull
  public final TextView tvSupplierName;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private so that bind is the only way to build an instance, and bind passes only views it has
   * already checked for null.
   */
  private FragmentAddThreeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemNameLetter, @NonNull RecyclerView rvItems,
      @NonNull TextView tvAddCharges, @NonNull TextView tvCustomerPhone, @NonNull TextView tvDate,
      @NonNull TextView tvDiscount, @NonNull TextView tvGenerateInvoice,
      @NonNull TextView tvSubTotal, @NonNull TextView tvSupplierName, @NonNull TextView tvTax,
      @NonNull TextView tvTitle, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.itemNameLetter = itemNameLetter;
    this.rvItems = rvItems;
    this.tvAddCharges = tvAddCharges;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvDate = tvDate;
    this.tvDiscount = tvDiscount;
    this.tvGenerateInvoice = tvGenerateInvoice;
    this.tvSubTotal = tvSubTotal;
    this.tvSupplierName = tvSupplierName;
    this.tvTax = tvTax;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to produce layout params. With attachToRoot false, inflate returns
    // the new root itself rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_add_three, parent, false);
    // Attaching is done by hand after inflation. parent is dereferenced here, so a true flag needs
    // a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddThreeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this labelled block and skips the return, so control reaches the throw with
    // id still holding the ID that was not found.
    missingId: {
      id = R.id.item_nameLetter;
      TextView itemNameLetter = ViewBindings.findChildViewById(rootView, id);
      if (itemNameLetter == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tv_addCharges;
      TextView tvAddCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCharges == null) {
        break missingId;
      }

      id = R.id.tv_customerPhone;
      TextView tvCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerPhone == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_generateInvoice;
      TextView tvGenerateInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerateInvoice == null) {
        break missingId;
      }

      id = R.id.tv_subTotal;
      TextView tvSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotal == null) {
        break missingId;
      }

      id = R.id.tv_supplierName;
      TextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierName == null) {
        break missingId;
      }

      id = R.id.tv_tax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentAddThreeBinding((LinearLayout) rootView, itemNameLetter, rvItems,
          tvAddCharges, tvCustomerPhone, tvDate, tvDiscount, tvGenerateInvoice,
          tvSubTotal, tvSupplierName, tvTax, tvTitle, tvTotal);
    }
    // Example: if item_nameLetter is present but tv_date is not, id is R.id.tv_date at the break,
    // and the message ends with that resource's full name in package:id/tv_date form. The local
    // String reuses the label's name, which Java allows because labels and variables are separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
