/*
 * Binds the views of the device setup card layout to typed fields so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds each required child by id, casts the root itself to the card, and constructs
 * the binding only when every child is present. A missing child ends binding with a
 * NullPointerException naming its resource, so a partly filled binding is never returned.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class FragmentSetupDeviceSetupCardBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button actionSetup;

    /**
     * Refers to the same object as rootView, because bind casts the layout root to CardView for
     * both fields.
     */
    @NonNull
    public final CardView card;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final TextView deviceId;

    @NonNull
    public final TextView deviceName;

    @NonNull
    public final LinearLayout nameBox;

    @NonNull
    public final ImageView picture;

    private FragmentSetupDeviceSetupCardBinding(@NonNull CardView rootView, @NonNull Button actionSetup,
            @NonNull CardView card, @NonNull ConstraintLayout content, @NonNull TextView deviceId,
            @NonNull TextView deviceName, @NonNull LinearLayout nameBox, @NonNull ImageView picture) {
        this.rootView = rootView;
        this.actionSetup = actionSetup;
        this.card = card;
        this.content = content;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.nameBox = nameBox;
        this.picture = picture;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetupDeviceSetupCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetupDeviceSetupCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params from it, but attaching is
        // always left to the explicit addView below. When attachToParent is true, parent must be
        // non-null, otherwise addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_setup_device_setup_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetupDeviceSetupCardBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block past the return, leaving id set to
        // the view that was missing for the code after the block to report. Lookups run in
        // declaration order, so if device_id and picture are both absent, only device_id is named.
        missingId: {
            id = R.id.action_setup;
            Button actionSetup = ViewBindings.findChildViewById(rootView, id);
            if (actionSetup == null) {
                break missingId;
            }

            // The card is the root itself, so it is cast instead of looked up. A root that is not
            // a CardView fails with ClassCastException rather than the missing-view message.
            CardView card = (CardView) rootView;

            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.device_id;
            TextView deviceId = ViewBindings.findChildViewById(rootView, id);
            if (deviceId == null) {
                break missingId;
            }

            id = R.id.device_name;
            TextView deviceName = ViewBindings.findChildViewById(rootView, id);
            if (deviceName == null) {
                break missingId;
            }

            id = R.id.name_box;
            LinearLayout nameBox = ViewBindings.findChildViewById(rootView, id);
            if (nameBox == null) {
                break missingId;
            }

            id = R.id.picture;
            ImageView picture = ViewBindings.findChildViewById(rootView, id);
            if (picture == null) {
                break missingId;
            }

            return new FragmentSetupDeviceSetupCardBinding((CardView) rootView, actionSetup, card, content,
                    deviceId, deviceName, nameBox, picture);
        }
        // Turns the last attempted id into its full resource name, so the error says which layout
        // entry is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
