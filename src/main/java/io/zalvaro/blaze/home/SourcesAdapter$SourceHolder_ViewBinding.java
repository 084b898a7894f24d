/*
 * Binds SourceHolder's title text, icon and two spacer views by id after the base binding sets up
 * the click on the item view; unbind nulls these four fields before handing over to the base
 * unbind.
 */
package io.zalvaro.blaze.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class SourcesAdapter$SourceHolder_ViewBinding extends SourcesAdapter$BaseSourceHolder_ViewBinding {
  private SourcesAdapter.SourceHolder target;

  @UiThread
  public SourcesAdapter$SourceHolder_ViewBinding(SourcesAdapter.SourceHolder target, View view) {
    super(target, view);
    this.target = target;

    // Each lookup throws if the id is missing or names a view of another type, so the item layout
    // must contain all four views.
    target.titleView = Utils.findRequiredViewAsType(view, R.id.title, "field 'titleView'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(view, R.id.icon, "field 'iconView'", ImageView.class);
    target.leftSpaceView = Utils.findRequiredViewAsType(view, R.id.space1, "field 'leftSpaceView'", Space.class);
    target.rightSpaceView = Utils.findRequiredViewAsType(view, R.id.space2, "field 'rightSpaceView'", Space.class);
  }

  @Override
  public void unbind() {
    SourcesAdapter.SourceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated call throw.
    this.target = null;

    target.titleView = null;
    target.iconView = null;
    target.leftSpaceView = null;
    target.rightSpaceView = null;

    super.unbind();
  }
}
