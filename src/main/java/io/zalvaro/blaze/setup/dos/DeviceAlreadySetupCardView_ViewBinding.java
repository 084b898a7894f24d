/*
 * Binds the card's child views into the target card's fields, looking each one up by resource ID
 * under a source view, and sends taps on the picture to the card's onClickDevicePicture. The
 * constructor does all lookups and wiring at once. unbind reverses it by nulling every bound field
 * and detaching the listener. A second unbind throws, because target is already null.
 */
package io.zalvaro.blaze.setup.dos;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class DeviceAlreadySetupCardView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the bindings as already cleared.
     */
    private DeviceAlreadySetupCardView target;
    /**
     * Kept apart from the card's fields so unbind can still reach this view to remove its click
     * listener.
     */
    private View pictureClickView;

    public DeviceAlreadySetupCardView_ViewBinding(DeviceAlreadySetupCardView target) {
        // The card itself is searched as the root, so its layout must already be inflated before
        // this runs.
        this(target, target);
    }

    public DeviceAlreadySetupCardView_ViewBinding(final DeviceAlreadySetupCardView target, View source) {
        this.target = target;

        // findRequiredView throws an IllegalStateException that quotes the description string if
        // the ID is not found under source, so a layout missing any of these IDs fails here
        // instead of leaving a null field.
        target.sharedTransitionView = Utils.findRequiredView(source, R.id.card, "field 'sharedTransitionView'");
        target.contentView = Utils.findRequiredView(source, R.id.content, "field 'contentView'");
        target.nameView = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'nameView'", TextView.class);
        target.idView = Utils.findRequiredViewAsType(source, R.id.device_id, "field 'idView'", TextView.class);
        View view;
        // One lookup serves both the imageView field and the click source; castView then checks
        // that the view really is an ImageView.
        view = Utils.findRequiredView(source, R.id.picture, "field 'imageView' and method 'onClickDevicePicture'");
        target.imageView = Utils.castView(view, R.id.picture, "field 'imageView'", ImageView.class);
        pictureClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Runs through the debouncing listener, so a quick double tap does not call the
                // handler twice.
                target.onClickDevicePicture();
            }
        });
    }

    @Override
    public void unbind() {
        DeviceAlreadySetupCardView target = this.target;
        // A second unbind is a usage error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sharedTransitionView = null;
        target.contentView = null;
        target.nameView = null;
        target.idView = null;
        target.imageView = null;

        // The anonymous listener captures target, so removing it stops the picture view from
        // keeping the card reachable.
        pictureClickView.setOnClickListener(null);
        pictureClickView = null;
    }
}
