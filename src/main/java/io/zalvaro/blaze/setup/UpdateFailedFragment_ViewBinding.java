/*
 * Routes taps on the update-failed screen's next button to UpdateFailedFragment.onClickNext
 * through a debounced listener and removes the listener again in unbind. The fragment receives no
 * view fields, so unbind only clears target and the stored button.
 */
package io.zalvaro.blaze.setup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class UpdateFailedFragment_ViewBinding implements Unbinder {
  private UpdateFailedFragment target;

  private View nextClickView;

  public UpdateFailedFragment_ViewBinding(final UpdateFailedFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.action_next, "method 'onClickNext'");
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
  }

  @Override
  public void unbind() {
    // Checks the field directly, so a second unbind finds it null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
