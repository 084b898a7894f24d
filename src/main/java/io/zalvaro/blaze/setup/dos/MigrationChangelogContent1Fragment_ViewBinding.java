/*
 * Binds the second changelog page's header, scroll view and contact text by resource ID, and sends
 * next-action taps to onClickNext. The constructor must run first. unbind nulls the five fields,
 * detaches the listener, and throws if the bindings are already cleared.
 */
package io.zalvaro.blaze.setup.dos;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class MigrationChangelogContent1Fragment_ViewBinding implements Unbinder {
    private MigrationChangelogContent1Fragment target;
    /**
     * The next action has no field on the fragment, so this is the only reference unbind has for
     * removing its listener.
     */
    private View nextClickView;

    public MigrationChangelogContent1Fragment_ViewBinding(final MigrationChangelogContent1Fragment target,
            View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException quoting the field if the ID is missing or
        // the type does not match.
        target.topView = Utils.findRequiredViewAsType(source, R.id.top_box, "field 'topView'", ViewGroup.class);
        target.headerTitleView = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitleView'", TextView.class);
        target.headerBorderView = Utils.findRequiredView(source, R.id.header_border, "field 'headerBorderView'");
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.askUsAnythingView = Utils.findRequiredViewAsType(source, R.id.ask_us_anything, "field 'askUsAnythingView'", TextView.class);
        View view;
        // Looked up only for its click handler, so no cast is done.
        view = Utils.findRequiredView(source, R.id.action_next, "method 'onClickNext'");
        nextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Debounced, so a rapid double tap calls onClickNext only once.
                target.onClickNext();
            }
        });
    }

    @Override
    public void unbind() {
        MigrationChangelogContent1Fragment target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.headerTitleView = null;
        target.headerBorderView = null;
        target.scrollView = null;
        target.askUsAnythingView = null;

        // Removing the listener releases the fragment reference it captured.
        nextClickView.setOnClickListener(null);
        nextClickView = null;
    }
}
