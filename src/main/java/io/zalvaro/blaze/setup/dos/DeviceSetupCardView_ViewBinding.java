/*
 * Binds a setup card's views by resource ID and wires two debounced click handlers: taps on the
 * picture go to onClickDevicePicture and taps on the setup button go to onClickSetup. The
 * constructor must run first. unbind nulls all seven fields, detaches both listeners through the
 * two held click views, and throws on a repeat call.
 */
package io.zalvaro.blaze.setup.dos;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.zalvaro.blaze.R;

public final class DeviceSetupCardView_ViewBinding implements Unbinder {
    private DeviceSetupCardView target;
    /**
     * Each clickable view is held separately so unbind can detach its listener once the card's
     * fields are nulled.
     */
    private View pictureClickView;
    private View setupClickView;

    public DeviceSetupCardView_ViewBinding(DeviceSetupCardView target) {
        // The card is used as its own search root, so its children must already be inflated.
        this(target, target);
    }

    public DeviceSetupCardView_ViewBinding(final DeviceSetupCardView target, View source) {
        this.target = target;

        // sharedTransitionView takes any View, while contentView below must be a ConstraintLayout
        // or the typed lookup throws.
        target.sharedTransitionView = Utils.findRequiredView(source, R.id.card, "field 'sharedTransitionView'");
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentView'", ConstraintLayout.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'nameView'", TextView.class);
        // The device_id view is stored in specsView.
        target.specsView = Utils.findRequiredViewAsType(source, R.id.device_id, "field 'specsView'", TextView.class);
        View view;
        // One lookup serves both the pictureView field and the picture click; castView then
        // requires an ImageView.
        view = Utils.findRequiredView(source, R.id.picture, "field 'pictureView' and method 'onClickDevicePicture'");
        target.pictureView = Utils.castView(view, R.id.picture, "field 'pictureView'", ImageView.class);
        pictureClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Debounced, so a rapid double tap runs this handler once.
                target.onClickDevicePicture();
            }
        });
        View setupView;
        // A separate local holds the setup button so it is wired apart from the picture; castView
        // requires a Button.
        setupView = Utils.findRequiredView(source, R.id.action_setup, "field 'actionView' and method 'onClickSetup'");
        target.actionView = Utils.castView(setupView, R.id.action_setup, "field 'actionView'", Button.class);
        setupClickView = setupView;
        setupView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Debounced in the same way, so a double tap on setup does not call onClickSetup
                // twice.
                target.onClickSetup();
            }
        });
        // The ethernet indicator is bound after both listeners are set. If its ID is missing, the
        // throw comes after both listeners are already attached.
        target.ethernetIndicatorView = Utils.findRequiredViewAsType(source, R.id.ethernet_indicator, "field 'ethernetIndicatorView'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        DeviceSetupCardView target = this.target;
        // A repeat unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sharedTransitionView = null;
        target.contentView = null;
        target.nameView = null;
        target.specsView = null;
        target.pictureView = null;
        target.actionView = null;
        target.ethernetIndicatorView = null;

        // Both listeners capture target, so both must be removed to drop every reference to the
        // card from these views.
        pictureClickView.setOnClickListener(null);
        pictureClickView = null;
        setupClickView.setOnClickListener(null);
        setupClickView = null;
    }
}
