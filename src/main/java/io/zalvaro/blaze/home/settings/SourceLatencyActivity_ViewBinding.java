/*
 * Binds a SourceLatencyActivity's content container and wires its back and close controls to the
 * activity's click handlers. It keeps the two clicked views so unbind can detach their listeners
 * later. All binding happens in the constructor. unbind reverses it exactly once and throws if
 * called again.
 */
package io.zalvaro.blaze.home.settings;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class SourceLatencyActivity_ViewBinding implements Unbinder {
    private SourceLatencyActivity target;

    private View actionBackView;

    private View actionCloseView;

    /**
     * Uses the window's decor view as the root. The content, back and close ids must already be
     * present there, or the required-view lookups fail.
     */
    public SourceLatencyActivity_ViewBinding(SourceLatencyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SourceLatencyActivity_ViewBinding(final SourceLatencyActivity target, View source) {
        this.target = target;

        target.contentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentView'", ViewGroup.class);
        View view;
        view = Utils.findRequiredView(source, R.id.action_back, "method 'onClickBack'");
        actionBackView = view;
        // A debouncing listener drops a second click that arrives right after the first, so one
        // double tap runs onClickBack only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.action_close, "method 'onClickClose'");
        actionCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickClose();
            }
        });
    }

    @Override
    public void unbind() {
        SourceLatencyActivity target = this.target;
        // Clearing target first makes a second unbind fail at once with this exception, instead of
        // touching views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentView = null;

        // Removing the listeners stops the views from holding anonymous listeners that capture the
        // activity.
        this.actionBackView.setOnClickListener(null);
        this.actionBackView = null;
        this.actionCloseView.setOnClickListener(null);
        this.actionCloseView = null;
    }
}
