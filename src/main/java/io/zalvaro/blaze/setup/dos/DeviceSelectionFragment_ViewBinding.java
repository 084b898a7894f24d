/*
 * Binds the device-selection screen's root, title, subtitle, pager and page indicator by resource
 * ID, and sends taps on the close action to onClickClose. The caller supplies the source view,
 * because there is no single-argument constructor. unbind nulls the five fields, detaches the
 * close listener, and throws if the bindings are already cleared.
 */
package io.zalvaro.blaze.setup.dos;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.view.ViewPagerIndicator;

public final class DeviceSelectionFragment_ViewBinding implements Unbinder {
    private DeviceSelectionFragment target;
    /**
     * The close action has no field on the fragment, so this is the only handle unbind has for
     * removing its listener.
     */
    private View closeClickView;

    public DeviceSelectionFragment_ViewBinding(final DeviceSelectionFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException quoting the field if the ID is
        // missing or the view has another type.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootLayout'", FrameLayout.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
        target.pagerView = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pagerView'", ViewPager.class);
        // The indicator must be this app's ViewPagerIndicator class, not just any View.
        target.pagerIndicatorView = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'pagerIndicatorView'", ViewPagerIndicator.class);
        View view;
        // Looked up only for its click handler, so no type cast is applied.
        view = Utils.findRequiredView(source, R.id.action_close, "method 'onClickClose'");
        closeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Debounced, so one rapid double tap calls onClickClose once.
                target.onClickClose();
            }
        });
    }

    @Override
    public void unbind() {
        DeviceSelectionFragment target = this.target;
        // A second unbind throws instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
        target.titleView = null;
        target.subtitleView = null;
        target.pagerView = null;
        target.pagerIndicatorView = null;

        // Removing the listener drops the fragment reference it captured.
        closeClickView.setOnClickListener(null);
        closeClickView = null;
    }
}
