/*
 * Connects a MigrationChangelogContent1Fragment to its header, scroll view and question text with
 * Butter Knife. It also sends taps on the next button to onClickNext through a debounced listener.
 * unbind clears the five fields and removes that listener. Because target is cleared first, unbind
 * may run only once.
 */
package io.zalvaro.blaze.setup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class MigrationChangelogContent1Fragment_ViewBinding implements Unbinder {
  private MigrationChangelogContent1Fragment target;

  /**
   * The next button has no field on the fragment. This reference exists only so that unbind can
   * remove its listener.
   */
  private View actionNextClickView;

  public MigrationChangelogContent1Fragment_ViewBinding(
      MigrationChangelogContent1Fragment target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_box, "field 'topView'", ViewGroup.class);
    target.headerTitleView = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitleView'", TextView.class);
    // Untyped lookup: any View is accepted for the header border. A missing id still throws.
    target.headerBorderView = Utils.findRequiredView(source, R.id.header_border, "field 'headerBorderView'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.askUsAnythingView = Utils.findRequiredViewAsType(source, R.id.ask_us_anything, "field 'askUsAnythingView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_next, "method 'onClickNext'");
    actionNextClickView = view;
    // Debounced, so a quick second tap is ignored and onClickNext runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
  }

  @Override
  public void unbind() {
    MigrationChangelogContent1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.headerTitleView = null;
    target.headerBorderView = null;
    target.scrollView = null;
    target.askUsAnythingView = null;

    // The listener holds the fragment. Removing it stops the button from keeping the fragment
    // reachable through this binding.
    actionNextClickView.setOnClickListener(null);
    actionNextClickView = null;
  }
}
