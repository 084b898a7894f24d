/*
 * Binds a SettingValueHolder's setting and value text views from a source view and releases them
 * once in unbind.
 */
package io.zalvaro.blaze.home.settings.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class SettingValueHolder_ViewBinding implements Unbinder {
  private SettingValueHolder target;

  public SettingValueHolder_ViewBinding(SettingValueHolder target, View source) {
    this.target = target;

    target.settingView = Utils.findRequiredViewAsType(source, R.id.setting, "field 'settingView'", TextView.class);
    target.valueView = Utils.findRequiredViewAsType(source, R.id.value, "field 'valueView'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingValueHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a second unbind hits the check above and throws
    // instead of running twice.
    this.target = null;

    target.settingView = null;
    target.valueView = null;
  }
}
