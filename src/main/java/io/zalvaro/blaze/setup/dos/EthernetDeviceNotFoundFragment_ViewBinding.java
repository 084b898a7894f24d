/*
 * Connects an EthernetDeviceNotFoundFragment to its layout with Butter Knife. The constructor
 * stores the subtitle and instruction box in fragment fields. It also wires two debounced buttons
 * to the retry and set-up-another handlers. unbind clears the fields and listeners, and a second
 * call throws IllegalStateException.
 */
package io.zalvaro.blaze.setup.dos;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class EthernetDeviceNotFoundFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private EthernetDeviceNotFoundFragment target;

  private View actionView;

  private View actionAltView;

  public EthernetDeviceNotFoundFragment_ViewBinding(final EthernetDeviceNotFoundFragment target,
      View source) {
    this.target = target;

    // Fails at bind time with the quoted description if the id is missing or the view is not of
    // the requested type.
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
    target.instructionsView = Utils.findRequiredViewAsType(source, R.id.instruction_box, "field 'instructionsView'", LinearLayout.class);
    actionView = Utils.findRequiredView(source, R.id.action, "method 'onRetryClicked'");
    // Debouncing drops a rapid second tap, so the handler is not run twice for one press.
    actionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClicked();
      }
    });
    actionAltView = Utils.findRequiredView(source, R.id.action_alt, "method 'onSetupAnotherClicked'");
    actionAltView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetupAnotherClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the field resets below run after this.target is nulled.
    EthernetDeviceNotFoundFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subtitleView = null;
    target.instructionsView = null;

    // Clearing listeners releases the fragment reference captured by each closure.
    actionView.setOnClickListener(null);
    actionView = null;
    actionAltView.setOnClickListener(null);
    actionAltView = null;
  }
}
