package io.zalvaro.blaze.setup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

/**
 * Binds the card's transition container, content, name, id and picture, and the tap on the
 * picture.
 */
public final class DeviceAlreadySetupCardView_ViewBinding implements Unbinder {
  private DeviceAlreadySetupCardView target;

  private View pictureClickView;

  /**
   * The card itself is the root in which the child views are searched.
   */
  public DeviceAlreadySetupCardView_ViewBinding(DeviceAlreadySetupCardView target) {
    this(target, target);
  }

  public DeviceAlreadySetupCardView_ViewBinding(final DeviceAlreadySetupCardView target,
      View source) {
    this.target = target;

    target.sharedTransitionView = Utils.findRequiredView(source, R.id.card, "field 'sharedTransitionView'");
    target.contentView = Utils.findRequiredView(source, R.id.content, "field 'contentView'");
    target.nameView = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'nameView'", TextView.class);
    target.idView = Utils.findRequiredViewAsType(source, R.id.device_id, "field 'idView'", TextView.class);
    View view;
    // The picture is both a field and the tap target. castView throws if the view at R.id.picture
    // is not an ImageView.
    view = Utils.findRequiredView(source, R.id.picture, "field 'imageView' and method 'onClickDevicePicture'");
    target.imageView = Utils.castView(view, R.id.picture, "field 'imageView'", ImageView.class);
    pictureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickDevicePicture();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceAlreadySetupCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sharedTransitionView = null;
    target.contentView = null;
    target.nameView = null;
    target.idView = null;
    target.imageView = null;

    // Only the picture has a listener, so it is the only one detached.
    pictureClickView.setOnClickListener(null);
    pictureClickView = null;
  }
}
