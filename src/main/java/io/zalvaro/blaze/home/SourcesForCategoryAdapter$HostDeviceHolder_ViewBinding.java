/*
 * Binds a HostDeviceHolder's host-name TextView from its row view and nulls it on unbind. The
 * target is cleared on the first unbind, so a second call throws IllegalStateException.
 */
package io.zalvaro.blaze.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public class SourcesForCategoryAdapter$HostDeviceHolder_ViewBinding implements Unbinder {
  private SourcesForCategoryAdapter.HostDeviceHolder target;

  @UiThread
  public SourcesForCategoryAdapter$HostDeviceHolder_ViewBinding(SourcesForCategoryAdapter.HostDeviceHolder target,
      View source) {
    this.target = target;

    // Throws if source has no TextView with this id, so a row layout without it fails as soon as
    // the holder is created.
    target.mHostName = Utils.findRequiredViewAsType(source, R.id.host_name, "field 'mHostName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SourcesForCategoryAdapter.HostDeviceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHostName = null;
  }
}
