/*
 * Binds MigrationSuccessFragment's subtitle text and hooks the action_next view to the fragment's
 * onClickNext using ButterKnife. The next view is only clicked and never stored on the fragment,
 * so the binding keeps it in actionNextView to clear its listener when unbind runs.
 */
package io.zalvaro.blaze.setup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class MigrationSuccessFragment_ViewBinding implements Unbinder {
  private MigrationSuccessFragment target;

  private View actionNextView;

  public MigrationSuccessFragment_ViewBinding(final MigrationSuccessFragment target, View source) {
    this.target = target;

    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.action_next, "method 'onClickNext'");
    actionNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
  }

  @Override
  public void unbind() {
    MigrationSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subtitleView = null;

    // Removes the listener that captures target, so the view no longer refers to the fragment
    // after unbind.
    actionNextView.setOnClickListener(null);
    actionNextView = null;
  }
}
