/*
 * Binds an AuxSourceHolder to the views of its row. The constructor looks up the playing wave, the
 * left and right icons and the name label by id and stores them on the holder. It also routes
 * clicks on the root view to the holder's onItemClicked. unbind reverses this once: it nulls the
 * holder's fields and removes the click listener, and a second call throws.
 */
package io.zalvaro.blaze.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.view.PlayingWaveView;

public class SourcesForCategoryAdapter$AuxSourceHolder_ViewBinding implements Unbinder {
  private SourcesForCategoryAdapter.AuxSourceHolder target;

  /**
   * Kept so that unbind can detach the click listener installed on the root view.
   */
  private View view2131362154;

  @UiThread
  public SourcesForCategoryAdapter$AuxSourceHolder_ViewBinding(final SourcesForCategoryAdapter.AuxSourceHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is of another
    // type, so a layout that lacks one of these views fails at bind time.
    target.mPlayingView = Utils.findRequiredViewAsType(source, R.id.playing, "field 'mPlayingView'", PlayingWaveView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mRightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'mRightIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.root, "method 'onItemClicked'");
    view2131362154 = view;
    // The debouncing listener filters out rapid repeat clicks before they reach onItemClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SourcesForCategoryAdapter.AuxSourceHolder target = this.target;
    // The target is read and cleared before any field is nulled, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayingView = null;
    target.mIcon = null;
    target.mRightIcon = null;
    target.mName = null;

    view2131362154.setOnClickListener(null);
    view2131362154 = null;
  }
}
