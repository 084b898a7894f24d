/*
 * Connects MigrationDownloadFragment's three view fields to views in the inflated layout with
 * ButterKnife, and detaches them again on unbind. Each id is looked up in source and cast, failing
 * with an exception naming the field if the id is absent or of another type.
 */
package io.zalvaro.blaze.setup;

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
    target.progressBarView = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBarView'", BlazeProgressBar.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
  }

  @Override
  public void unbind() {
    MigrationDownloadFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressValueView = null;
    target.progressBarView = null;
    target.subtitleView = null;
  }
}
