/*
 * Attaches debounced click handlers to the fragment's next and back buttons, which call
 * onClickNext and onClickBack. Both views are kept so unbind can detach the handlers. No views are
 * stored in the fragment.
 */
package io.zalvaro.blaze.setup.dos;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class ConfigureAerobaseFragment_ViewBinding implements Unbinder {
  private ConfigureAerobaseFragment target;

  private View nextView;

  private View backView;

  public ConfigureAerobaseFragment_ViewBinding(final ConfigureAerobaseFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.action_next, "method 'onClickNext'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    // Single-use: after the first unbind the target is null, and a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    nextView.setOnClickListener(null);
    nextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
