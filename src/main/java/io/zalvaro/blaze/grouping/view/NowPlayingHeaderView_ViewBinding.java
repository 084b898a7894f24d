/*
 * Binds the cover, title, subtitle, group name, count badge, warning badge and dismiss button of a
 * NowPlayingHeaderView, and wires two click handlers. The cover calls onClickCover and the dismiss
 * button calls onClickDismiss. Each clickable view is kept in its own field so unbind can strip
 * its listener after the target fields are nulled; a second unbind throws.
 */
package io.zalvaro.blaze.grouping.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.home.selector.PlayerCoverView;
import io.zalvaro.blaze.view.GroupNameTextView;

public final class NowPlayingHeaderView_ViewBinding implements Unbinder {
  private NowPlayingHeaderView target;

  /**
   * The views that hold the two listeners; unbind needs them after the target's fields have been
   * cleared.
   */
  private View coverClickable;

  private View dismissClickable;

  @UiThread
  public NowPlayingHeaderView_ViewBinding(NowPlayingHeaderView target) {
    this(target, target);
  }

  @UiThread
  public NowPlayingHeaderView_ViewBinding(final NowPlayingHeaderView target, View source) {
    this.target = target;

    View view;
    // The local view is reused for both clickable views, so each one must be copied into its own
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.now_playing_cover, "field 'coverView' and method 'onClickCover'");
    // Throws if the cover view is not a PlayerCoverView.
    target.coverView = Utils.castView(view, R.id.now_playing_cover, "field 'coverView'", PlayerCoverView.class);
    coverClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCover();
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.now_playing_title, "field 'titleView'", TextView.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.now_playing_subtitle, "field 'subtitleView'", TextView.class);
    target.groupNameView = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupNameView'", GroupNameTextView.class);
    target.productCountBadgeView = Utils.findRequiredViewAsType(source, R.id.product_count_badge, "field 'productCountBadgeView'", TextView.class);
    target.warningBadgeView = Utils.findRequiredView(source, R.id.warning_badge, "field 'warningBadgeView'");
    view = Utils.findRequiredView(source, R.id.action_dismiss, "field 'actionDismissView' and method 'onClickDismiss'");
    target.actionDismissView = Utils.castView(view, R.id.action_dismiss, "field 'actionDismissView'", ImageButton.class);
    dismissClickable = view;
    // Uses the same debounced pattern as the cover; clicks go to onClickDismiss on the captured
    // final target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDismiss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NowPlayingHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverView = null;
    target.titleView = null;
    target.subtitleView = null;
    target.groupNameView = null;
    target.productCountBadgeView = null;
    target.warningBadgeView = null;
    target.actionDismissView = null;

    // Detaching both listeners ends the views' references to the anonymous listeners and, through
    // them, to the target.
    coverClickable.setOnClickListener(null);
    coverClickable = null;
    dismissClickable.setOnClickListener(null);
    dismissClickable = null;
  }
}
