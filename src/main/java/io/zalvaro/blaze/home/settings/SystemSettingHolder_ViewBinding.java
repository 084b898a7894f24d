/*
 * Fills a SystemSettingHolder's title, subtitle and icon fields from its root view, each lookup
 * throwing IllegalStateException if the id is missing or the view has the wrong type. No click
 * handlers are set, so unbind only nulls the three fields and rejects a second call.
 */
package io.zalvaro.blaze.home.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class SystemSettingHolder_ViewBinding implements Unbinder {
  private SystemSettingHolder target;

  public SystemSettingHolder_ViewBinding(SystemSettingHolder target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SystemSettingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.subtitleView = null;
    target.iconView = null;
  }
}
