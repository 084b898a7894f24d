/*
 * Binds three required views of a SourceSelectionFragment under the supplied root view. The
 * constructor takes that root explicitly, so the caller passes the fragment's inflated view. No
 * click listeners are attached, so unbind only clears the three fields.
 */
package io.zalvaro.blaze.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.view.HomePlayerView;

public final class SourceSelectionFragment_ViewBinding implements Unbinder {
  private SourceSelectionFragment target;

  @UiThread
  public SourceSelectionFragment_ViewBinding(SourceSelectionFragment target, View source) {
    this.target = target;

    target.playerView = Utils.findRequiredViewAsType(source, R.id.player, "field 'playerView'", HomePlayerView.class);
    target.sourceView = Utils.findRequiredViewAsType(source, R.id.sources, "field 'sourceView'", RecyclerView.class);
    // The lookup fails unless the view with this id is a TextView.
    target.warningView = Utils.findRequiredViewAsType(source, R.id.warning, "field 'warningView'", TextView.class);
  }

  @Override
  public void unbind() {
    SourceSelectionFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;
    target.sourceView = null;
    target.warningView = null;
  }
}
