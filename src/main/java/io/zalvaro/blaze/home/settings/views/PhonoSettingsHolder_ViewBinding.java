/*
 * Binds a PhonoSettingsHolder's content view, value labels, seek bar, switch and reset button
 * under a source view, and sends debounced reset clicks to onClickReset. unbind undoes the binding
 * once.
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

public final class PhonoSettingsHolder_ViewBinding implements Unbinder {
  private PhonoSettingsHolder target;

  /**
   * The reset button is kept after construction so unbind can detach the listener, which captures
   * the holder.
   */
  private View view7f0a007c;

  public PhonoSettingsHolder_ViewBinding(final PhonoSettingsHolder target, View source) {
    this.target = target;

    View view;
    target.contentView = Utils.findRequiredView(source, R.id.content, "field 'contentView'");
    target.minValueView = Utils.findRequiredViewAsType(source, R.id.min, "field 'minValueView'", TextView.class);
    target.maxValueView = Utils.findRequiredViewAsType(source, R.id.max, "field 'maxValueView'", TextView.class);
    target.currentValueView = Utils.findRequiredViewAsType(source, R.id.value, "field 'currentValueView'", TextView.class);
    target.seekbarView = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbarView'", SeekBar.class);
    // The switch is looked up under R.id.action_toggle_phono. The other ids are plain names like
    // content and seekbar, and all seven lookups are required, so the layout must contain every
    // one of them.
    target.actionSelectView = Utils.findRequiredViewAsType(source, R.id.action_toggle_phono, "field 'actionSelectView'", Switch.class);
    view = Utils.findRequiredView(source, R.id.action_reset, "field 'actionResetView' and method 'onClickReset'");
    target.actionResetView = Utils.castView(view, R.id.action_reset, "field 'actionResetView'", ImageButton.class);
    view7f0a007c = view;
    // DebouncingOnClickListener drops clicks that arrive before the current click has finished
    // being handled, so a quick double tap gives one call to onClickReset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickReset();
      }
    });
  }

  @Override
  public void unbind() {
    PhonoSettingsHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind throws here instead of touching
    // views that are already released.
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
