/*
 * Connects a MigrationChangelogContent0Fragment to its header, scroll view, content and
 * first-section views with Butter Knife. The constructor stores each view in a field of the
 * fragment. No listeners are attached, so unbind only has to null those fields.
 */
package io.zalvaro.blaze.setup;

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

  public MigrationChangelogContent0Fragment_ViewBinding(
      MigrationChangelogContent0Fragment target, View source) {
    this.target = target;

    // Typed lookups like this one throw if the id is missing or if the view is not of the given
    // class.
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_box, "field 'topView'", ViewGroup.class);
    target.headerTitleView = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitleView'", TextView.class);
    // headerBorderView and contentView use the untyped lookup, so any View subclass is accepted
    // for these two ids.
    target.headerBorderView = Utils.findRequiredView(source, R.id.header_border, "field 'headerBorderView'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.contentView = Utils.findRequiredView(source, R.id.content, "field 'contentView'");
    // The three pacoUpgrade fields come from the section_0 ids. The image must be an ImageView and
    // both texts must be TextViews.
    target.pacoUpgradeImageView = Utils.findRequiredViewAsType(source, R.id.section_0_img, "field 'pacoUpgradeImageView'", ImageView.class);
    target.pacoUpgradeTitleView = Utils.findRequiredViewAsType(source, R.id.section_0_title, "field 'pacoUpgradeTitleView'", TextView.class);
    target.pacoUpgradeSubtitleView = Utils.findRequiredViewAsType(source, R.id.section_0_subtitle, "field 'pacoUpgradeSubtitleView'", TextView.class);
  }

  @Override
  public void unbind() {
    MigrationChangelogContent0Fragment target = this.target;
    // A second call throws, because the first one sets target to null before clearing the fields.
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
