/*
 * Binds the item_collections layout, which has a RelativeLayout root, to typed fields for three
 * text views and a LinearLayout. inflate creates the view tree and passes it to bind. bind also
 * accepts an already inflated root. bind either returns a binding with every field filled or
 * throws with the first missing view's name.
 */
package com.dorlelio.finnzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlelio.finnzer.R;

public final class ItemCollectionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView. It is public so callers can reach the root as a field.
   */
  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final TextView itemAmount;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final TextView itemTransactions;

  /**
   * Declared as a LinearLayout. The lookup result is cast at assignment, so the layout must
   * declare this id on a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout ivCalender;

  /**
   * Private, so the null checks in bind guard every instance.
   */
  private ItemCollectionsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout item,
      @NonNull TextView itemAmount, @NonNull TextView itemDate,
      @NonNull TextView itemTransactions, @NonNull LinearLayout ivCalender) {
    this.rootView = rootView;
    this.item = item;
    this.itemAmount = itemAmount;
    this.itemDate = itemDate;
    this.itemTransactions = itemTransactions;
    this.ivCalender = ivCalender;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no container layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view manually. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_collections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast because the lookups below search only its descendants. A
      // non-RelativeLayout root fails here with ClassCastException.
      RelativeLayout item = (RelativeLayout) rootView;

      // Setting id before each lookup lets the code after the block report exactly which view was
      // missing.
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

      id = R.id.item_transactions;
      TextView itemTransactions = ViewBindings.findChildViewById(rootView, id);
      if (itemTransactions == null) {
        break missingId;
      }

      id = R.id.iv_calender;
      LinearLayout ivCalender = ViewBindings.findChildViewById(rootView, id);
      if (ivCalender == null) {
        break missingId;
      }

      return new ItemCollectionsBinding((RelativeLayout) rootView, item, itemAmount, itemDate,
          itemTransactions, ivCalender);
    }
    // Turns the id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
