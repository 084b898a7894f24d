/*
 * Binds just the setup fragment's root ViewGroup and CardView by resource ID. No click handlers
 * are wired. unbind nulls both fields and throws if it has already run.
 */
package io.zalvaro.blaze.setup.dos;

import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class DeviceSetupFragment_ViewBinding implements Unbinder {
    private DeviceSetupFragment target;

    public DeviceSetupFragment_ViewBinding(DeviceSetupFragment target, View source) {
        this.target = target;

        // A missing ID or a mismatched type throws an IllegalStateException that quotes the field
        // description.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootLayout'", ViewGroup.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card, "field 'cardView'", CardView.class);
    }

    @Override
    public void unbind() {
        DeviceSetupFragment target = this.target;
        // A second unbind is treated as an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
        target.cardView = null;
    }
}
