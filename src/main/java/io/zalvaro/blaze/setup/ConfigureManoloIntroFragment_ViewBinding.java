/*
 * Connects a ConfigureManoloIntroFragment to its layout by storing the ethernet indicator and
 * routing clicks on the intro next and back buttons to onClickNext and onClickBack. It looks up
 * action_next_intro and action_back_intro rather than action_next and action_back. unbind clears
 * the indicator field, removes both listeners and may run once.
 */
package io.zalvaro.blaze.setup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.zalvaro.blaze.R;

public final class ConfigureManoloIntroFragment_ViewBinding implements Unbinder {
  private ConfigureManoloIntroFragment target;

  /**
   * Holds the intro next button and, in the next field, the intro back button, so unbind can
   * detach their listeners.
   */
  private View view7f0a006d;

  private View view7f0a003d;

  public ConfigureManoloIntroFragment_ViewBinding(final ConfigureManoloIntroFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws at bind time unless R.id.ethernet_indicator exists and is a FloatingActionButton.
    target.ethernetIndicatorView = Utils.findRequiredViewAsType(source, R.id.ethernet_indicator, "field 'ethernetIndicatorView'", FloatingActionButton.class);
    view = Utils.findRequiredView(source, R.id.action_next_intro, "method 'onClickNext'");
    view7f0a006d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_back_intro, "method 'onClickBack'");
    view7f0a003d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    ConfigureManoloIntroFragment target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ethernetIndicatorView = null;

    view7f0a006d.setOnClickListener(null);
    view7f0a006d = null;
    view7f0a003d.setOnClickListener(null);
    view7f0a003d = null;
  }
}
