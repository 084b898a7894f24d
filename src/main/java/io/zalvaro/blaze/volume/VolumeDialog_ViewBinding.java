/*
 * Butter Knife binding for VolumeDialog. The constructor looks up each view by id inside the
 * source view, checks the concrete type where one is needed, and stores it in the dialog's fields;
 * unbind sets those fields back to null. The binding must be built before the dialog uses its
 * views, and it can be unbound only once.
 */
package io.zalvaro.blaze.volume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public class VolumeDialog_ViewBinding implements Unbinder {
  private VolumeDialog target;

  @UiThread
  public VolumeDialog_ViewBinding(VolumeDialog target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from source, and the quoted field name goes
    // into that error message.
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    // findRequiredViewAsType also fails when the found view is not of the given class.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ScrollView.class);
    target.mControlList = Utils.findRequiredViewAsType(source, R.id.control_list, "field 'mControlList'", LinearLayout.class);
    target.mPaddingTop = Utils.findRequiredView(source, R.id.padding_top, "field 'mPaddingTop'");
    target.mPadding = Utils.findRequiredView(source, R.id.padding, "field 'mPadding'");
    target.mMask = Utils.findRequiredView(source, R.id.mask, "field 'mMask'");
    target.mGroupVolume = Utils.findRequiredView(source, R.id.group_volume_control, "field 'mGroupVolume'");
    target.mGroupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'mGroupName'", TextView.class);
    target.mGroupVolumeLogo = Utils.findRequiredViewAsType(source, R.id.group_volume_logo, "field 'mGroupVolumeLogo'", ImageView.class);
    target.mGroupVolumeValue = Utils.findRequiredViewAsType(source, R.id.group_volume_value, "field 'mGroupVolumeValue'", TextView.class);
    target.mGroupVolumeSeekbar = Utils.findRequiredViewAsType(source, R.id.group_volume_seekbar, "field 'mGroupVolumeSeekbar'", SeekBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    VolumeDialog target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent before the fields are released.
    this.target = null;

    // Nulling each field drops the dialog's references to its views, so they can be collected once
    // the view tree is gone.
    target.mContainer = null;
    target.mScrollView = null;
    target.mControlList = null;
    target.mPaddingTop = null;
    target.mPadding = null;
    target.mMask = null;
    target.mGroupVolume = null;
    target.mGroupName = null;
    target.mGroupVolumeLogo = null;
    target.mGroupVolumeValue = null;
    target.mGroupVolumeSeekbar = null;
  }
}
