/*
 * Wraps the settings screen's inflated view tree and exposes its eight named child views as final
 * fields, so callers reach them without repeated lookups. Both inflate overloads inflate the
 * fragment_settings layout and pass the root to bind, which finds each child by id in a fixed
 * order and builds an instance only when all eight are present. A missing child ends bind with a
 * NullPointerException naming the first absent id, so a caller gets either a complete binding or
 * an exception, never a partial one.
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

/**
 * The constructor is private, so instances come only from bind, and each field is assigned once
 * there and never changed.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etConfirmPin;

  @NonNull
  public final EditText etCurrentPin;

  @NonNull
  public final EditText etNewPin;

  @NonNull
  public final LinearLayout llChangePin;

  @NonNull
  public final LinearLayout llChangePinLayout;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final TextView tvChangePin;

  @NonNull
  public final TextView tvSave;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull EditText etConfirmPin,
      @NonNull EditText etCurrentPin, @NonNull EditText etNewPin, @NonNull LinearLayout llChangePin,
      @NonNull LinearLayout llChangePinLayout, @NonNull LinearLayout llLogout,
      @NonNull TextView tvChangePin, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etConfirmPin = etConfirmPin;
    this.etCurrentPin = etCurrentPin;
    this.etNewPin = etNewPin;
    this.llChangePin = llChangePin;
    this.llChangePinLayout = llChangePinLayout;
    this.llLogout = llLogout;
    this.tvChangePin = tvChangePin;
    this.tvSave = tvSave;
  }

  /**
   * Returns the root that bind received, typed as LinearLayout because bind cast it to that type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so that parent only supplies layout parameters, then adds
   * the root itself when asked; parent must be non-null whenever attachToParent is true, since
   * addView is called on it.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // The first null lookup jumps past the return to the throw below with id still naming that
    // view; e.g. if both et_currentPin and tv_save are missing, the message names et_currentPin,
    // the second lookup, not tv_save, the last.
    missingId: {
      id = R.id.et_confirmPin;
      EditText etConfirmPin = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPin == null) {
        break missingId;
      }

      id = R.id.et_currentPin;
      EditText etCurrentPin = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentPin == null) {
        break missingId;
      }

      id = R.id.et_newPin;
      EditText etNewPin = ViewBindings.findChildViewById(rootView, id);
      if (etNewPin == null) {
        break missingId;
      }

      id = R.id.ll_changePin;
      LinearLayout llChangePin = ViewBindings.findChildViewById(rootView, id);
      if (llChangePin == null) {
        break missingId;
      }

      id = R.id.ll_changePinLayout;
      LinearLayout llChangePinLayout = ViewBindings.findChildViewById(rootView, id);
      if (llChangePinLayout == null) {
        break missingId;
      }

      id = R.id.ll_logout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.tv_changePin;
      TextView tvChangePin = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePin == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root itself is not a LinearLayout.
      return new FragmentSettingsBinding((LinearLayout) rootView, etConfirmPin, etCurrentPin,
          etNewPin, llChangePin, llChangePinLayout, llLogout, tvChangePin, tvSave);
    }
    // Yields the full name, e.g. com.dorlelio.finnzer:id/tv_save when tv_save is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
