/*
 * Looks up the pager of a SourceSelectionPagerFragment and hooks the close action to onClickClose,
 * undoing both in unbind. The close view is never stored on the fragment, only in closeView, which
 * is therefore the only handle unbind has for removing its listener.
 */
package io.zalvaro.blaze.home.sources;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class SourceSelectionPagerFragment_ViewBinding implements Unbinder {
  private SourceSelectionPagerFragment target;

  private View closeView;

  public SourceSelectionPagerFragment_ViewBinding(final SourceSelectionPagerFragment target,
      View source) {
    this.target = target;

    View view;
    target.pagerView = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pagerView'", ViewPager2.class);
    // The description names only the method because no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.action_close, "method 'onClickClose'");
    closeView = view;
    // Debounced, so a rapid double tap on close reaches onClickClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind() {
    SourceSelectionPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerView = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
