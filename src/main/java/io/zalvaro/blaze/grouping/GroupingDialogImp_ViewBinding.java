/*
 * A Butter Knife binding that looks up four required views under the source view and stores them
 * in fields of a GroupingDialogImp. unbind later nulls those fields and drops this binder's
 * reference to the target, so it can succeed only once.
 */
package io.zalvaro.blaze.grouping;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.grouping.view.GeneralVolumeView;
import io.zalvaro.blaze.grouping.view.GroupingSystemView;
import io.zalvaro.blaze.grouping.view.NowPlayingHeaderView;

public final class GroupingDialogImp_ViewBinding implements Unbinder {
  private GroupingDialogImp target;

  @UiThread
  public GroupingDialogImp_ViewBinding(GroupingDialogImp target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, and the message
    // carries the quoted field name.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header, "field 'headerView'", NowPlayingHeaderView.class);
    target.generalVolumeView = Utils.findRequiredViewAsType(source, R.id.general_volume, "field 'generalVolumeView'", GeneralVolumeView.class);
    target.itemListView = Utils.findRequiredViewAsType(source, R.id.grouping_popup_content, "field 'itemListView'", ViewGroup.class);
    target.groupLeaderEjectorView = Utils.findRequiredViewAsType(source, R.id.group_leader_ejector, "field 'groupLeaderEjectorView'", GroupingSystemView.class);
  }

  @Override
  public void unbind() {
    GroupingDialogImp target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.generalVolumeView = null;
    target.itemListView = null;
    target.groupLeaderEjectorView = null;
  }
}
