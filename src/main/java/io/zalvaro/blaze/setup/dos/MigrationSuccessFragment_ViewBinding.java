/*
 * Assigns the subtitle text view of a MigrationSuccessFragment and sends debounced clicks on the
 * next control to onClickNext. unbind clears the field and the listener, and it may run once.
 */
package io.zalvaro.blaze.setup.dos;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class MigrationSuccessFragment_ViewBinding implements Unbinder {
  private MigrationSuccessFragment target;

  private View actionNextClickView;

  public MigrationSuccessFragment_ViewBinding(final MigrationSuccessFragment target, View source) {
    this.target = target;

    View view;
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
    // The next control has no fragment field. Only actionNextClickView keeps it, so that the
    // listener can be removed.
    view = Utils.findRequiredView(source, R.id.action_next, "method 'onClickNext'");
    actionNextClickView = view;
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
    // Because this.target is cleared first, a second unbind throws here instead of calling into a
    // view reference already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subtitleView = null;

    actionNextClickView.setOnClickListener(null);
    actionNextClickView = null;
  }
}
