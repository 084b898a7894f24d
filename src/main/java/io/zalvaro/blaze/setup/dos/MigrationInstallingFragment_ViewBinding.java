/*
 * Fills four view fields of a MigrationInstallingFragment from its layout: a constraint layout, a
 * progress bar and two text views. unbind nulls them again. The constructor must finish before the
 * fragment reads these fields, and unbind throws on any call after the first because it clears its
 * own target first.
 */
package io.zalvaro.blaze.setup.dos;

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

    // The lookups run in order and stop at the first missing or mistyped view, which leaves the
    // later fields unset.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", ConstraintLayout.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", ProgressBar.class);
    target.progressValueView = Utils.findRequiredViewAsType(source, R.id.progress_value, "field 'progressValueView'", TextView.class);
    target.captionView = Utils.findRequiredViewAsType(source, R.id.caption, "field 'captionView'", TextView.class);
  }

  @Override
  public void unbind() {
    MigrationInstallingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Copying target to a local before nulling the field lets the clearing below go ahead while
    // the instance already reads as unbound.
    this.target = null;

    target.constraintLayout = null;
    target.progressView = null;
    target.progressValueView = null;
    target.captionView = null;
  }
}
