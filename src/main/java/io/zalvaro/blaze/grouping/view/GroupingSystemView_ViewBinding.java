/*
 * Connects a GroupingSystemView to the views inside it. Ten fields are filled by id lookup, and
 * the select checkbox also gets a click listener that calls onSelectedSystem. The clickable view
 * is kept in actionSelectClickable so that unbind can remove its listener after nulling every
 * field. The target parameter is final so the anonymous listener can capture it, and unbind may
 * run only once per binding.
 */
package io.zalvaro.blaze.grouping.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.view.ProductView;

public final class GroupingSystemView_ViewBinding implements Unbinder {
  private GroupingSystemView target;

  /**
   * The view that holds the click listener, kept so unbind can clear the listener even after the
   * target's fields are nulled.
   */
  private View actionSelectClickable;

  @UiThread
  public GroupingSystemView_ViewBinding(GroupingSystemView target) {
    this(target, target);
  }

  @UiThread
  public GroupingSystemView_ViewBinding(final GroupingSystemView target, View source) {
    this.target = target;

    View view;
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", ConstraintLayout.class);
    target.productView = Utils.findRequiredViewAsType(source, R.id.product_icon, "field 'productView'", ProductView.class);
    // findRequiredView is used where the field is a plain View, so no type check is made.
    target.warningBadgeView = Utils.findRequiredView(source, R.id.warning_badge, "field 'warningBadgeView'");
    target.systemNameView = Utils.findRequiredViewAsType(source, R.id.system_name, "field 'systemNameView'", TextView.class);
    target.hostIndicatorView = Utils.findRequiredView(source, R.id.leader_indicator, "field 'hostIndicatorView'");
    target.nowPlayingView = Utils.findRequiredViewAsType(source, R.id.now_playing, "field 'nowPlayingView'", TextView.class);
    target.playingIndicatorView = Utils.findRequiredView(source, R.id.playing_indicator, "field 'playingIndicatorView'");
    target.volumeSeekbarView = Utils.findRequiredViewAsType(source, R.id.volume_seekbar, "field 'volumeSeekbarView'", SeekBar.class);
    // The lookup message names both the field and the method, because a missing view breaks both
    // of them.
    view = Utils.findRequiredView(source, R.id.action_select, "field 'actionSelectView' and method 'onSelectedSystem'");
    // castView checks that the found view is a CheckBox and throws with the field name if it is
    // not.
    target.actionSelectView = Utils.castView(view, R.id.action_select, "field 'actionSelectView'", CheckBox.class);
    actionSelectClickable = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a burst of taps reaches onSelectedSystem once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectedSystem();
      }
    });
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", CircularProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupingSystemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintLayout = null;
    target.productView = null;
    target.warningBadgeView = null;
    target.systemNameView = null;
    target.hostIndicatorView = null;
    target.nowPlayingView = null;
    target.playingIndicatorView = null;
    target.volumeSeekbarView = null;
    target.actionSelectView = null;
    target.progressView = null;

    // Removing the listener drops the view's reference to the anonymous listener and, through it,
    // to the target.
    actionSelectClickable.setOnClickListener(null);
    actionSelectClickable = null;
  }
}
