/*
 * Looks up the progress value text, progress bar and subtitle in the inflated layout and assigns
 * them to a MigrationDownloadFragment, then clears them on unbind. No listeners are attached, so
 * unbind only nulls fields, and a second call throws IllegalStateException.
 */
package io.zalvaro.blaze.setup.dos;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.view.BlazeProgressBar;

public final class MigrationDownloadFragment_ViewBinding implements Unbinder {
  private MigrationDownloadFragment target;

  public MigrationDownloadFragment_ViewBinding(MigrationDownloadFragment target, View source) {
    this.target = target;

    target.progressValueView = Utils.findRequiredViewAsType(source, R.id.progress_value, "field 'progressValueView'", TextView.class);
    // Each lookup throws if the id is missing or the view is not of the requested type. A layout
    // that lacks any of these views therefore fails at bind time rather than later.
    target.progressBarView = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBarView'", BlazeProgressBar.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
  }

  @Override
  public void unbind() {
    MigrationDownloadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressValueView = null;
    target.progressBarView = null;
    target.subtitleView = null;
  }
}
