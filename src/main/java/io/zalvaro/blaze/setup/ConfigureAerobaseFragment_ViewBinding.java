/*
 * Connects a ConfigureAerobaseFragment to its next and back buttons, sending clicks to onClickNext
 * and onClickBack. No views are stored in the fragment, and unbind removes both listeners and may
 * run once.
 */
package io.zalvaro.blaze.setup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class ConfigureAerobaseFragment_ViewBinding implements Unbinder {
  private ConfigureAerobaseFragment target;

  /**
   * Holds the next button and, in the next field, the back button, only so unbind can detach their
   * listeners.
   */
  private View view7f0a006c;

  private View view7f0a003c;

  public ConfigureAerobaseFragment_ViewBinding(final ConfigureAerobaseFragment target,
      View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout has no R.id.action_next view.
    view = Utils.findRequiredView(source, R.id.action_next, "method 'onClickNext'");
    view7f0a006c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onClickBack'");
    view7f0a003c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    ConfigureAerobaseFragment target = this.target;
    // A second unbind throws since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0a006c.setOnClickListener(null);
    view7f0a006c = null;
    view7f0a003c.setOnClickListener(null);
    view7f0a003c = null;
  }
}
