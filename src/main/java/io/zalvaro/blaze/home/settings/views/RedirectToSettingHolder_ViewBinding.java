/*
 * Binds a RedirectToSettingHolder's title, subtitle and icon views from a source view, with no
 * click handling, and releases them in unbind.
 */
package io.zalvaro.blaze.home.settings.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class RedirectToSettingHolder_ViewBinding implements Unbinder {
  private RedirectToSettingHolder target;

  public RedirectToSettingHolder_ViewBinding(RedirectToSettingHolder target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
    // The icon must be an ImageView, because findRequiredViewAsType throws if the view under
    // R.id.icon has another type.
    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconView'", ImageView.class);
  }

  @Override
  public void unbind() {
    RedirectToSettingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw, so each binding can be released only
    // once.
    this.target = null;

    target.titleView = null;
    target.subtitleView = null;
    target.iconView = null;
  }
}
