/*
 * Wires the split action in a SplitPairHolder's item view to the holder's onClick, and removes
 * that listener on unbind.
 */
package io.zalvaro.blaze.home.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class SplitPairHolder_ViewBinding implements Unbinder {
  private SplitPairHolder target;

  /**
   * Kept only so unbind can remove the listener; the holder has no field for this view.
   */
  private View actionSplitView;

  public SplitPairHolder_ViewBinding(final SplitPairHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.action_split, "method 'onClick'");
    actionSplitView = view;
    // Debouncing stops a quick double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SplitPairHolder target = this.target;
    // The first unbind nulls target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    actionSplitView.setOnClickListener(null);
    actionSplitView = null;
  }
}
