/*
 * Binds the ready screen's title, subtitle, three product pictures and next button by resource ID,
 * and sends next-button taps to onClickNext. The three ImageView fields come from separate IDs:
 * product, product_front and product_back. The constructor must run before unbind. unbind nulls
 * all six fields and detaches the listener, and a repeat call throws.
 */
package io.zalvaro.blaze.setup.dos;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class DeviceReadyFragment_ViewBinding implements Unbinder {
    private DeviceReadyFragment target;
    /**
     * Kept so unbind can reach the next button after actionNextView on the fragment has been
     * nulled.
     */
    private View nextClickView;

    public DeviceReadyFragment_ViewBinding(final DeviceReadyFragment target, View source) {
        this.target = target;

        // A missing ID or a view of the wrong type throws an IllegalStateException quoting the
        // field description, so every ID here must be present in the layout.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
        // All three picture views are required, so a layout must contain all three IDs even if it
        // shows only some of them.
        target.soloPictureView = Utils.findRequiredViewAsType(source, R.id.product, "field 'soloPictureView'", ImageView.class);
        target.frontStereoPictureView = Utils.findRequiredViewAsType(source, R.id.product_front, "field 'frontStereoPictureView'", ImageView.class);
        target.backStereoPictureView = Utils.findRequiredViewAsType(source, R.id.product_back, "field 'backStereoPictureView'", ImageView.class);
        View view;
        // One lookup serves both the actionNextView field and the click source; castView then
        // checks that the view is a Button.
        view = Utils.findRequiredView(source, R.id.action_next, "field 'actionNextView' and method 'onClickNext'");
        target.actionNextView = Utils.castView(view, R.id.action_next, "field 'actionNextView'", Button.class);
        nextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Debouncing stops a rapid double tap from calling onClickNext twice.
                target.onClickNext();
            }
        });
    }

    @Override
    public void unbind() {
        DeviceReadyFragment target = this.target;
        // A repeat unbind is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.subtitleView = null;
        target.soloPictureView = null;
        target.frontStereoPictureView = null;
        target.backStereoPictureView = null;
        target.actionNextView = null;

        // Detaching the listener releases its captured reference to the fragment.
        nextClickView.setOnClickListener(null);
        nextClickView = null;
    }
}
