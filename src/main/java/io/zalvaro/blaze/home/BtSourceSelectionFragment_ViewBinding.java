/*
 * Connects a BtSourceSelectionFragment to its inflated layout. The constructor looks up the
 * activate button, the player view and the warning text, stores them in the fragment's fields, and
 * wires the button's click to onClickActivate. unbind reverses this and may run only once.
 */
package io.zalvaro.blaze.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.view.HomePlayerView;

public final class BtSourceSelectionFragment_ViewBinding implements Unbinder {
  private BtSourceSelectionFragment target;

  /**
   * Keeps the clickable view so unbind can still remove its listener after the fragment's field is
   * cleared.
   */
  private View view2131361806;

  @UiThread
  public BtSourceSelectionFragment_ViewBinding(
      final BtSourceSelectionFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.action_activate, "field 'activateBtn' and method 'onClickActivate'");
    target.activateBtn = Utils.castView(view, R.id.action_activate, "field 'activateBtn'", Button.class);
    view2131361806 = view;
    // The debouncing listener filters out rapid repeat clicks before calling onClickActivate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickActivate();
      }
    });
    target.playerView = Utils.findRequiredViewAsType(
        source, R.id.player, "field 'playerView'", HomePlayerView.class);
    target.warningView = Utils.findRequiredViewAsType(
        source, R.id.warning, "field 'warningView'", TextView.class);
  }

  @Override
  public void unbind() {
    BtSourceSelectionFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.playerView = null;
    target.warningView = null;
    target.activateBtn = null;

    view2131361806.setOnClickListener(null);
    view2131361806 = null;
  }
}
