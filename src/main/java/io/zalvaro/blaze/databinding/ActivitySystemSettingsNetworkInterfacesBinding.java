/*
 * Binds the activity_system_settings_network_interfaces layout: two image buttons, three
 * LinearLayout action entries and a title, all stored next to the LinearLayout root. inflate
 * builds the tree and calls bind, which resolves the six views in a fixed order and creates the
 * binding only when all are found. A failure surfaces as a NullPointerException carrying the
 * resource name of the first missing id, never as a null field.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class ActivitySystemSettingsNetworkInterfacesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final ImageButton actionClose;

  /**
   * Typed as LinearLayout, so bind rejects a layout where action_configure_auto is some other view
   * class with a ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final LinearLayout actionConfigureAuto;

  @NonNull
  public final LinearLayout actionConfigurePlc;

  @NonNull
  public final LinearLayout actionConfigureWifi;

  @NonNull
  public final TextView title;

  private ActivitySystemSettingsNetworkInterfacesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionBack, @NonNull ImageButton actionClose,
      @NonNull LinearLayout actionConfigureAuto, @NonNull LinearLayout actionConfigurePlc,
      @NonNull LinearLayout actionConfigureWifi, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionClose = actionClose;
    this.actionConfigureAuto = actionConfigureAuto;
    this.actionConfigurePlc = actionConfigurePlc;
    this.actionConfigureWifi = actionConfigureWifi;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemSettingsNetworkInterfacesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the result is unattached and the caller adds getRoot()
    // wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemSettingsNetworkInterfacesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters; attaching is deferred to addView so
    // that bind receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_system_settings_network_interfaces, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemSettingsNetworkInterfacesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Order decides the report: with action_close and action_configure_wifi both absent, the break
    // happens at action_close and that name is thrown.
    missingId: {
      id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_close;
      ImageButton actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.action_configure_auto;
      LinearLayout actionConfigureAuto = ViewBindings.findChildViewById(rootView, id);
      if (actionConfigureAuto == null) {
        break missingId;
      }

      id = R.id.action_configure_plc;
      LinearLayout actionConfigurePlc = ViewBindings.findChildViewById(rootView, id);
      if (actionConfigurePlc == null) {
        break missingId;
      }

      id = R.id.action_configure_wifi;
      LinearLayout actionConfigureWifi = ViewBindings.findChildViewById(rootView, id);
      if (actionConfigureWifi == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups pass, so a non-LinearLayout root with every
      // child present fails here rather than in the lookups.
      return new ActivitySystemSettingsNetworkInterfacesBinding((LinearLayout) rootView, actionBack,
          actionClose, actionConfigureAuto, actionConfigurePlc, actionConfigureWifi, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
