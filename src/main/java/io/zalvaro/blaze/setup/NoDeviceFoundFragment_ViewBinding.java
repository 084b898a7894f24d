/*
 * Binds NoDeviceFoundFragment's rootLayout to the FrameLayout with id root and nulls it on unbind;
 * a second unbind throws because target is already cleared, and a missing or differently typed
 * root view makes the constructor fail.
 */
package io.zalvaro.blaze.setup;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class NoDeviceFoundFragment_ViewBinding implements Unbinder {
  private NoDeviceFoundFragment target;

  public NoDeviceFoundFragment_ViewBinding(NoDeviceFoundFragment target, View source) {
    this.target = target;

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
