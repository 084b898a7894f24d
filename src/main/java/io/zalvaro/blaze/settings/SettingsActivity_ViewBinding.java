/*
 * Connects a SettingsActivity to its layout by storing the container layout in the activity and
 * sending clicks on the close button to onCloseClicked. unbind clears the field, removes the
 * listener and may be called once.
 */
package io.zalvaro.blaze.settings;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * Holds the close button only so unbind can remove its click listener.
   */
  private View view7f0a004b;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Searches from the window's decor view, which requires the activity's content to be in place.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if R.id.container is missing or is not a LinearLayout.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.action_close, "method 'onCloseClicked'");
    view7f0a004b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // Throws on a repeated unbind because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;

    view7f0a004b.setOnClickListener(null);
    view7f0a004b = null;
  }
}
