/*
 * Binds the migration fragment's root, content, toolbar and card views by ID from the fragment's
 * inflated view, and sends back-button taps to onClickBack. There is no single-argument
 * constructor, so the caller supplies the source view. unbind nulls the four fields, detaches the
 * back listener, and throws on a repeat call.
 */
package io.zalvaro.blaze.setup.dos;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class DeviceMigrationFragment_ViewBinding implements Unbinder {
    private DeviceMigrationFragment target;
    /**
     * The back button has no field on the fragment, so this is the only reference unbind has for
     * detaching its listener.
     */
    private View backClickView;

    public DeviceMigrationFragment_ViewBinding(final DeviceMigrationFragment target, View source) {
        this.target = target;

        // Each required lookup throws an IllegalStateException naming the field if its ID is
        // missing under source.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootLayout'", FrameLayout.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'contentLayout'", ViewGroup.class);
        target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", ViewGroup.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card, "field 'cardView'", CardView.class);
        View view;
        // Looked up only for its click handler, so no cast is done and any View type is accepted.
        view = Utils.findRequiredView(source, R.id.action_back, "method 'onClickBack'");
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Debounced, so a quick double tap runs onClickBack once.
                target.onClickBack();
            }
        });
    }

    @Override
    public void unbind() {
        DeviceMigrationFragment target = this.target;
        // Throws on a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
        target.contentLayout = null;
        target.toolbarView = null;
        target.cardView = null;

        // Removing the listener releases the captured fragment reference held by the back view.
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
