/*
 * Gives typed access to the LinearLayout root of the fragment_create_voucher_one layout and to
 * four of its child views. Both inflate methods build the view tree and pass its root to bind.
 * bind looks up each required child by ID and calls the private constructor only when all of them
 * are found, so a returned binding never holds a null view. A missing child makes bind throw
 * instead of returning a partial binding.
 */
package com.dorlelio.finnzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlelio.finnzer.R;

public final class FragmentCreateVoucherOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNarration;

  @NonNull
  public final TextView tvAddAccount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  private FragmentCreateVoucherOneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etNarration, @NonNull TextView tvAddAccount, @NonNull TextView tvDate,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.etNarration = etNarration;
    this.tvAddAccount = tvAddAccount;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateVoucherOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateVoucherOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, and bind
    // needs that root; attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_create_voucher_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateVoucherOneBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID just tried, so the
    // message below names the first missing view in lookup order; if only tv_date is absent, id
    // ends as R.id.tv_date.
    missingId: {
      id = R.id.et_narration;
      EditText etNarration = ViewBindings.findChildViewById(rootView, id);
      if (etNarration == null) {
        break missingId;
      }

      id = R.id.tv_addAccount;
      TextView tvAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAccount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new FragmentCreateVoucherOneBinding((LinearLayout) rootView, etNarration,
          tvAddAccount, tvDate, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
