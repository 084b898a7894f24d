/*
 * Looks up the root FrameLayout of a NoDeviceFoundFragment's layout and stores it in the
 * fragment's rootLayout field. unbind nulls that field and throws if called a second time.
 */
package io.zalvaro.blaze.setup.dos;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class NoDeviceFoundFragment_ViewBinding implements Unbinder {
  private NoDeviceFoundFragment target;

  public NoDeviceFoundFragment_ViewBinding(NoDeviceFoundFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout has no view with this id or that view is not a
    // FrameLayout.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NoDeviceFoundFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
  }
}
