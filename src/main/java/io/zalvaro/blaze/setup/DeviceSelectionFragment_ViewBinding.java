package io.zalvaro.blaze.setup;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.view.ViewPagerIndicator;

/**
 * Binds the fragment's root, title, subtitle, pager and pager indicator, and the close action.
 */
public final class DeviceSelectionFragment_ViewBinding implements Unbinder {
  private DeviceSelectionFragment target;

  private View closeClickView;

  public DeviceSelectionFragment_ViewBinding(final DeviceSelectionFragment target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootLayout'", FrameLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
    target.pagerView = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pagerView'", ViewPager.class);
    // The view at R.id.pager_indicator must be a ViewPagerIndicator, or the lookup throws.
    target.pagerIndicatorView = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'pagerIndicatorView'", ViewPagerIndicator.class);
    View view;
    // Close is the only handler. Debouncing drops a rapid repeat tap.
    view = Utils.findRequiredView(source, R.id.action_close, "method 'onClickClose'");
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceSelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeat unbind() throws at the check above.
    this.target = null;

    target.rootLayout = null;
    target.titleView = null;
    target.subtitleView = null;
    target.pagerView = null;
    target.pagerIndicatorView = null;

    // Detaching the listener drops the handler's reference to the fragment.
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
