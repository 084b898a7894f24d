/*
 * Links a device-type row to its child views. The constructor finds the radio button, name and
 * picture by id and stores them in the holder, and unbind clears them again.
 */
package io.zalvaro.blaze.setup;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class TroubleshootingSelectorFragment$DeviceTypeHolder_ViewBinding implements Unbinder {
    private TroubleshootingSelectorFragment.DeviceTypeHolder target;

    @UiThread
    public TroubleshootingSelectorFragment$DeviceTypeHolder_ViewBinding(TroubleshootingSelectorFragment.DeviceTypeHolder target,
            View view) {
        this.target = target;
        // Throws, naming the field, if the id is missing or the view has another type.
        target.radioButtonView = Utils.findRequiredViewAsType(view, R.id.radio, "field 'radioButtonView'", RadioButton.class);
        target.nameView = Utils.findRequiredViewAsType(view, R.id.name, "field 'nameView'", TextView.class);
        target.pictureView = Utils.findRequiredViewAsType(view, R.id.picture, "field 'pictureView'", ImageView.class);
    }

    @Override
    public void unbind() {
        TroubleshootingSelectorFragment.DeviceTypeHolder target = this.target;
        // The first unbind sets the target to null, so a second call lands here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.radioButtonView = null;
        target.nameView = null;
        target.pictureView = null;
    }
}
