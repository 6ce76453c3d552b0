/*
 * Gives typed access to two BarCharts from the MPAndroidChart library, a LinearLayout and five
 * TextViews in the fragment_graph layout. inflate builds the tree and passes its root to bind,
 * which fetches each view by ID and stops at the first one absent. As a result, a constructed
 * binding always carries both charts and every label.
 */
package com.dorlelio.finnzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlelio.finnzer.R;
import com.github.mikephil.charting.charts.BarChart;

public final class FragmentGraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as BarChart, so a view of another class under barChart1 or barChart2 fails at the cast
   * inside bind, not at the lookup.
   */
  @NonNull
  public final BarChart barChart1;

  @NonNull
  public final BarChart barChart2;

  @NonNull
  public final LinearLayout llCategories;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDaily;

  @NonNull
  public final TextView tvMonthly;

  @NonNull
  public final TextView tvWeekly;

  @NonNull
  public final TextView tvYearly;

  private FragmentGraphBinding(@NonNull LinearLayout rootView, @NonNull BarChart barChart1,
      @NonNull BarChart barChart2, @NonNull LinearLayout llCategories, @NonNull TextView tvAll,
      @NonNull TextView tvDaily, @NonNull TextView tvMonthly, @NonNull TextView tvWeekly,
      @NonNull TextView tvYearly) {
    this.rootView = rootView;
    this.barChart1 = barChart1;
    this.barChart2 = barChart2;
    this.llCategories = llCategories;
    this.tvAll = tvAll;
    this.tvDaily = tvDaily;
    this.tvMonthly = tvMonthly;
    this.tvWeekly = tvWeekly;
    this.tvYearly = tvYearly;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout's root, which bind needs, rather than parent;
    // attaching is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGraphBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id at its own ID and breaks to the throw; if tv_weekly is the only
    // missing ID, six lookups succeed first and the message names tv_weekly.
    missingId: {
      id = R.id.barChart1;
      BarChart barChart1 = ViewBindings.findChildViewById(rootView, id);
      if (barChart1 == null) {
        break missingId;
      }

      id = R.id.barChart2;
      BarChart barChart2 = ViewBindings.findChildViewById(rootView, id);
      if (barChart2 == null) {
        break missingId;
      }

      id = R.id.ll_categories;
      LinearLayout llCategories = ViewBindings.findChildViewById(rootView, id);
      if (llCategories == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_daily;
      TextView tvDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvDaily == null) {
        break missingId;
      }

      id = R.id.tv_monthly;
      TextView tvMonthly = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthly == null) {
        break missingId;
      }

      id = R.id.tv_weekly;
      TextView tvWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekly == null) {
        break missingId;
      }

      id = R.id.tv_yearly;
      TextView tvYearly = ViewBindings.findChildViewById(rootView, id);
      if (tvYearly == null) {
        break missingId;
      }

      return new FragmentGraphBinding((LinearLayout) rootView, barChart1, barChart2, llCategories,
          tvAll, tvDaily, tvMonthly, tvWeekly, tvYearly);
    }
    // getResourceName turns the failing ID into its full resource name, so the message shows the
    // name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
