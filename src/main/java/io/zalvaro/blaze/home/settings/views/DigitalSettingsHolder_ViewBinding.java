/*
 * Binds a DigitalSettingsHolder to views found under a source view and wires a debounced click on
 * the autoswitch switch to onToggleAutoswitch. unbind reverses both and can run only once.
 */
package io.zalvaro.blaze.home.settings.views;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class DigitalSettingsHolder_ViewBinding implements Unbinder {
  private DigitalSettingsHolder target;

  /**
   * Keeps the clicked view so unbind can detach its listener, because the listener holds a
   * reference to the holder.
   */
  private View view7f0a0096;

  public DigitalSettingsHolder_ViewBinding(final DigitalSettingsHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing and names the field in the message, so a
    // layout without these views fails here and not later.
    target.contentView = Utils.findRequiredView(source, R.id.content, "field 'contentView'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.actionSelectView = Utils.findRequiredViewAsType(source, R.id.action_toggle_digital, "field 'actionSelectView'", Switch.class);
    // The view is fetched once, then cast to Switch for the field and reused for the listener, so
    // one lookup serves both.
    view = Utils.findRequiredView(source, R.id.action_toggle_autoswitch, "field 'autoswitchToggleView' and method 'onToggleAutoswitch'");
    target.autoswitchToggleView = Utils.castView(view, R.id.action_toggle_autoswitch, "field 'autoswitchToggleView'", Switch.class);
    view7f0a0096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onToggleAutoswitch();
      }
    });
  }

  @Override
  public void unbind() {
    DigitalSettingsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.titleView = null;
    target.actionSelectView = null;
    target.autoswitchToggleView = null;

    view7f0a0096.setOnClickListener(null);
    view7f0a0096 = null;
  }
}
