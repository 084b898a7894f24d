/*
 * Binds the two text views of the item_source_settings layout to typed fields, either by inflating
 * the layout or by wrapping an existing root view. Both inflate methods end in bind, which checks
 * that each required child exists before building the binding.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

/**
 * A view binding for the item_source_settings.xml layout.
 */
public final class ItemSourceSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView sourceMode;

    @NonNull
    public final TextView sourceName;

    /**
     * Private, so instances come only from bind, after both children have been found.
     */
    private ItemSourceSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView sourceMode,
                                      @NonNull TextView sourceName) {
        this.rootView = rootView;
        this.sourceMode = sourceMode;
        this.sourceName = sourceName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSourceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSourceSettingsBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the inflated root rather than the parent, and
        // the root is then added by hand. The parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_source_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSourceSettingsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching. If source_name is missing but source_mode is
        // found, id holds source_name's ID after the break.
        missingId: {
            id = R.id.source_mode;
            TextView sourceMode = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sourceMode == null) {
                break missingId;
            }
            id = R.id.source_name;
            TextView sourceName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sourceName == null) {
                break missingId;
            }
            // The cast requires the root to be a LinearLayout.
            return new ItemSourceSettingsBinding((LinearLayout) rootView, sourceMode, sourceName);
        }
        // Turns the failing ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
