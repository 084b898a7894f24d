/*
 * Binds the no-device-found layout to typed fields: content, a message, a picture and a toolbar,
 * plus the FrameLayout root exposed both through getRoot and as root. inflate produces the view
 * tree and delegates to bind. bind searches for four children by id and casts the root itself. A
 * failed search throws a NullPointerException naming the missing resource.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class FragmentSetupNoDeviceFoundBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final TextView message;

    @NonNull
    public final ImageView picture;

    /**
     * Holds the same object as rootView, because bind casts the root into it instead of searching
     * for an id.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout toolbar;

    private FragmentSetupNoDeviceFoundBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout content, @NonNull TextView message,
            @NonNull ImageView picture, @NonNull FrameLayout root, @NonNull FrameLayout toolbar) {
        this.rootView = rootView;
        this.content = content;
        this.message = message;
        this.picture = picture;
        this.root = root;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetupNoDeviceFoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetupNoDeviceFoundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, and the parent only supplies layout params. addView
        // below attaches when asked, and a null parent with attachToParent true throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_setup_no_device_found, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetupNoDeviceFoundBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A labeled block whose breaks skip the return. id records each lookup before it runs, so
        // the code after the block knows which view was missing.
        missingId: {
            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.picture;
            ImageView picture = ViewBindings.findChildViewById(rootView, id);
            if (picture == null) {
                break missingId;
            }

            // The root cast sits between lookups without changing id. A non-FrameLayout root
            // throws ClassCastException there.
            FrameLayout root = (FrameLayout) rootView;

            id = R.id.toolbar;
            FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentSetupNoDeviceFoundBinding((FrameLayout) rootView, content, message,
                    picture, root, toolbar);
        }
        // Names the first failed lookup in order: content, message, picture, then toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
