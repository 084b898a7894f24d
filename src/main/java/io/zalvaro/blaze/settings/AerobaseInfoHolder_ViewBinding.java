/*
 * Looks up the title and info TextViews inside a given view, stores them on an AerobaseInfoHolder,
 * and clears both on unbind. There is no click wiring and no constructor that finds a root by
 * itself, so the caller must pass the item's view as source.
 */
package io.zalvaro.blaze.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class AerobaseInfoHolder_ViewBinding implements Unbinder {
    private AerobaseInfoHolder target;

    public AerobaseInfoHolder_ViewBinding(AerobaseInfoHolder target, View source) {
        this.target = target;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        target.infoView = Utils.findRequiredViewAsType(source, R.id.info, "field 'infoView'", TextView.class);
    }

    public void unbind() {
        AerobaseInfoHolder target = this.target;
        // A second unbind throws here, because the first one sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.titleView = null;
            target.infoView = null;
        }
    }
}
