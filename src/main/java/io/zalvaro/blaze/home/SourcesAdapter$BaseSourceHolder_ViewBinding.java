/*
 * Wires a click on the view with id item to the holder's onItemClicked and undoes it on unbind;
 * subclass bindings call this constructor first and this unbind last.
 */
package io.zalvaro.blaze.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public class SourcesAdapter$BaseSourceHolder_ViewBinding implements Unbinder {
  private SourcesAdapter.BaseSourceHolder target;

  private View view2131362048;

  @UiThread
  public SourcesAdapter$BaseSourceHolder_ViewBinding(final SourcesAdapter.BaseSourceHolder target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.item, "method 'onItemClicked'");
    view2131362048 = view;
    // The debouncing listener drops rapid repeated clicks, so one tap yields one onItemClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131362048.setOnClickListener(null);
    view2131362048 = null;
  }
}
