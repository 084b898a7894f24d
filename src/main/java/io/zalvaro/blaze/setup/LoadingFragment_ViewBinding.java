/*
 * Connects a LoadingFragment to its progress bar and message text by id with Butter Knife. The
 * constructor fills both fields, and unbind sets them back to null.
 */
package io.zalvaro.blaze.setup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import io.zalvaro.blaze.R;

public class LoadingFragment_ViewBinding implements Unbinder {
  private LoadingFragment target;

  public LoadingFragment_ViewBinding(LoadingFragment target, View source) {
    this.target = target;

    // R.id.progress must be a CircularProgressBar from the castorflex library, or this lookup
    // throws.
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", CircularProgressBar.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageView'", TextView.class);
  }

  @Override
  public void unbind() {
    LoadingFragment target = this.target;
    // Only the first unbind clears the fields. Every later call throws, because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
    target.messageView = null;
  }
}
