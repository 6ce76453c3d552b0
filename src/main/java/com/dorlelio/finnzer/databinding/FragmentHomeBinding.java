/*
 * Wraps the home screen layout in a holder of typed view references, so callers reach its views as
 * fields instead of looking up ids again and again. Callers either inflate the layout resource
 * through one of the two inflate overloads or pass an already inflated tree to bind, and both
 * paths end in bind. bind looks up each required child by id and stops at the first one it cannot
 * find; otherwise it passes all of them to the private constructor. The object keeps the
 * LinearLayout root, which getRoot returns, and nineteen public final view references that do not
 * change after construction.
 */
package com.dorlelio.finnzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlelio.finnzer.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to LinearLayout, so a tree whose
   * root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFinance;

  @NonNull
  public final ImageView ivInventory;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivProcurement;

  @NonNull
  public final ImageView ivReports;

  @NonNull
  public final ImageView ivSales;

  @NonNull
  public final ImageView ivScanPay;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFinance;

  @NonNull
  public final LinearLayout llInventory;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llProcurement;

  @NonNull
  public final LinearLayout llReports;

  @NonNull
  public final LinearLayout llSales;

  @NonNull
  public final LinearLayout llTopContent;

  /**
   * Typed only as View, so callers get no widget-specific methods from it and must cast if they
   * need them.
   */
  @NonNull
  public final View notificationIndicator;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor then copies each argument into its field.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFinance,
      @NonNull ImageView ivInventory, @NonNull ImageView ivList, @NonNull ImageView ivMenu,
      @NonNull ImageView ivNotification, @NonNull ImageView ivProcurement,
      @NonNull ImageView ivReports, @NonNull ImageView ivSales, @NonNull ImageView ivScanPay,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llFinance,
      @NonNull LinearLayout llInventory, @NonNull LinearLayout llList,
      @NonNull LinearLayout llProcurement, @NonNull LinearLayout llReports,
      @NonNull LinearLayout llSales, @NonNull LinearLayout llTopContent,
      @NonNull View notificationIndicator, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivFinance = ivFinance;
    this.ivInventory = ivInventory;
    this.ivList = ivList;
    this.ivMenu = ivMenu;
    this.ivNotification = ivNotification;
    this.ivProcurement = ivProcurement;
    this.ivReports = ivReports;
    this.ivSales = ivSales;
    this.ivScanPay = ivScanPay;
    this.llContent = llContent;
    this.llFinance = llFinance;
    this.llInventory = llInventory;
    this.llList = llList;
    this.llProcurement = llProcurement;
    this.llReports = llReports;
    this.llSales = llSales;
    this.llTopContent = llTopContent;
    this.notificationIndicator = notificationIndicator;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of parent, and bind
    // needs that root; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, because it is
    // dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed and the error message can name it.
    int id;
    // Each null result breaks out of this block, which skips the constructor call and falls
    // through to the throw; reaching the return means all nineteen lookups succeeded.
    missingId: {
      id = R.id.iv_finance;
      // The generic result is cast to the declared type on assignment, so a view of a different
      // class that carries this id raises a ClassCastException instead of returning null.
      ImageView ivFinance = ViewBindings.findChildViewById(rootView, id);
      if (ivFinance == null) {
        break missingId;
      }

      id = R.id.iv_inventory;
      ImageView ivInventory = ViewBindings.findChildViewById(rootView, id);
      if (ivInventory == null) {
        break missingId;
      }

      id = R.id.iv_list;
      ImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv_procurement;
      ImageView ivProcurement = ViewBindings.findChildViewById(rootView, id);
      if (ivProcurement == null) {
        break missingId;
      }

      id = R.id.iv_reports;
      ImageView ivReports = ViewBindings.findChildViewById(rootView, id);
      if (ivReports == null) {
        break missingId;
      }

      id = R.id.iv_sales;
      ImageView ivSales = ViewBindings.findChildViewById(rootView, id);
      if (ivSales == null) {
        break missingId;
      }

      id = R.id.iv_scanPay;
      ImageView ivScanPay = ViewBindings.findChildViewById(rootView, id);
      if (ivScanPay == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_finance;
      LinearLayout llFinance = ViewBindings.findChildViewById(rootView, id);
      if (llFinance == null) {
        break missingId;
      }

      id = R.id.ll_inventory;
      LinearLayout llInventory = ViewBindings.findChildViewById(rootView, id);
      if (llInventory == null) {
        break missingId;
      }

      id = R.id.ll_list;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.ll_procurement;
      LinearLayout llProcurement = ViewBindings.findChildViewById(rootView, id);
      if (llProcurement == null) {
        break missingId;
      }

      id = R.id.ll_reports;
      LinearLayout llReports = ViewBindings.findChildViewById(rootView, id);
      if (llReports == null) {
        break missingId;
      }

      id = R.id.ll_sales;
      LinearLayout llSales = ViewBindings.findChildViewById(rootView, id);
      if (llSales == null) {
        break missingId;
      }

      id = R.id.ll_topContent;
      LinearLayout llTopContent = ViewBindings.findChildViewById(rootView, id);
      if (llTopContent == null) {
        break missingId;
      }

      id = R.id.notification_indicator;
      View notificationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (notificationIndicator == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new FragmentHomeBinding((LinearLayout) rootView, ivFinance, ivInventory, ivList, ivMenu,
          ivNotification, ivProcurement, ivReports, ivSales, ivScanPay, llContent, llFinance,
          llInventory, llList, llProcurement, llReports, llSales, llTopContent,
          notificationIndicator, tvName);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name. If
    // iv_inventory was the first absent view, for example, the message reads "Missing required
    // view with ID: <package>:id/iv_inventory".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
