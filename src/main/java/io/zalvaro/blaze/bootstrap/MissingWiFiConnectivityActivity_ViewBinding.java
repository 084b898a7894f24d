/*
 * Binds the Wi-Fi screen's toggle button and progress view onto the activity and sends debounced
 * toggle clicks to onClickToggleWifi. unbind nulls both fields and removes the listener.
 */
package io.zalvaro.blaze.bootstrap;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class MissingWiFiConnectivityActivity_ViewBinding implements Unbinder {
  private MissingWiFiConnectivityActivity target;

  private View wifiToggleViewToUnbind;

  public MissingWiFiConnectivityActivity_ViewBinding(MissingWiFiConnectivityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MissingWiFiConnectivityActivity_ViewBinding(final MissingWiFiConnectivityActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.action_toggle_wifi, "field 'mWifiToggle' and method 'onClickToggleWifi'");
    target.mWifiToggle = Utils.castView(view, R.id.action_toggle_wifi, "field 'mWifiToggle'", Button.class);
    wifiToggleViewToUnbind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToggleWifi();
      }
    });
    // The progress view is stored as a plain View, with no cast and no listener. Any view type
    // under that id is accepted, and no separate reference is kept for unbinding.
    target.mWifiProgress = Utils.findRequiredView(source, R.id.wifi_progress, "field 'mWifiProgress'");
  }

  @Override
  public void unbind() {
    MissingWiFiConnectivityActivity target = this.target;
    // A second call throws, because the target and the toggle reference were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWifiToggle = null;
    target.mWifiProgress = null;

    wifiToggleViewToUnbind.setOnClickListener(null);
    wifiToggleViewToUnbind = null;
  }
}
