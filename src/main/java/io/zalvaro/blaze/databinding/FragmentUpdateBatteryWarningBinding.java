/*
 * Gives typed access to the fragment_update_battery_warning layout: a LinearLayout root holding
 * cancel and update buttons. Both inflate() overloads produce the view tree and pass its root to
 * bind(). bind() looks up the two buttons in turn and returns an instance only when both are
 * present.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

/**
 * Holds the views of the fragment_update_battery_warning layout. Every field is required: bind() fails if any
 * view is absent.
 */
public final class FragmentUpdateBatteryWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionCancel;

  @NonNull
  public final Button actionUpdate;

  private FragmentUpdateBatteryWarningBinding(@NonNull LinearLayout rootView, @NonNull Button actionCancel, @NonNull Button actionUpdate) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionUpdate = actionUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateBatteryWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateBatteryWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the root, not the parent, is returned; a non-null parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_update_battery_warning, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateBatteryWarningBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the labeled block so that the throw below can report which lookup
    // failed.
    missingId: {
      id = R.id.action_cancel;
      Button actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.action_update;
      Button actionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (actionUpdate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentUpdateBatteryWarningBinding((LinearLayout) rootView, actionCancel, actionUpdate);
    }
    // Example: if action_cancel is missing, the block exits at once with id equal to
    // R.id.action_cancel, and action_update is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
