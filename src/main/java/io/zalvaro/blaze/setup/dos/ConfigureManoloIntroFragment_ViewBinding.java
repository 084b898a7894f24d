/*
 * Binds the intro fragment's ethernet indicator to its field. It also wires the intro next and
 * back buttons, found under their own intro ids, to onClickNext and onClickBack with debounced
 * listeners. unbind clears the field and detaches both listeners, and it may run only once.
 */
package io.zalvaro.blaze.setup.dos;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.zalvaro.blaze.R;

public final class ConfigureManoloIntroFragment_ViewBinding implements Unbinder {
  private ConfigureManoloIntroFragment target;

  private View nextIntroView;

  private View backIntroView;

  public ConfigureManoloIntroFragment_ViewBinding(final ConfigureManoloIntroFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws at bind time if the id is missing or the view is not a FloatingActionButton.
    target.ethernetIndicatorView = Utils.findRequiredViewAsType(source, R.id.ethernet_indicator, "field 'ethernetIndicatorView'", FloatingActionButton.class);
    view = Utils.findRequiredView(source, R.id.action_next_intro, "method 'onClickNext'");
    nextIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_back_intro, "method 'onClickBack'");
    backIntroView = view;
    // As with next, only this binding holds the back view, so it is kept for unbind to detach.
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
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ethernetIndicatorView = null;

    nextIntroView.setOnClickListener(null);
    nextIntroView = null;
    backIntroView.setOnClickListener(null);
    backIntroView = null;
  }
}
