/*
 * Binds a MigrationConnectToNetworkFragment to its layout by storing three views in the fragment's
 * fields. It gives the back and Wi-Fi settings controls debounced click listeners that call the
 * fragment's handlers. unbind nulls those fields and removes both listeners, and it may run only
 * once.
 */
package io.zalvaro.blaze.setup.dos;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class MigrationConnectToNetworkFragment_ViewBinding implements Unbinder {
  private MigrationConnectToNetworkFragment target;

  private View actionBackClickView;

  private View actionWifiSettingsClickView;

  public MigrationConnectToNetworkFragment_ViewBinding(final MigrationConnectToNetworkFragment target,
      View source) {
    this.target = target;

    View view;
    // contentView is kept as a plain View, so any view type with this id satisfies the lookup. The
    // two lookups that follow cast their view and throw if the type does not match.
    target.contentView = Utils.findRequiredView(source, R.id.content, "field 'contentView'");
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
    target.pictureView = Utils.findRequiredViewAsType(source, R.id.picture, "field 'pictureView'", ImageView.class);
    // Neither clickable control is stored on the fragment. The private fields exist only so unbind
    // can reach them.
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
    // A repeated unbind fails fast here because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.subtitleView = null;
    target.pictureView = null;

    actionBackClickView.setOnClickListener(null);
    actionBackClickView = null;
    actionWifiSettingsClickView.setOnClickListener(null);
    actionWifiSettingsClickView = null;
  }
}
