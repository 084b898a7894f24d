/*
 * Binds the device-selection screen's views, a close button, a title box, a ViewPager2 with its
 * ViewPagerIndicator and a toolbar, to typed fields on one binding object. inflate creates the
 * layout and delegates to bind, which resolves every child by id inside a labeled block. The root
 * FrameLayout is exposed twice, as rootView through getRoot and as the public root field. Any
 * absent child aborts binding with a NullPointerException carrying the resource name of the first
 * missing id.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.view.ViewPagerIndicator;

public final class FragmentSetupIpcDeviceSelectionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton actionClose;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final ViewPagerIndicator pagerIndicator;

    /**
     * The same FrameLayout instance that getRoot returns, because bind casts rootView into this
     * field instead of searching for it.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout titleBox;

    @NonNull
    public final FrameLayout toolbar;

    private FragmentSetupIpcDeviceSelectionBinding(@NonNull FrameLayout rootView,
            @NonNull ImageButton actionClose, @NonNull ConstraintLayout content,
            @NonNull ViewPager2 pager, @NonNull ViewPagerIndicator pagerIndicator,
            @NonNull FrameLayout root, @NonNull TextView subtitle, @NonNull TextView title,
            @NonNull LinearLayout titleBox, @NonNull FrameLayout toolbar) {
        this.rootView = rootView;
        this.actionClose = actionClose;
        this.content = content;
        this.pager = pager;
        this.pagerIndicator = pagerIndicator;
        this.root = root;
        this.subtitle = subtitle;
        this.title = title;
        this.titleBox = titleBox;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetupIpcDeviceSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetupIpcDeviceSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; a supplied parent only shapes the layout params.
        // Attaching happens through addView below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_setup_ipc_device_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetupIpcDeviceSelectionBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // id is overwritten before every lookup, so when a break leaves this block it still holds
        // the id that came back null. The statement after the block depends on this to name the
        // missing view.
        missingId: {
            id = R.id.action_close;
            ImageButton actionClose = ViewBindings.findChildViewById(rootView, id);
            if (actionClose == null) {
                break missingId;
            }

            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.pager_indicator;
            // The lookup's return type is inferred from this declaration, so a view with this id
            // of another class fails here with ClassCastException and not with the missing-view
            // exception.
            ViewPagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pagerIndicator == null) {
                break missingId;
            }

            // No search is needed for the root, and no id is recorded for it, because it is
            // rootView cast to FrameLayout.
            FrameLayout root = (FrameLayout) rootView;

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_box;
            LinearLayout titleBox = ViewBindings.findChildViewById(rootView, id);
            if (titleBox == null) {
                break missingId;
            }

            id = R.id.toolbar;
            FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentSetupIpcDeviceSelectionBinding((FrameLayout) rootView, actionClose,
                    content, pager, pagerIndicator, root, subtitle, title, titleBox, toolbar);
        }
        // Reached only through a break, so id refers to the first of the eight lookups that
        // failed, for example R.id.title when the title view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
