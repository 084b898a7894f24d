/*
 * Binds the need-update screen's views, an update button, a floating hint button, a product image
 * inside its ConstraintLayout and a toolbar, under a LinearLayout root. inflate builds the layout
 * and passes the root to bind. bind finds all five children by id in a fixed order. The binding is
 * constructed only once every child is found, otherwise bind throws a NullPointerException naming
 * the first absent id.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.zalvaro.blaze.R;

public final class FragmentSetupNeedUpdateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button actionUpdate;

    /**
     * Typed as a material FloatingActionButton, so the layout's hint view must be that class for
     * the lookup's inferred cast to succeed.
     */
    @NonNull
    public final FloatingActionButton hint;

    @NonNull
    public final ImageView product;

    @NonNull
    public final ConstraintLayout productLayout;

    @NonNull
    public final FrameLayout toolbar;

    private FragmentSetupNeedUpdateBinding(@NonNull LinearLayout rootView,
            @NonNull Button actionUpdate, @NonNull FloatingActionButton hint,
            @NonNull ImageView product, @NonNull ConstraintLayout productLayout,
            @NonNull FrameLayout toolbar) {
        this.rootView = rootView;
        this.actionUpdate = actionUpdate;
        this.hint = hint;
        this.product = product;
        this.productLayout = productLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetupNeedUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetupNeedUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attachment, when requested, is done by
        // addView below and requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_setup_need_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetupNeedUpdateBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Every lookup sets id first, so a break out of this block carries the failing id to the
        // error code after it. Lookups proceed from action_update to toolbar, and the earliest
        // missing one is reported.
        missingId: {
            id = R.id.action_update;
            Button actionUpdate = ViewBindings.findChildViewById(rootView, id);
            if (actionUpdate == null) {
                break missingId;
            }

            id = R.id.hint;
            FloatingActionButton hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.product;
            ImageView product = ViewBindings.findChildViewById(rootView, id);
            if (product == null) {
                break missingId;
            }

            id = R.id.product_layout;
            ConstraintLayout productLayout = ViewBindings.findChildViewById(rootView, id);
            if (productLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast only here, so a root that is not a LinearLayout throws
            // ClassCastException after all five children have been found.
            return new FragmentSetupNeedUpdateBinding((LinearLayout) rootView, actionUpdate, hint,
                    product, productLayout, toolbar);
        }
        // Resolves the recorded id to its resource name, for example the toolbar entry when only
        // the toolbar lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
