/*
 * Binds an UpdateFailedFragment to its layout by finding the required action_next view and
 * attaching a debounced listener that calls onClickNext; no views are stored in the fragment.
 * unbind detaches that listener, which still holds the fragment through its captured reference,
 * and throws if the binding was already cleared.
 */
package io.zalvaro.blaze.setup.dos;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class UpdateFailedFragment_ViewBinding implements Unbinder {
  private UpdateFailedFragment target;

  private View nextClickView;

  public UpdateFailedFragment_ViewBinding(UpdateFailedFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.action_next, "method 'onClickNext'");
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickNext();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateFailedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
