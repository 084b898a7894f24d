package io.zalvaro.blaze.setup;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

/**
 * Fills the fragment's title, picture and confirm-button fields from its layout and wires the
 * confirm and change taps. unbind() reverses this and may run only once.
 */
public final class ConfigureTwixOrientationFragment_ViewBinding implements Unbinder {
  private ConfigureTwixOrientationFragment target;

  private View confirmClickView;

  private View changeClickView;

  public ConfigureTwixOrientationFragment_ViewBinding(final ConfigureTwixOrientationFragment target,
      View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.pictureView = Utils.findRequiredViewAsType(source, R.id.picture, "field 'pictureView'", ImageView.class);
    View view;
    // One lookup serves both the field and the click handler. The description string goes into the
    // exception thrown when the id is missing from source.
    view = Utils.findRequiredView(source, R.id.action_confirm, "field 'confirmButtonView' and method 'onClickConfirm'");
    target.confirmButtonView = Utils.castView(view, R.id.action_confirm, "field 'confirmButtonView'", Button.class);
    confirmClickView = view;
    // Debounced, so a quick second tap does not run onClickConfirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickConfirm();
      }
    });
    // Only a handler is bound here. The view is kept solely so unbind() can detach it.
    view = Utils.findRequiredView(source, R.id.action_change, "method 'onClickChange'");
    changeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickChange();
      }
    });
  }

  @Override
  public void unbind() {
    ConfigureTwixOrientationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the views are cleared, so a second unbind() fails the check above.
    this.target = null;

    target.titleView = null;
    target.pictureView = null;
    target.confirmButtonView = null;

    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    changeClickView.setOnClickListener(null);
    changeClickView = null;
  }
}
