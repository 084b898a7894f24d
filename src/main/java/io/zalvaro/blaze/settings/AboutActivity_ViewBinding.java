/*
 * Connects AboutActivity's layout to its fields and click handlers. The container and version
 * views are stored on the activity, and five views (back, three social buttons and the header)
 * forward debounced clicks to matching activity methods. The one-argument constructor searches the
 * window's decor view, so it needs the activity's content view to be set already. unbind is the
 * teardown: it can be called only once, nulls the activity's view fields and detaches every
 * listener it installed.
 */
package io.zalvaro.blaze.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;
    /**
     * The click-source views are kept only so unbind can remove their listeners; none of them
     * becomes a field on the activity.
     */
    private View backView;
    private View facebookView;
    private View instagramView;
    private View twitterView;
    private View headerView;

    public AboutActivity_ViewBinding(AboutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent from the layout or the view has another
        // type, so a layout change shows up here at bind time.
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
        target.mVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'mVersion'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
        backView = view;
        // The debouncing listener ignores a click that follows one it has just accepted, so a
        // quick double tap does not run onBackClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.facebook, "method 'onFacebookClicked'");
        facebookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFacebookClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.instagram, "method 'onInstagramClicked'");
        instagramView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInstagramClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.twitter, "method 'onTwitterClicked'");
        twitterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTwitterClicked();
            }
        });
        // The header is bound only for its click, which forwards to onHiddenActionClicked; no
        // field on the activity holds it.
        view = Utils.findRequiredView(source, R.id.header, "method 'onHiddenActionClicked'");
        headerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHiddenActionClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes any later unbind call fail at the check above
        // instead of touching released views.
        this.target = null;

        target.mContainer = null;
        target.mVersion = null;

        backView.setOnClickListener(null);
        backView = null;
        facebookView.setOnClickListener(null);
        facebookView = null;
        instagramView.setOnClickListener(null);
        instagramView = null;
        twitterView.setOnClickListener(null);
        twitterView = null;
        headerView.setOnClickListener(null);
        headerView = null;
    }
}
