/*
 * Wraps the item_spinner_list layout, whose root is itself a TextView, so rootView and text are
 * the same object. No child lookup happens: bind only null-checks the given view and casts it.
 */
package com.dorlelio.finnzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlelio.finnzer.R;

public final class ItemSpinnerListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private ItemSpinnerListBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the TextView itself reaches bind. An attachToParent of true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_spinner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerListBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null view would pass both casts and yield a
    // binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view isn't a TextView.
    TextView text = (TextView) rootView;

    return new ItemSpinnerListBinding((TextView) rootView, text);
  }
}
