/*
 * Looks up the content container, icons, name, role and chevron views of a RendererHolder's row by
 * id and stores them in the holder, then nulls them on unbind. No click handling is bound here.
 */
package io.zalvaro.blaze.home.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class RendererHolder_ViewBinding implements Unbinder {
  private RendererHolder target;

  public RendererHolder_ViewBinding(RendererHolder target, View source) {
    this.target = target;

    // contentView uses the untyped lookup, so it stays a plain View; the other lookups check the
    // type and cast it to its widget class.
    target.contentView = Utils.findRequiredView(source, R.id.content, "field 'contentView'");
    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconView'", ImageView.class
    );
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class
    );
    target.roleView = Utils.findRequiredViewAsType(source, R.id.role, "field 'roleView'", TextView.class
    );
    target.chevronView = Utils.findRequiredViewAsType(source, R.id.chevron, "field 'chevronView'", ImageView.class
    );
  }

  @Override
  public void unbind() {
    RendererHolder target = this.target;
    // Rejects a second unbind, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.iconView = null;
    target.nameView = null;
    target.roleView = null;
    target.chevronView = null;
  }
}
