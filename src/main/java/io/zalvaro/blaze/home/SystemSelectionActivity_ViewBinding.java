/*
 * Binds the views of SystemSelectionActivity. The one-argument constructor looks them up from the
 * window's decor view, and the two-argument form looks them up from any given root. It stores the
 * toolbar title, title box, title, subtitle, scroll view, systems list and space view on the
 * activity's fields. Clicks on the settings view go to onSettingsClicked. unbind nulls those
 * fields and removes the listener, and a second call throws.
 */
package io.zalvaro.blaze.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.view.FlingableNestedScrollView;

public final class SystemSelectionActivity_ViewBinding implements Unbinder {
  private SystemSelectionActivity target;

  /**
   * Kept so that unbind can detach the settings click listener.
   */
  private View view2131362207;

  @UiThread
  public SystemSelectionActivity_ViewBinding(SystemSelectionActivity target) {
    // The decor view is the root of the whole window, so the activity's content must already be
    // inflated; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemSelectionActivity_ViewBinding(final SystemSelectionActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of a different type, so a layout
    // mismatch fails during binding and not at first use.
    target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitleView'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_box, "field 'titleLayout'", ViewGroup.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", FlingableNestedScrollView.class);
    target.systemsView = Utils.findRequiredViewAsType(source, R.id.systems, "field 'systemsView'", RecyclerView.class);
    target.spaceTextView = Utils.findRequiredViewAsType(source, R.id.space_text, "field 'spaceTextView'", Space.class);
    view = Utils.findRequiredView(source, R.id.settings, "method 'onSettingsClicked'");
    view2131362207 = view;
    // The debouncing listener filters out rapid repeat taps before they reach onSettingsClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSettingsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SystemSelectionActivity target = this.target;
    // The target is read and cleared before the fields are nulled, so a repeated unbind fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitleView = null;
    target.titleLayout = null;
    target.titleView = null;
    target.subtitleView = null;
    target.scrollView = null;
    target.systemsView = null;
    target.spaceTextView = null;

    view2131362207.setOnClickListener(null);
    view2131362207 = null;
  }
}
