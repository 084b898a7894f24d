/*
 * Connects a PermissionFragment to its inflated layout and back again. The constructor looks up
 * each required view under source by resource id, stores it in the fragment's fields, and attaches
 * debounced click listeners that call the fragment's handlers for toggling location, Wi‑Fi and
 * Bluetooth and for granting location and Bluetooth access. unbind undoes this: it clears the
 * fragment's view fields, detaches the five listeners and may run only once per binding.
 */
package io.zalvaro.blaze.setup.dos;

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
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released, which unbind checks before anything else.
   */
  private PermissionFragment target;

  /**
   * Each clickable view is kept here as well as in the fragment so unbind can still reach it to
   * remove its listener after the fragment's fields have been nulled.
   */
  private View locationToggleClickView;

  private View locationAccessClickView;

  private View wifiToggleClickView;

  private View bluetoothToggleClickView;

  private View btAccessClickView;

  /**
   * Every id used below must be present under source: findRequiredView and findRequiredViewAsType
   * throw IllegalStateException naming the field or method from the description string when one is
   * missing, and castView throws when the view is not a Button.
   */
  public PermissionFragment_ViewBinding(PermissionFragment target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootLayout'", FrameLayout.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.action_toggle_location, "field 'locationToggleView' and method 'onClickToggleLocation'");
    target.locationToggleView = Utils.castView(view, R.id.action_toggle_location, "field 'locationToggleView'", Button.class);
    locationToggleClickView = view;
    // The listener captures the constructor's target parameter, not the field, so it keeps calling
    // the fragment until unbind removes it. DebouncingOnClickListener drops any further debounced
    // click until its re-enable posted to the main thread has run, so a fast double tap reaches
    // onClickToggleLocation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickToggleLocation();
      }
    });
    // Views that are never clicked here, like locationCheckView, are stored as plain View with no
    // type check.
    target.locationCheckView = Utils.findRequiredView(source, R.id.location_check, "field 'locationCheckView'");
    view = Utils.findRequiredView(source, R.id.action_grant_location, "field 'locationAccessToggleView' and method 'onClickGrantLocationAccess'");
    target.locationAccessToggleView = Utils.castView(view, R.id.action_grant_location, "field 'locationAccessToggleView'", Button.class);
    locationAccessClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickGrantLocationAccess();
      }
    });
    target.locationGrantedCheckView = Utils.findRequiredView(source, R.id.grant_location_check, "field 'locationGrantedCheckView'");
    view = Utils.findRequiredView(source, R.id.action_toggle_wifi, "field 'wifiToggleView' and method 'onClickToggleWifi'");
    target.wifiToggleView = Utils.castView(view, R.id.action_toggle_wifi, "field 'wifiToggleView'", Button.class);
    wifiToggleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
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
      public void doClick(View clicked) {
        target.onClickToggleBluetooth();
      }
    });
    target.bluetoothProgressView = Utils.findRequiredView(source, R.id.bt_progress, "field 'bluetoothProgressView'");
    target.btCheckView = Utils.findRequiredView(source, R.id.bt_check, "field 'btCheckView'");
    target.btLayout = Utils.findRequiredView(source, R.id.bt_layout, "field 'btLayout'");
    view = Utils.findRequiredView(source, R.id.action_grant_bt, "field 'btAccessToggleView' and method 'onClickGrantBluetoothAccess'");
    target.btAccessToggleView = Utils.castView(view, R.id.action_grant_bt, "field 'btAccessToggleView'", Button.class);
    btAccessClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickGrantBluetoothAccess();
      }
    });
    target.btAccessGrantedCheckView = Utils.findRequiredView(source, R.id.grant_bt_check, "field 'btAccessGrantedCheckView'");
    target.btAccessLayout = Utils.findRequiredView(source, R.id.grant_bt_layout, "field 'btAccessLayout'");
  }

  /**
   * The null check comes before any click view is touched; on a second call those references are
   * already null and would otherwise fail with a NullPointerException.
   */
  @Override
  public void unbind() {
    // Copied to a local before the field is nulled so the lines below can still clear the
    // fragment's fields.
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
    target.btAccessToggleView = null;
    target.btAccessGrantedCheckView = null;
    target.btAccessLayout = null;

    // Nulling the fragment's fields alone is not enough: each listener still holds the fragment
    // through its captured reference and would keep calling the handlers.
    locationToggleClickView.setOnClickListener(null);
    locationToggleClickView = null;
    locationAccessClickView.setOnClickListener(null);
    locationAccessClickView = null;
    wifiToggleClickView.setOnClickListener(null);
    wifiToggleClickView = null;
    bluetoothToggleClickView.setOnClickListener(null);
    bluetoothToggleClickView = null;
    btAccessClickView.setOnClickListener(null);
    btAccessClickView = null;
  }
}
