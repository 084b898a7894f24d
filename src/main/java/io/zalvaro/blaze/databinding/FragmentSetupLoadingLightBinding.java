/*
 * Binds the light loading layout into typed fields: the ConstraintLayout root, which doubles as
 * content, a message TextView and a CircularProgressBar. inflate creates the views and calls bind.
 * bind resolves both children by id and fails with a NullPointerException that names the missing
 * resource.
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

public final class FragmentSetupLoadingLightBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final TextView message;

    @NonNull
    public final CircularProgressBar progress;

    private FragmentSetupLoadingLightBinding(@NonNull ConstraintLayout rootView,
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
    public static FragmentSetupLoadingLightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetupLoadingLightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is kept out of the inflater call and applied through addView. A true flag
        // with a null parent therefore throws a NullPointerException there.
        View root = inflater.inflate(R.layout.fragment_setup_loading_light, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetupLoadingLightBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // Content needs no lookup because it is rootView itself, so content and getRoot return
            // the same instance.
            ConstraintLayout content = (ConstraintLayout) rootView;

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            // Lookup order decides which id is reported: with message present and progress absent,
            // id ends as R.id.progress.
            id = R.id.progress;
            CircularProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            return new FragmentSetupLoadingLightBinding((ConstraintLayout) rootView, content,
                    message, progress);
        }
        // Only a break from the labeled block reaches this line, so id always names the child
        // whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
