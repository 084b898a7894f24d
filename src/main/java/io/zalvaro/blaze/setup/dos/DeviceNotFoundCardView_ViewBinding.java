/*
 * Wires the troubleshoot button inside a DeviceNotFoundCardView to its onClickTroubleshoot handler
 * through a debounced listener. unbind removes the listener and allows only one call.
 */
package io.zalvaro.blaze.setup.dos;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class DeviceNotFoundCardView_ViewBinding implements Unbinder {
  private DeviceNotFoundCardView target;

  private View actionTroubleshootView;

  public DeviceNotFoundCardView_ViewBinding(DeviceNotFoundCardView target) {
    // The card view is itself the root searched for the button.
    this(target, target);
  }

  public DeviceNotFoundCardView_ViewBinding(final DeviceNotFoundCardView target, View source) {
    this.target = target;

    actionTroubleshootView = Utils.findRequiredView(source, R.id.action_troubleshoot, "method 'onClickTroubleshoot'");
    actionTroubleshootView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTroubleshoot();
      }
    });
  }

  @Override
  public void unbind() {
    // Guard against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clears the listener so the button stops referencing the card view.
    actionTroubleshootView.setOnClickListener(null);
    actionTroubleshootView = null;
  }
}
