/*
 * Binds the dark loading layout, whose ConstraintLayout root is also its content field, to a
 * message TextView and a CircularProgressBar. inflate builds the layout and hands the root to
 * bind. bind looks up the two children by id and throws a NullPointerException naming the first
 * one it cannot find.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import io.zalvaro.blaze.R;

public final class FragmentSetupLoadingDarkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final TextView message;

    @NonNull
    public final CircularProgressBar progress;

    private FragmentSetupLoadingDarkBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout content, @NonNull TextView message,
            @NonNull CircularProgressBar progress) {
        this.rootView = rootView;
        this.content = content;
        this.message = message;
        this.progress = progress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetupLoadingDarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetupLoadingDarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params here. Attaching is done by the addView call below,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_setup_loading_dark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetupLoadingDarkBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // Content is the root itself, so this cast comes before any id is recorded. A root
            // that is not a ConstraintLayout throws ClassCastException.
            ConstraintLayout content = (ConstraintLayout) rootView;

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            // message is checked first, so if both children are absent the exception names
            // message.
            id = R.id.progress;
            CircularProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            return new FragmentSetupLoadingDarkBinding((ConstraintLayout) rootView, content, message,
                    progress);
        }
        // id still holds the lookup that failed, which is converted to a readable resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
