/*
 * Binds the item_subscription row layout: a RelativeLayout root, also exposed as item, that holds
 * six TextViews. The inflate overloads inflate without letting the inflater attach, add the root
 * to the parent when asked, and pass it to bind. bind checks each of the six IDs in turn and
 * throws a NullPointerException with the resource name of the first one absent. As a result, the
 * private constructor only ever receives non-null views.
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

public final class ItemSubscriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, set from the root cast in bind rather than from a lookup.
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

  @NonNull
  public final TextView itemStatus;

  private ItemSubscriptionBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout item,
      @NonNull TextView itemAmount, @NonNull TextView itemDate,
      @NonNull TextView itemInvoiceNumber, @NonNull TextView itemName,
      @NonNull TextView itemNameLetter, @NonNull TextView itemStatus) {
    this.rootView = rootView;
    this.item = item;
    this.itemAmount = itemAmount;
    this.itemDate = itemDate;
    this.itemInvoiceNumber = itemInvoiceNumber;
    this.itemName = itemName;
    this.itemNameLetter = itemNameLetter;
    this.itemStatus = itemStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so no parent layout params apply to the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so bind wraps the inflated row rather than parent.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The cast precedes the lookups, so a root of another type throws ClassCastException before
      // any ID is checked.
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
      TextView itemNameLetter = ViewBindings.findChildViewById(rootView, id);
      if (itemNameLetter == null) {
        break missingId;
      }

      id = R.id.item_status;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      // All six TextViews share one type and are passed by position. Their order here must follow
      // the constructor's parameters, or text meant for one view lands in another without any
      // compile error.
      return new ItemSubscriptionBinding((RelativeLayout) rootView, item, itemAmount, itemDate,
          itemInvoiceNumber, itemName, itemNameLetter, itemStatus);
    }
    // id is the ID of the lookup that failed. For example, if item_date is absent, the message
    // names item_date even when views checked after it are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
