/*
 * Fills a DeviceInfoHolder's title and info text fields from the given item view and sets them
 * back to null on unbind.
 */
package io.zalvaro.blaze.home.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class DeviceInfoHolder_ViewBinding implements Unbinder {
  private DeviceInfoHolder target;

  public DeviceInfoHolder_ViewBinding(DeviceInfoHolder target, View source) {
    this.target = target;

    // Lookups are relative to source, so it must be the row's inflated layout; a missing id or a
    // view that is not a TextView throws at bind time.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class
    );
    target.infoView = Utils.findRequiredViewAsType(source, R.id.info, "field 'infoView'", TextView.class
    );
  }

  @Override
  public void unbind() {
    DeviceInfoHolder target = this.target;
    // Guards against a second unbind after target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.infoView = null;
  }
}
