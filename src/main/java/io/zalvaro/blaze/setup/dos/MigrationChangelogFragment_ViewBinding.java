/*
 * Binds the changelog pager's indicator, separator and back/next image buttons by resource ID, and
 * sends taps to onClickBack and onClickNext. Each button is found once and used both as a field
 * and as a click source. unbind nulls the four fields, detaches both listeners, and throws on a
 * repeat call.
 */
package io.zalvaro.blaze.setup.dos;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.view.ViewPagerIndicator;

public final class MigrationChangelogFragment_ViewBinding implements Unbinder {
    private MigrationChangelogFragment target;
    /**
     * The two click views are held here so unbind can still detach their listeners after the
     * fragment's own fields are nulled.
     */
    private View backClickView;
    private View nextClickView;

    public MigrationChangelogFragment_ViewBinding(final MigrationChangelogFragment target, View source) {
        this.target = target;

        // Any missing ID throws an IllegalStateException quoting the field description.
        target.pagerIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'pagerIndicatorView'", ViewPagerIndicator.class);
        // The separator is bound as a plain View with no type check.
        target.separatorView = Utils.findRequiredView(source, R.id.separator, "field 'separatorView'");
        View view;
        // castView on the next line requires an ImageButton, and the same rule applies to the next
        // button.
        view = Utils.findRequiredView(source, R.id.action_back, "field 'actionBackView' and method 'onClickBack'");
        target.actionBackView = Utils.castView(view, R.id.action_back, "field 'actionBackView'", ImageButton.class);
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Debounced, so a quick double tap on back runs onClickBack once.
                target.onClickBack();
            }
        });
        View nextView;
        nextView = Utils.findRequiredView(source, R.id.action_next, "field 'actionNextView' and method 'onClickNext'");
        target.actionNextView = Utils.castView(nextView, R.id.action_next, "field 'actionNextView'", ImageButton.class);
        nextClickView = nextView;
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Debounced in the same way for the next button.
                target.onClickNext();
            }
        });
    }

    @Override
    public void unbind() {
        MigrationChangelogFragment target = this.target;
        // A repeat unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pagerIndicatorView = null;
        target.separatorView = null;
        target.actionBackView = null;
        target.actionNextView = null;

        // Both listeners capture target, so both are removed to drop every reference to the
        // fragment from these buttons.
        backClickView.setOnClickListener(null);
        backClickView = null;
        nextClickView.setOnClickListener(null);
        nextClickView = null;
    }
}
