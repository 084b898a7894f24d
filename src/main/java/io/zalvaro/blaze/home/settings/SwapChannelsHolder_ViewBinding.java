/*
 * Binds a SwapChannelsHolder's left-device, right-device and swap-button views from a given root
 * view, and routes taps on the left row, right row and swap button to onClickLeftDevice,
 * onClickRightDevice and onClickSwap. The constructor does every lookup and wires every listener
 * at once, and unbind reverses this and may run only once per binding. The three view fields keep
 * the clickable views so unbind can still detach their listeners after it has nulled the holder's
 * own fields.
 */
package io.zalvaro.blaze.home.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.zalvaro.blaze.R;

public final class SwapChannelsHolder_ViewBinding implements Unbinder {
  private SwapChannelsHolder target;

  /**
   * Kept so unbind can remove the left row's click listener; the holder's leftChannelView is
   * already null by then.
   */
  private View view7f0a015d;

  private View view7f0a0163;

  private View view7f0a0093;

  public SwapChannelsHolder_ViewBinding(final SwapChannelsHolder target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException quoting this description if the root has no view with this id,
    // so a layout mismatch fails at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.device_left, "field 'leftChannelView' and method 'onClickLeftDevice'");
    target.leftChannelView = view;
    view7f0a015d = view;
    // The listener captures the final target parameter, not this.target, so it keeps calling the
    // holder until unbind removes it; Butter Knife's debouncing drops a repeat tap that arrives
    // before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeftDevice();
      }
    });
    target.leftChannelContentView = Utils.findRequiredView(source, R.id.device_left_content, "field 'leftChannelContentView'");
    target.leftDevice = Utils.findRequiredViewAsType(source, R.id.device_left_name, "field 'leftDevice'", TextView.class);
    target.leftDeviceIcon = Utils.findRequiredViewAsType(source, R.id.device_left_icon, "field 'leftDeviceIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.device_right, "field 'rightChannelView' and method 'onClickRightDevice'");
    target.rightChannelView = view;
    view7f0a0163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRightDevice();
      }
    });
    target.rightChannelContentView = Utils.findRequiredView(source, R.id.device_right_content, "field 'rightChannelContentView'");
    target.rightDevice = Utils.findRequiredViewAsType(source, R.id.device_right_name, "field 'rightDevice'", TextView.class);
    target.rightDeviceIcon = Utils.findRequiredViewAsType(source, R.id.device_right_icon, "field 'rightDeviceIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.action_swap, "field 'swapButton' and method 'onClickSwap'");
    // The view is found untyped for the listener, then castView fails with IllegalStateException
    // if it is not a FloatingActionButton.
    target.swapButton = Utils.castView(view, R.id.action_swap, "field 'swapButton'", FloatingActionButton.class);
    view7f0a0093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSwap();
      }
    });
  }

  @Override
  public void unbind() {
    SwapChannelsHolder target = this.target;
    // Nulling target before clearing anything makes a second unbind fail here instead of touching
    // already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftChannelView = null;
    target.leftChannelContentView = null;
    target.leftDevice = null;
    target.leftDeviceIcon = null;
    target.rightChannelView = null;
    target.rightChannelContentView = null;
    target.rightDevice = null;
    target.rightDeviceIcon = null;
    target.swapButton = null;

    // Removing the listeners stops the views from reaching the holder through the anonymous
    // classes that captured it.
    view7f0a015d.setOnClickListener(null);
    view7f0a015d = null;
    view7f0a0163.setOnClickListener(null);
    view7f0a0163 = null;
    view7f0a0093.setOnClickListener(null);
    view7f0a0093 = null;
  }
}
