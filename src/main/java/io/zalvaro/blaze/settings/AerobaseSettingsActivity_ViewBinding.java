/*
 * Binds AerobaseSettingsActivity's toolbar title, its RecyclerView and a back action. The two
 * views become activity fields, and the back view is kept privately so its debounced click, which
 * calls onClickBack, can be detached later. The one-argument constructor searches the activity's
 * decor view, so setContentView must already have run. unbind releases the fields and the listener
 * and can be called only once.
 */
package io.zalvaro.blaze.settings;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class AerobaseSettingsActivity_ViewBinding implements Unbinder {
    private AerobaseSettingsActivity target;
    private View actionBackView;

    public AerobaseSettingsActivity_ViewBinding(AerobaseSettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AerobaseSettingsActivity_ViewBinding(final AerobaseSettingsActivity target, View source) {
        this.target = target;

        target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitleView'", TextView.class);
        // The recycler lookup casts to the androidx RecyclerView class, so the layout must use
        // that widget or a subclass of it.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.action_back, "method 'onClickBack'");
        actionBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
    }

    @Override
    public void unbind() {
        AerobaseSettingsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbarTitleView = null;
        target.recyclerView = null;

        // Removing the listener drops its captured reference to the activity, so a view that
        // outlives the activity no longer holds it.
        actionBackView.setOnClickListener(null);
        actionBackView = null;
    }
}
