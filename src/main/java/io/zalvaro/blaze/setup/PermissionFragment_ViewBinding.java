/*
 * Connects the permission setup screen's layout to its PermissionFragment. The constructor looks
 * up each required view in the source hierarchy and stores it in the fragment's fields. It also
 * attaches debounced click listeners that forward taps on the location, location-access, Wi-Fi and
 * Bluetooth buttons to the fragment's handler methods. The four clickable views are kept in this
 * object's own fields so that unbind can still detach their listeners after the fragment's
 * references are cleared. unbind is meant to run once after construction, and a second call
 * throws.
 */
package io.zalvaro.blaze.setup;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class PermissionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as the sign that bindings were
   * already cleared.
   */
  private PermissionFragment target;

  /**
   * Kept apart from target.locationToggleView so unbind can still reach the view to remove its
   * listener after that field is nulled; the three fields below exist for the same reason.
   */
  private View locationToggleClickView;

  private View locationAccessClickView;

  private View wifiToggleClickView;

  private View bluetoothToggleClickView;

  /**
   * Each lookup throws IllegalStateException if the id is missing from source, or if castView
   * finds the wrong type, naming the field from the description string. The layout must therefore
   * contain every id below.
   */
  public PermissionFragment_ViewBinding(final PermissionFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is fetched once as a plain View, cast for the fragment
    // field, then kept for listener removal.
    View view;
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootLayout'", FrameLayout.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_toggle_location, "field 'locationToggleView' and method 'onClickToggleLocation'");
    target.locationToggleView = Utils.castView(view, R.id.action_toggle_location, "field 'locationToggleView'", Button.class);
    locationToggleClickView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap calls onClickToggleLocation once. The anonymous class captures target, so the view holds
    // on to the fragment until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToggleLocation();
      }
    });
    // Check marks, progress indicators and btLayout are bound as plain View with no cast, so any
    // view type works for these ids.
    target.locationCheckView = Utils.findRequiredView(source, R.id.location_check, "field 'locationCheckView'");
    view = Utils.findRequiredView(source, R.id.action_grant_location, "field 'locationAccessToggleView' and method 'onClickGrantLocationAccess'");
    target.locationAccessToggleView = Utils.castView(view, R.id.action_grant_location, "field 'locationAccessToggleView'", Button.class);
    locationAccessClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGrantLocationAccess();
      }
    });
    target.locationGrantedCheckView = Utils.findRequiredView(source, R.id.grant_location_check, "field 'locationGrantedCheckView'");
    view = Utils.findRequiredView(source, R.id.action_toggle_wifi, "field 'wifiToggleView' and method 'onClickToggleWifi'");
    target.wifiToggleView = Utils.castView(view, R.id.action_toggle_wifi, "field 'wifiToggleView'", Button.class);
    wifiToggleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToggleWifi();
      }
    });
    target.wifiProgressView = Utils.findRequiredView(source, R.id.wifi_progress, "field 'wifiProgressView'");
    target.wifiCheckView = Utils.findRequiredView(source, R.id.wifi_check, "field 'wifiCheckView'");
    view = Utils.findRequiredView(source, R.id.action_toggle_bt, "field 'bluetoothToggleView' and method 'onClickToggleBluetooth'");
    target.bluetoothToggleView = Utils.castView(view, R.id.action_toggle_bt, "field 'bluetoothToggleView'", Button.class);
    bluetoothToggleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToggleBluetooth();
      }
    });
    target.bluetoothProgressView = Utils.findRequiredView(source, R.id.bt_progress, "field 'bluetoothProgressView'");
    target.btCheckView = Utils.findRequiredView(source, R.id.bt_check, "field 'btCheckView'");
    target.btLayout = Utils.findRequiredView(source, R.id.bt_layout, "field 'btLayout'");
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before anything else, so a second unbind hits the
    // null check and throws instead of clearing twice.
    PermissionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.subtitleView = null;
    target.locationToggleView = null;
    target.locationCheckView = null;
    target.locationAccessToggleView = null;
    target.locationGrantedCheckView = null;
    target.wifiToggleView = null;
    target.wifiProgressView = null;
    target.wifiCheckView = null;
    target.bluetoothToggleView = null;
    target.bluetoothProgressView = null;
    target.btCheckView = null;
    target.btLayout = null;

    // Removing each listener drops the view's reference to the fragment that the anonymous
    // listeners captured.
    locationToggleClickView.setOnClickListener(null);
    locationToggleClickView = null;
    locationAccessClickView.setOnClickListener(null);
    locationAccessClickView = null;
    wifiToggleClickView.setOnClickListener(null);
    wifiToggleClickView = null;
    bluetoothToggleClickView.setOnClickListener(null);
    bluetoothToggleClickView = null;
  }
}
