/*
 * Connects the radio button, name and picture views of one device-type row to the holder's fields,
 * and releases them again. The constructor finds each view by id inside the given source view. The
 * lookup fails if a view is missing or has the wrong type, and the quoted field name appears in
 * that error. unbind sets those fields and the stored target back to null.
 */
package io.zalvaro.blaze.setup.troubleshoot;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class TroubleshootingSelectorFragment$DeviceTypeHolder_ViewBinding implements Unbinder {
    private TroubleshootingSelectorFragment.DeviceTypeHolder target;

    public TroubleshootingSelectorFragment$DeviceTypeHolder_ViewBinding(
            TroubleshootingSelectorFragment.DeviceTypeHolder target, View source) {
        this.target = target;
        target.radioButtonView = Utils.findRequiredViewAsType(
                source,
                R.id.radio, "field 'radioButtonView'", RadioButton.class);
        target.nameView = Utils.findRequiredViewAsType(
                source,
                R.id.name, "field 'nameView'", TextView.class);
        target.pictureView = Utils.findRequiredViewAsType(
                source,
                R.id.picture, "field 'pictureView'", ImageView.class);
    }

    @Override
    public void unbind() {
        TroubleshootingSelectorFragment.DeviceTypeHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a second unbind call fails the null check above instead
        // of running again.
        this.target = null;
        target.radioButtonView = null;
        target.nameView = null;
        target.pictureView = null;
    }
}
