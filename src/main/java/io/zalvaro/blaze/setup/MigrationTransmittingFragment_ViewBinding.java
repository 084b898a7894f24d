/*
 * Looks up MigrationTransmittingFragment's title, caption, progress bar and progress-value text in
 * the inflated layout and assigns them to the fragment, then nulls all four on unbind. Lookups are
 * by id and class, and a missing view or a mismatched type raises an exception naming the field.
 * target is cleared first, so a repeated unbind throws instead of running twice.
 */
package io.zalvaro.blaze.setup;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class MigrationTransmittingFragment_ViewBinding implements Unbinder {
  private MigrationTransmittingFragment target;

  public MigrationTransmittingFragment_ViewBinding(MigrationTransmittingFragment target,
      View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.captionView = Utils.findRequiredViewAsType(source, R.id.caption, "field 'captionView'", TextView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", ProgressBar.class);
    target.progressValueView = Utils.findRequiredViewAsType(source, R.id.progress_value, "field 'progressValueView'", TextView.class);
  }

  @Override
  public void unbind() {
    MigrationTransmittingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.captionView = null;
    target.progressView = null;
    target.progressValueView = null;
  }
}
