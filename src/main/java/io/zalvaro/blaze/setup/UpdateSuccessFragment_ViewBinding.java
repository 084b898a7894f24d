/*
 * Sends taps on the update-success screen's next button to UpdateSuccessFragment.onClickNext
 * through a debounced listener and detaches it in unbind; no view fields are set on the fragment.
 */
package io.zalvaro.blaze.setup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class UpdateSuccessFragment_ViewBinding implements Unbinder {
  private UpdateSuccessFragment target;

  private View nextClickView;

  public UpdateSuccessFragment_ViewBinding(final UpdateSuccessFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout has no R.id.action_next.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Removing the listener drops the view's reference to the fragment that the anonymous class
    // captured.
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
