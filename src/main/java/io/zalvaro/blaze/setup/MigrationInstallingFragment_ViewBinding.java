/*
 * Binds MigrationInstallingFragment's layout root, progress bar, progress-value text and caption
 * to the views with ids constraint_layout, progress, progress_value and caption, and clears them
 * on unbind. Each lookup fails with an exception naming the field if the id is missing from source
 * or the view has the wrong class. No click handlers are attached, so unbind only nulls fields.
 */
package io.zalvaro.blaze.setup;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class MigrationInstallingFragment_ViewBinding implements Unbinder {
  private MigrationInstallingFragment target;

  public MigrationInstallingFragment_ViewBinding(MigrationInstallingFragment target, View source) {
    this.target = target;

    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", ConstraintLayout.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", ProgressBar.class);
    target.progressValueView = Utils.findRequiredViewAsType(source, R.id.progress_value, "field 'progressValueView'", TextView.class);
    target.captionView = Utils.findRequiredViewAsType(source, R.id.caption, "field 'captionView'", TextView.class);
  }

  @Override
  public void unbind() {
    MigrationInstallingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintLayout = null;
    target.progressView = null;
    target.progressValueView = null;
    target.captionView = null;
  }
}
