/*
 * Connects a MigrationConnectToNetworkFragment to its content, subtitle and picture views with
 * Butter Knife. It attaches debounced listeners that send taps on the back and Wi-Fi settings
 * buttons to onClickBack and onClickOpenSettings. unbind clears the three fields and removes both
 * listeners, using the button references kept here, and it works only once.
 */
package io.zalvaro.blaze.setup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class MigrationConnectToNetworkFragment_ViewBinding implements Unbinder {
  private MigrationConnectToNetworkFragment target;

  /**
   * Neither button has a field on the fragment. These references exist only so that unbind can
   * remove the listeners.
   */
  private View actionBackClickView;

  private View actionWifiSettingsClickView;

  public MigrationConnectToNetworkFragment_ViewBinding(MigrationConnectToNetworkFragment target,
      View source) {
    this.target = target;

    View view;
    // Untyped lookup, so any View is accepted for the content. The subtitle and picture must be a
    // TextView and an ImageView, or their lookups throw.
    target.contentView = Utils.findRequiredView(source, R.id.content, "field 'contentView'");
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
    target.pictureView = Utils.findRequiredViewAsType(source, R.id.picture, "field 'pictureView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onClickBack'");
    actionBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_wifi_settings, "method 'onClickOpenSettings'");
    actionWifiSettingsClickView = view;
    // DebouncingOnClickListener ignores a second tap that comes before the first has been handled,
    // so onClickOpenSettings runs once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOpenSettings();
      }
    });
  }

  @Override
  public void unbind() {
    MigrationConnectToNetworkFragment target = this.target;
    // A second call throws here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.subtitleView = null;
    target.pictureView = null;

    // Both listeners hold the fragment. Removing them stops the buttons from keeping it reachable
    // after unbind.
    actionBackClickView.setOnClickListener(null);
    actionBackClickView = null;
    actionWifiSettingsClickView.setOnClickListener(null);
    actionWifiSettingsClickView = null;
  }
}
