/*
 * Connects an EthernetDeviceNotFoundFragment to its layout with Butter Knife. The constructor
 * stores the subtitle and instruction views in the fragment and attaches debounced listeners to
 * the retry and alternative buttons. unbind clears the two fields and removes both listeners, and
 * it works only once.
 */
package io.zalvaro.blaze.setup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class EthernetDeviceNotFoundFragment_ViewBinding implements Unbinder {
  private EthernetDeviceNotFoundFragment target;

  /**
   * The two buttons have no field on the fragment. These references exist only so that unbind can
   * remove their listeners.
   */
  private View actionRetryClickView;

  private View actionAltClickView;

  public EthernetDeviceNotFoundFragment_ViewBinding(EthernetDeviceNotFoundFragment target,
      View source) {
    this.target = target;

    View view;
    // instruction_box must be a LinearLayout, or this lookup throws.
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
    target.instructionsView = Utils.findRequiredViewAsType(source, R.id.instruction_box, "field 'instructionsView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.action, "method 'onRetryClicked'");
    actionRetryClickView = view;
    // DebouncingOnClickListener ignores further taps until the current one has been handled, so
    // onRetryClicked runs once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_alt, "method 'onSetupAnotherClicked'");
    actionAltClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetupAnotherClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EthernetDeviceNotFoundFragment target = this.target;
    // Fails on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subtitleView = null;
    target.instructionsView = null;

    // These listeners hold the fragment. Removing them keeps the views from holding it after
    // unbind.
    actionRetryClickView.setOnClickListener(null);
    actionRetryClickView = null;
    actionAltClickView.setOnClickListener(null);
    actionAltClickView = null;
  }
}
