/*
 * Binds the layout_step_three layout, a RelativeLayout root holding two RelativeLayouts and one
 * TextView, reached through the tvOne, tvTwo and tvThree fields. inflate inflates the layout,
 * attaches it to the parent only on request, and calls bind. bind looks up tv_one, tv_three and
 * tv_two in that order and throws with the resource name of the first one absent.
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

public final class LayoutStepThreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout here, unlike the TextView of the same name in LayoutStepOneBinding.
   * Code shared across the step layouts therefore can't call setText on it directly.
   */
  @NonNull
  public final RelativeLayout tvOne;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final RelativeLayout tvTwo;

  private LayoutStepThreeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout tvOne,
      @NonNull TextView tvThree, @NonNull RelativeLayout tvTwo) {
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
  public static LayoutStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the inflated root rather than parent.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_step_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStepThreeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.tv_one;
      // The generic result is cast to RelativeLayout on assignment. A view with this ID of another
      // type therefore throws ClassCastException instead of yielding null.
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
      RelativeLayout tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // The root cast runs last and throws ClassCastException if the root isn't a RelativeLayout.
      return new LayoutStepThreeBinding((RelativeLayout) rootView, tvOne, tvThree, tvTwo);
    }
    // id holds the ID whose lookup returned null, so the message names the first missing view in
    // the order tv_one, tv_three, tv_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
