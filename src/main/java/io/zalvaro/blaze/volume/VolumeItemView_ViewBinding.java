/*
 * Binds a VolumeItemView's name label, volume seek bar, value label and icon to views found under
 * a source view through ButterKnife. unbind later nulls those fields. The constructor must run
 * first, and unbind may run only once.
 */
package io.zalvaro.blaze.volume;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public class VolumeItemView_ViewBinding implements Unbinder {
  private VolumeItemView target;

  public VolumeItemView_ViewBinding(VolumeItemView target) {
    // The item view itself is the root that is searched for these child views.
    this(target, target);
  }

  public VolumeItemView_ViewBinding(VolumeItemView target, View source) {
    this.target = target;

    target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
    target.volumeSeekBarView = Utils.findRequiredViewAsType(source, R.id.volume_seekbar, "field 'volumeSeekBarView'", SeekBar.class);
    target.volumeValueView = Utils.findRequiredViewAsType(source, R.id.volume_value, "field 'volumeValueView'", TextView.class);
    target.volumeIconView = Utils.findRequiredViewAsType(source, R.id.volume_logo, "field 'volumeIconView'", ImageView.class);
  }

  @Override
  public void unbind() {
    VolumeItemView target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.volumeSeekBarView = null;
    target.volumeValueView = null;
    target.volumeIconView = null;
  }
}
