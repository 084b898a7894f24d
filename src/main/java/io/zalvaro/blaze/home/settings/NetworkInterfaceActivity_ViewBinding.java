/*
 * Binds NetworkInterfaceActivity's views with Butter Knife. The auto, Wi-Fi and PLC configuration
 * actions are stored in activity fields and also given click handlers. Back and close only get
 * handlers. Each clickable view is also kept in a private field so unbind can detach its listener
 * even if the activity changes its own fields.
 */
package io.zalvaro.blaze.home.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class NetworkInterfaceActivity_ViewBinding implements Unbinder {
  private NetworkInterfaceActivity target;

  /**
   * Holds the same view as target.autoSettingView; the private copy is unaffected if the activity
   * reassigns its field, so unbind detaches the listener that was actually set.
   */
  private View actionConfigureAutoView;

  private View actionConfigureWifiView;

  private View actionConfigurePlcView;

  private View actionBackView;

  private View actionCloseView;

  /**
   * Searches from the window's decor view, so setContentView must already have run or the required
   * lookups throw.
   */
  public NetworkInterfaceActivity_ViewBinding(NetworkInterfaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NetworkInterfaceActivity_ViewBinding(final NetworkInterfaceActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id is reported with both
    // uses.
    view = Utils.findRequiredView(source, R.id.action_configure_auto, "field 'autoSettingView' and method 'onClickConfigureAuto'");
    target.autoSettingView = view;
    actionConfigureAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfigureAuto();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_configure_wifi, "field 'wifiSettingView' and method 'onClickConfigureWifi'");
    target.wifiSettingView = view;
    actionConfigureWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfigureWifi();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_configure_plc, "field 'plcSettingView' and method 'onClickConfigurePLC'");
    target.plcSettingView = view;
    actionConfigurePlcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfigurePLC();
      }
    });
    // Back and close are not exposed to the activity; only their listeners are bound.
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onClickBack'");
    actionBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_close, "method 'onClickClose'");
    actionCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind() {
    NetworkInterfaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are cleared before the listeners, and the private references keep the
    // views reachable for that second step.
    target.autoSettingView = null;
    target.wifiSettingView = null;
    target.plcSettingView = null;

    actionConfigureAutoView.setOnClickListener(null);
    actionConfigureAutoView = null;
    actionConfigureWifiView.setOnClickListener(null);
    actionConfigureWifiView = null;
    actionConfigurePlcView.setOnClickListener(null);
    actionConfigurePlcView = null;
    actionBackView.setOnClickListener(null);
    actionBackView = null;
    actionCloseView.setOnClickListener(null);
    actionCloseView = null;
  }
}
