/*
 * Wires the configure action in a ConfigureStereoHolder's item view to the holder's onClick, and
 * removes that listener on unbind.
 */
package io.zalvaro.blaze.home.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class ConfigureStereoHolder_ViewBinding implements Unbinder {
  private ConfigureStereoHolder target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View actionConfigureView;

  public ConfigureStereoHolder_ViewBinding(final ConfigureStereoHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.action_configure, "method 'onClick'");
    actionConfigureView = view;
    // The debouncing listener ignores a click that arrives before it has re-enabled itself after
    // the previous one, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ConfigureStereoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    actionConfigureView.setOnClickListener(null);
    actionConfigureView = null;
  }
}
