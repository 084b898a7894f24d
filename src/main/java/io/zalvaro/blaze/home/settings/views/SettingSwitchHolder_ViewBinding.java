/*
 * Binds a SettingSwitchHolder's setting label, description and toggle switch from a source view.
 * No listener is attached to the switch here, and unbind releases all three views once.
 */
package io.zalvaro.blaze.home.settings.views;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class SettingSwitchHolder_ViewBinding implements Unbinder {
  private SettingSwitchHolder target;

  public SettingSwitchHolder_ViewBinding(SettingSwitchHolder target, View source) {
    this.target = target;

    target.settingView = Utils.findRequiredViewAsType(source, R.id.setting, "field 'settingView'", TextView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionView'", TextView.class);
    // R.id.action_toggle must resolve to a Switch, or construction throws.
    target.toggleView = Utils.findRequiredViewAsType(source, R.id.action_toggle, "field 'toggleView'", Switch.class);
  }

  @Override
  public void unbind() {
    SettingSwitchHolder target = this.target;
    // A repeated unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingView = null;
    target.descriptionView = null;
    target.toggleView = null;
  }
}
