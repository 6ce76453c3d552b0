/*
 * Binds the layout_step_two layout, a RelativeLayout root holding one RelativeLayout and two
 * TextViews, reached through tvOne, tvTwo and tvThree. inflate inflates the layout, attaches it
 * only on request, and calls bind. bind looks up tv_one, tv_three and tv_two in that order and
 * throws with the resource name of the first one missing. Field types differ across the three step
 * bindings, so the same field name can mean a different view type.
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

public final class LayoutStepTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout here, while tvTwo and tvThree in this binding are TextViews.
   */
  @NonNull
  public final RelativeLayout tvOne;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  private LayoutStepTwoBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout tvOne,
      @NonNull TextView tvThree, @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the inflated root rather than parent. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_step_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStepTwoBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.tv_one;
      // The result is cast to RelativeLayout on assignment, so a view with this ID of another type
      // throws ClassCastException rather than returning null.
      RelativeLayout tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any root that isn't a RelativeLayout.
      return new LayoutStepTwoBinding((RelativeLayout) rootView, tvOne, tvThree, tvTwo);
    }
    // id still holds the failing ID. For example, if tv_one is absent, it is reported even when
    // tv_three and tv_two are absent as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
