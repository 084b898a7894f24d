/*
 * Binds the text label, seek bar and icon of a GeneralVolumeView and clears them again in unbind.
 * The one-argument constructor uses the view itself as the search root, so the children are looked
 * up inside the custom view's own tree.
 */
package io.zalvaro.blaze.grouping.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class GeneralVolumeView_ViewBinding implements Unbinder {
  private GeneralVolumeView target;

  @UiThread
  public GeneralVolumeView_ViewBinding(GeneralVolumeView target) {
    this(target, target);
  }

  @UiThread
  public GeneralVolumeView_ViewBinding(GeneralVolumeView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the field name in its message if the id is missing or the
    // view has a different type.
    target.volumeValueView = Utils.findRequiredViewAsType(source, R.id.volume_value, "field 'volumeValueView'", TextView.class);
    target.volumeSeekBarView = Utils.findRequiredViewAsType(source, R.id.volume_seekbar, "field 'volumeSeekBarView'", SeekBar.class);
    target.volumeIconView = Utils.findRequiredViewAsType(source, R.id.volume_icon, "field 'volumeIconView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralVolumeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above instead of running
    // twice.
    this.target = null;

    target.volumeValueView = null;
    target.volumeSeekBarView = null;
    target.volumeIconView = null;
  }
}
