/*
 * Binds the first changelog page's header, scroll container, content and one illustrated section
 * by resource ID. No click handlers are wired. unbind nulls all eight fields and throws on a
 * second call.
 */
package io.zalvaro.blaze.setup.dos;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class MigrationChangelogContent0Fragment_ViewBinding implements Unbinder {
    private MigrationChangelogContent0Fragment target;

    public MigrationChangelogContent0Fragment_ViewBinding(MigrationChangelogContent0Fragment target,
            View source) {
        this.target = target;

        // Every lookup is required, so a missing ID throws an IllegalStateException quoting the
        // field name when the fragment binds.
        target.topView = Utils.findRequiredViewAsType(source, R.id.top_box, "field 'topView'", ViewGroup.class);
        target.headerTitleView = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitleView'", TextView.class);
        // headerBorderView is bound as a plain View, so no type check is applied to it;
        // contentView below is handled the same way.
        target.headerBorderView = Utils.findRequiredView(source, R.id.header_border, "field 'headerBorderView'");
        // The scroll view must be an android.widget.ScrollView, or the typed lookup throws.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.contentView = Utils.findRequiredView(source, R.id.content, "field 'contentView'");
        // The three section fields come from the IDs section_0_img, section_0_title and
        // section_0_subtitle.
        target.pacoUpgradeImageView = Utils.findRequiredViewAsType(source, R.id.section_0_img, "field 'pacoUpgradeImageView'", ImageView.class);
        target.pacoUpgradeTitleView = Utils.findRequiredViewAsType(source, R.id.section_0_title, "field 'pacoUpgradeTitleView'", TextView.class);
        target.pacoUpgradeSubtitleView = Utils.findRequiredViewAsType(source, R.id.section_0_subtitle, "field 'pacoUpgradeSubtitleView'", TextView.class);
    }

    @Override
    public void unbind() {
        MigrationChangelogContent0Fragment target = this.target;
        // Calling unbind twice is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.headerTitleView = null;
        target.headerBorderView = null;
        target.scrollView = null;
        target.contentView = null;
        target.pacoUpgradeImageView = null;
        target.pacoUpgradeTitleView = null;
        target.pacoUpgradeSubtitleView = null;
    }
}
