/*
 * Finds the cover, icon and warning icon ImageViews inside a source view and assigns them to a
 * SourceIcon. unbind nulls those three fields and throws if the bindings were already cleared.
 */
package io.zalvaro.blaze.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class SourceIcon_ViewBinding implements Unbinder {
  private SourceIcon target;

  public SourceIcon_ViewBinding(SourceIcon target) {
    // The SourceIcon itself is the root searched for its children.
    this(target, target);
  }

  public SourceIcon_ViewBinding(SourceIcon target, View source) {
    this.target = target;

    target.coverView = Utils.findRequiredViewAsType(source, R.id.cover, "field 'coverView'", ImageView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconView'", ImageView.class);
    target.warningIconView = Utils.findRequiredViewAsType(source, R.id.warning_icon, "field 'warningIconView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SourceIcon target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means any repeated unbind fails at the check above.
    this.target = null;

    target.coverView = null;
    target.iconView = null;
    target.warningIconView = null;
  }
}
