package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

/**
 * Holds the views of the activity_wifi_connectivity layout. Every field is required: bind() fails if any
 * view is absent.
 */
public final class ActivityWifiConnectivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionToggleWifi;

  @NonNull
  public final ProgressBar wifiProgress;

  /**
   * Called only from bind after both lookups succeed, so neither field is ever null.
   */
  private ActivityWifiConnectivityBinding(@NonNull LinearLayout rootView, @NonNull Button actionToggleWifi, @NonNull ProgressBar wifiProgress) {
    this.rootView = rootView;
    this.actionToggleWifi = actionToggleWifi;
    this.wifiProgress = wifiProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiConnectivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiConnectivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned view the layout root that bind casts; attaching is
    // left to the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wifi_connectivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiConnectivityBinding bind(@NonNull View rootView) {
    int id;
    // If action_toggle_wifi is missing, the break comes before wifi_progress is searched, and the
    // message names action_toggle_wifi.
    missingId: {
      id = R.id.action_toggle_wifi;
      Button actionToggleWifi = ViewBindings.findChildViewById(rootView, id);
      if (actionToggleWifi == null) {
        break missingId;
      }

      id = R.id.wifi_progress;
      ProgressBar wifiProgress = ViewBindings.findChildViewById(rootView, id);
      if (wifiProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new ActivityWifiConnectivityBinding((LinearLayout) rootView, actionToggleWifi, wifiProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
