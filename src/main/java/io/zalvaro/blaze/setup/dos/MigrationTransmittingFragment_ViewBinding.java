/*
 * Assigns the title, caption, progress bar and progress value views of a
 * MigrationTransmittingFragment from its layout, and clears them on unbind. There are no
 * listeners, so binding is only lookup and unbinding is only clearing. Only a single unbind is
 * allowed.
 */
package io.zalvaro.blaze.setup.dos;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class MigrationTransmittingFragment_ViewBinding implements Unbinder {
  private MigrationTransmittingFragment target;

  public MigrationTransmittingFragment_ViewBinding(MigrationTransmittingFragment target, View source) {
    this.target = target;

    // Every id must exist under source with the stated type. Otherwise the lookup throws
    // IllegalStateException naming the field.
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
