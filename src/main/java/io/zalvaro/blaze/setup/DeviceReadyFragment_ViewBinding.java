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
 * Binds the title, subtitle, solo picture, front and back stereo pictures, and the next button.
 */
public final class DeviceReadyFragment_ViewBinding implements Unbinder {
  private DeviceReadyFragment target;

  private View nextClickView;

  public DeviceReadyFragment_ViewBinding(final DeviceReadyFragment target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
    // All three pictures must exist in the layout, or the lookup throws.
    target.soloPictureView = Utils.findRequiredViewAsType(source, R.id.product, "field 'soloPictureView'", ImageView.class);
    target.frontStereoPictureView = Utils.findRequiredViewAsType(source, R.id.product_front, "field 'frontStereoPictureView'", ImageView.class);
    target.backStereoPictureView = Utils.findRequiredViewAsType(source, R.id.product_back, "field 'backStereoPictureView'", ImageView.class);
    View view;
    // The next button is both a field and the only click target. It must be a Button or castView
    // throws.
    view = Utils.findRequiredView(source, R.id.action_next, "field 'actionNextView' and method 'onClickNext'");
    target.actionNextView = Utils.castView(view, R.id.action_next, "field 'actionNextView'", Button.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickNext();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceReadyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind() fails the check above.
    this.target = null;

    target.titleView = null;
    target.subtitleView = null;
    target.soloPictureView = null;
    target.frontStereoPictureView = null;
    target.backStereoPictureView = null;
    target.actionNextView = null;

    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
