/*
 * Connects a MigrationChangelogFragment to its pager indicator, separator, and back and next
 * buttons with Butter Knife. The two buttons are stored in fields and also get debounced listeners
 * that call onClickBack and onClickNext. unbind clears the four fields, then removes both
 * listeners using the references kept here. Because target is cleared first, unbind may run only
 * once.
 */
package io.zalvaro.blaze.setup;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.view.ViewPagerIndicator;

public final class MigrationChangelogFragment_ViewBinding implements Unbinder {
  private MigrationChangelogFragment target;

  private View actionBackClickView;

  private View actionNextClickView;

  public MigrationChangelogFragment_ViewBinding(MigrationChangelogFragment target, View source) {
    this.target = target;

    View view;
    // The indicator must be the app's own ViewPagerIndicator. The separator is untyped, so any
    // View is accepted.
    target.pagerIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'pagerIndicatorView'", ViewPagerIndicator.class);
    target.separatorView = Utils.findRequiredView(source, R.id.separator, "field 'separatorView'");
    // Each button is looked up once as a View, then cast to ImageButton for the field. The same
    // object gets the listener, so the field and the click target always match.
    view = Utils.findRequiredView(source, R.id.action_back, "field 'actionBackView' and method 'onClickBack'");
    target.actionBackView = Utils.castView(view, R.id.action_back, "field 'actionBackView'", ImageButton.class);
    actionBackClickView = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous one has been
    // handled, so a fast double tap moves back only one step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_next, "field 'actionNextView' and method 'onClickNext'");
    target.actionNextView = Utils.castView(view, R.id.action_next, "field 'actionNextView'", ImageButton.class);
    actionNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
  }

  @Override
  public void unbind() {
    MigrationChangelogFragment target = this.target;
    // Throws on a second call, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerIndicatorView = null;
    target.separatorView = null;
    target.actionBackView = null;
    target.actionNextView = null;

    // The fields are cleared before the listeners are removed. The click views kept here still
    // point to the buttons, so the listeners can be detached.
    actionBackClickView.setOnClickListener(null);
    actionBackClickView = null;
    actionNextClickView.setOnClickListener(null);
    actionNextClickView = null;
  }
}
