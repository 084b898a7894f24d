/*
 * Binds a LineSettingsHolder to its content view, min, max and current value labels, seek bar,
 * toggle switch and reset button under a source view. Debounced reset clicks go to onClickReset.
 * unbind clears every field and the listener, and works only once.
 */
package io.zalvaro.blaze.home.settings.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class LineSettingsHolder_ViewBinding implements Unbinder {
  private LineSettingsHolder target;

  /**
   * Holds the reset button so unbind can remove its listener. The listener captures the holder, so
   * leaving it set would keep the holder reachable from the view.
   */
  private View view7f0a007c;

  public LineSettingsHolder_ViewBinding(final LineSettingsHolder target, View source) {
    this.target = target;

    View view;
    target.contentView = Utils.findRequiredView(source, R.id.content, "field 'contentView'");
    target.minValueView = Utils.findRequiredViewAsType(source, R.id.min, "field 'minValueView'", TextView.class);
    target.maxValueView = Utils.findRequiredViewAsType(source, R.id.max, "field 'maxValueView'", TextView.class);
    target.currentValueView = Utils.findRequiredViewAsType(source, R.id.value, "field 'currentValueView'", TextView.class);
    target.seekbarView = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbarView'", SeekBar.class);
    target.actionSelectView = Utils.findRequiredViewAsType(source, R.id.action_toggle_line, "field 'actionSelectView'", Switch.class);
    // The description string names both the field and the method, so the exception thrown when
    // R.id.action_reset is absent reports everything that depends on it.
    view = Utils.findRequiredView(source, R.id.action_reset, "field 'actionResetView' and method 'onClickReset'");
    target.actionResetView = Utils.castView(view, R.id.action_reset, "field 'actionResetView'", ImageButton.class);
    view7f0a007c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickReset();
      }
    });
  }

  @Override
  public void unbind() {
    LineSettingsHolder target = this.target;
    // A second call finds target null and throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.minValueView = null;
    target.maxValueView = null;
    target.currentValueView = null;
    target.seekbarView = null;
    target.actionSelectView = null;
    target.actionResetView = null;

    view7f0a007c.setOnClickListener(null);
    view7f0a007c = null;
  }
}
