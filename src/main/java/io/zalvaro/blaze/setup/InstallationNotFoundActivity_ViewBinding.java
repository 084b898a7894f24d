/*
 * Wires the options, setup and find controls of an InstallationNotFoundActivity to the activity's
 * click handlers. No activity fields are bound here, only listeners. The three views are kept so
 * unbind can remove their listeners, and a second unbind throws.
 */
package io.zalvaro.blaze.setup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class InstallationNotFoundActivity_ViewBinding implements Unbinder {
    private InstallationNotFoundActivity target;

    private View actionOptionsView;

    private View actionSetupView;

    private View actionFindView;

    /**
     * Looks up views under the window's decor view, where all three action ids must be present or
     * the lookups fail.
     */
    public InstallationNotFoundActivity_ViewBinding(InstallationNotFoundActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InstallationNotFoundActivity_ViewBinding(final InstallationNotFoundActivity target,
                                                    View source) {
        this.target = target;

        // A single local is reused for each lookup. unbind relies on the saved fields, not on this
        // variable.
        View view;
        view = Utils.findRequiredView(source, R.id.action_options, "method 'onClickOptions'");
        actionOptionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOptions();
            }
        });
        view = Utils.findRequiredView(source, R.id.action_setup, "method 'onClickSetup'");
        actionSetupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSetup();
            }
        });
        view = Utils.findRequiredView(source, R.id.action_find, "method 'onClickFind'");
        actionFindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFind();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is not copied to a local here, because no activity fields need clearing.
        // Nulling it serves only as the run-once guard.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Each listener is detached before the view reference is dropped, so the views stop
        // holding handlers that capture the activity.
        actionOptionsView.setOnClickListener(null);
        actionOptionsView = null;
        actionSetupView.setOnClickListener(null);
        actionSetupView = null;
        actionFindView.setOnClickListener(null);
        actionFindView = null;
    }
}
