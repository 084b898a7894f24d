/*
 * Connects a DeviceSetupFragment to its root layout and card view by id with Butter Knife. The
 * constructor fills both fields, and unbind sets them back to null.
 */
package io.zalvaro.blaze.setup;

import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class DeviceSetupFragment_ViewBinding implements Unbinder {
  private DeviceSetupFragment target;

  public DeviceSetupFragment_ViewBinding(DeviceSetupFragment target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootLayout'", ViewGroup.class);
    // R.id.card must be a CardView, or the lookup throws.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    DeviceSetupFragment target = this.target;
    // unbind works only once. The first call sets target to null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.cardView = null;
  }
}
