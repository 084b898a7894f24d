package io.zalvaro.blaze.setup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

/**
 * Binds only the troubleshoot action. The card keeps no bound fields.
 */
public final class DeviceNotFoundCardView_ViewBinding implements Unbinder {
  private DeviceNotFoundCardView target;

  private View troubleshootClickView;

  /**
   * The card is its own root, so R.id.action_troubleshoot must be one of its descendants.
   */
  public DeviceNotFoundCardView_ViewBinding(DeviceNotFoundCardView target) {
    this(target, target);
  }

  public DeviceNotFoundCardView_ViewBinding(final DeviceNotFoundCardView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.action_troubleshoot, "method 'onClickTroubleshoot'");
    troubleshootClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickTroubleshoot();
      }
    });
  }

  @Override
  public void unbind() {
    // With no fields to clear, target is nulled directly. It still guards against a second
    // unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    troubleshootClickView.setOnClickListener(null);
    troubleshootClickView = null;
  }
}
