/*
 * Binds SourceSelectionActivity's title text, source list and close button to its layout, and
 * routes close taps to onClickClose. unbind undoes every binding and may run only once.
 */
package io.zalvaro.blaze.home.sources;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class SourceSelectionActivity_ViewBinding implements Unbinder {
  private SourceSelectionActivity target;

  private View view7f0a0041;

  public SourceSelectionActivity_ViewBinding(SourceSelectionActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SourceSelectionActivity_ViewBinding(final SourceSelectionActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the quoted field or method when the id is
    // missing or the view has the wrong type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.sourceListView = Utils.findRequiredViewAsType(source, R.id.sources_list, "field 'sourceListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.action_close, "method 'onClickClose'");
    // Kept so unbind can detach the click listener later.
    view7f0a0041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind() {
    SourceSelectionActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.sourceListView = null;

    // Removing the listener drops the anonymous class's reference to the activity that the button
    // view was holding.
    view7f0a0041.setOnClickListener(null);
    view7f0a0041 = null;
  }
}
