/*
 * ButterKnife binding for LoadingFragment that only looks up its progress bar and text view. There
 * are no listeners, so unbind just nulls the two fields after a guard against being called twice.
 */
package io.zalvaro.blaze.registration;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import io.zalvaro.blaze.R;

public final class LoadingFragment_ViewBinding implements Unbinder {
  private LoadingFragment target;

  public LoadingFragment_ViewBinding(LoadingFragment target, View source) {
    this.target = target;

    // Both ids are required; if either one is missing, construction throws.
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", CircularProgressBar.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    LoadingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
    target.textView = null;
  }
}
