/*
 * Binds a GroupSettingsActivity's views. It looks up the recycler view and the close button in a
 * root view and routes close clicks to onClickClose. unbind undoes both, so the binding no longer
 * holds the activity or its views.
 */
package io.zalvaro.blaze.home.settings.group;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class GroupSettingsActivity_ViewBinding implements Unbinder {
  private GroupSettingsActivity target;

  private View view7f0a0048;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * or the required lookups throw.
   */
  public GroupSettingsActivity_ViewBinding(GroupSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupSettingsActivity_ViewBinding(final GroupSettingsActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.action_close, "method 'onClickClose'");
    // The button is kept so that unbind can detach its listener.
    view7f0a0048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind() {
    GroupSettingsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view7f0a0048.setOnClickListener(null);
    view7f0a0048 = null;
  }
}
