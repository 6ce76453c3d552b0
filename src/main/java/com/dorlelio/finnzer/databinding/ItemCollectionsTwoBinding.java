/*
 * Binds the item_collections_two layout, which has a RelativeLayout root, to five text views. The
 * root itself is exposed both as getRoot and as the item field. Instances come only from bind,
 * either directly or through inflate. bind checks the children in a fixed order and throws when
 * one is absent. A successful binding therefore guarantees every field is non-null.
 */
package com.dorlelio.finnzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlelio.finnzer.R;

public final class ItemCollectionsTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, taken by cast because findChildViewById looks only below the
   * root.
   */
  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final TextView itemAmount;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final TextView itemInvoiceNumber;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemNameLetter;

  /**
   * Private, so construction happens only after all five lookups succeed.
   */
  private ItemCollectionsTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout item, @NonNull TextView itemAmount, @NonNull TextView itemDate,
      @NonNull TextView itemInvoiceNumber, @NonNull TextView itemName,
      @NonNull TextView itemNameLetter) {
    this.rootView = rootView;
    this.item = item;
    this.itemAmount = itemAmount;
    this.itemDate = itemDate;
    this.itemInvoiceNumber = itemInvoiceNumber;
    this.itemName = itemName;
    this.itemNameLetter = itemNameLetter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionsTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not resolved yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionsTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. addView runs only when requested and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_collections_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionsTwoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves with id set to the failing lookup. For example, with item_date present and
    // item_invoiceNumber absent, the message names item_invoiceNumber.
    missingId: {
      // This cast runs first. A root of another type throws ClassCastException before any child is
      // checked.
      RelativeLayout item = (RelativeLayout) rootView;

      id = R.id.item_amount;
      TextView itemAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemAmount == null) {
        break missingId;
      }

      id = R.id.item_date;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.item_invoiceNumber;
      TextView itemInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_nameLetter;
      // The cast to TextView happens at assignment. A view with this id of another type fails with
      // ClassCastException instead of the missing-view error.
      TextView itemNameLetter = ViewBindings.findChildViewById(rootView, id);
      if (itemNameLetter == null) {
        break missingId;
      }

      return new ItemCollectionsTwoBinding((RelativeLayout) rootView, item, itemAmount, itemDate,
          itemInvoiceNumber, itemName, itemNameLetter);
    }
    // getResourceName maps the id to its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
