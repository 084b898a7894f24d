/*
 * Attaches a SourceSelectionFragment to its inflated layout: the constructor looks up the sources
 * container, list, warning text, player panel and the player's cover, title, subtitle and
 * source-icon views, storing each in the fragment's fields. The cover and source-icon views also
 * get debounced click listeners that call onClickPlayerCover and onClickSwitchSource. unbind() may
 * run only once; it nulls the fragment's view fields and detaches both listeners.
 */
package io.zalvaro.blaze.home.controller.sources;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.home.selector.PlayerCoverView;

public final class SourceSelectionFragment_ViewBinding implements Unbinder {
  private SourceSelectionFragment target;

  /**
   * These two fields keep the clickable views reachable for unbind() after the fragment's own
   * coverView and sourceIconView are cleared.
   */
  private View playerCoverView;

  private View sourceIconButtonView;

  public SourceSelectionFragment_ViewBinding(final SourceSelectionFragment target, View source) {
    this.target = target;

    View view;
    target.sourcesLayout = Utils.findRequiredViewAsType(source, R.id.sources_container, "field 'sourcesLayout'", ViewGroup.class);
    target.sourceListView = Utils.findRequiredViewAsType(source, R.id.sources, "field 'sourceListView'", RecyclerView.class);
    target.warningView = Utils.findRequiredViewAsType(source, R.id.warning, "field 'warningView'", TextView.class);
    // playerView is taken as a plain View, so no type check is made for it.
    target.playerView = Utils.findRequiredView(source, R.id.player, "field 'playerView'");
    view = Utils.findRequiredView(source, R.id.player_cover, "field 'coverView' and method 'onClickPlayerCover'");
    target.coverView = Utils.castView(view, R.id.player_cover, "field 'coverView'", PlayerCoverView.class);
    playerCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlayerCover();
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.player_title, "field 'titleView'", TextView.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.player_subtitle, "field 'subtitleView'", TextView.class);
    // The ImageButton cast fails with an exception naming sourceIconView if the layout declares
    // another type under this id.
    view = Utils.findRequiredView(source, R.id.player_source_icon, "field 'sourceIconView' and method 'onClickSwitchSource'");
    target.sourceIconView = Utils.castView(view, R.id.player_source_icon, "field 'sourceIconView'", ImageButton.class);
    sourceIconButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSwitchSource();
      }
    });
  }

  @Override
  public void unbind() {
    SourceSelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sourcesLayout = null;
    target.sourceListView = null;
    target.warningView = null;
    target.playerView = null;
    target.coverView = null;
    target.titleView = null;
    target.subtitleView = null;
    target.sourceIconView = null;

    // Listeners are removed last, from the copies held here, because the fragment's matching
    // fields are already null at this point.
    playerCoverView.setOnClickListener(null);
    playerCoverView = null;
    sourceIconButtonView.setOnClickListener(null);
    sourceIconButtonView = null;
  }
}
