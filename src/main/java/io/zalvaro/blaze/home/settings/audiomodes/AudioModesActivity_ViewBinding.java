/*
 * Connects an AudioModesActivity to its views. It fills the night-mode view and its toggle switch,
 * and sends clicks on the toggle and back views to onToggleNightMode and onClickBack through
 * listeners that ignore rapid repeats. unbind clears those fields and detaches both listeners.
 */
package io.zalvaro.blaze.home.settings.audiomodes;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class AudioModesActivity_ViewBinding implements Unbinder {
  private AudioModesActivity target;

  private View view7f0a0038;

  private View view7f0a009d;

  /**
   * Without an explicit root, views are searched from the window's decor view, so the content must
   * be set before this runs.
   */
  public AudioModesActivity_ViewBinding(AudioModesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AudioModesActivity_ViewBinding(final AudioModesActivity target, View source) {
    this.target = target;

    View view;
    target.nightModeView = Utils.findRequiredView(source, R.id.night_mode, "field 'nightModeView'");
    // One view serves both as the toggleNightModeButton field and as the click target. castView
    // then checks that it is a Switch and fails with the field name if not.
    view = Utils.findRequiredView(source, R.id.action_toggle_night_mode, "field 'toggleNightModeButton' and method 'onToggleNightMode'");
    target.toggleNightModeButton = Utils.castView(view, R.id.action_toggle_night_mode, "field 'toggleNightModeButton'", Switch.class);
    view7f0a009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToggleNightMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onClickBack'");
    view7f0a0038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    AudioModesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nightModeView = null;
    target.toggleNightModeButton = null;

    view7f0a009d.setOnClickListener(null);
    view7f0a009d = null;
    view7f0a0038.setOnClickListener(null);
    view7f0a0038 = null;
  }
}
