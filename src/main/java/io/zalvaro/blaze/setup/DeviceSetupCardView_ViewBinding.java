/*
 * Connects a DeviceSetupCardView to the views of its layout with Butter Knife. The constructor
 * finds each required view by id, stores it in the target's fields, and attaches debounced click
 * handlers to the picture and the setup button. unbind clears all of those fields and removes both
 * listeners. Because of that, unbind may run only once, after the constructor has succeeded.
 */
package io.zalvaro.blaze.setup;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.zalvaro.blaze.R;

public final class DeviceSetupCardView_ViewBinding implements Unbinder {
  private DeviceSetupCardView target;

  /**
   * Kept so that unbind can remove the picture's click listener. The pictureView field on the
   * target is cleared first.
   */
  private View pictureClickView;

  private View actionSetupClickView;

  public DeviceSetupCardView_ViewBinding(DeviceSetupCardView target) {
    // Searches the card view itself when no separate root view is given.
    this(target, target);
  }

  public DeviceSetupCardView_ViewBinding(final DeviceSetupCardView target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if source has no view with the id. The typed form also throws
    // if the view is not of the requested class. The quoted text only names the field in that
    // error message.
    target.sharedTransitionView = Utils.findRequiredView(source, R.id.card, "field 'sharedTransitionView'");
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentView'", ConstraintLayout.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'nameView'", TextView.class);
    target.specsView = Utils.findRequiredViewAsType(source, R.id.device_id, "field 'specsView'", TextView.class);
    // The picture is both a field and a click target. It is looked up once as a plain View, cast
    // for the field, and the same object gets the listener.
    view = Utils.findRequiredView(source, R.id.picture, "field 'pictureView' and method 'onClickDevicePicture'");
    target.pictureView = Utils.castView(view, R.id.picture, "field 'pictureView'", ImageView.class);
    pictureClickView = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so a quick double tap calls onClickDevicePicture once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDevicePicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_setup, "field 'actionView' and method 'onClickSetup'");
    target.actionView = Utils.castView(view, R.id.action_setup, "field 'actionView'", Button.class);
    actionSetupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetup();
      }
    });
    // ethernetIndicatorView must be a FloatingActionButton, or this lookup throws.
    target.ethernetIndicatorView = Utils.findRequiredViewAsType(source, R.id.ethernet_indicator, "field 'ethernetIndicatorView'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    DeviceSetupCardView target = this.target;
    // target is set to null before anything else is cleared. A second call to unbind therefore
    // fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sharedTransitionView = null;
    target.contentView = null;
    target.nameView = null;
    target.specsView = null;
    target.pictureView = null;
    target.actionView = null;
    target.ethernetIndicatorView = null;

    // Both listeners hold the target. Removing them stops the views from keeping the card view
    // reachable through this binding.
    pictureClickView.setOnClickListener(null);
    pictureClickView = null;
    actionSetupClickView.setOnClickListener(null);
    actionSetupClickView = null;
  }
}
