/*
 * Binds the category source-selection activity's sources RecyclerView and routes taps on the close
 * view to onCloseClicked. unbind clears the field and detaches the listener, and it may run only
 * once.
 */
package io.zalvaro.blaze.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class SourceSelectionForCategoryActivity_ViewBinding implements Unbinder {
  private SourceSelectionForCategoryActivity target;

  private View closeClickView;

  @UiThread
  public SourceSelectionForCategoryActivity_ViewBinding(
      SourceSelectionForCategoryActivity target) {
    // The decor view is the lookup root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SourceSelectionForCategoryActivity_ViewBinding(
      final SourceSelectionForCategoryActivity target, View source) {
    this.target = target;

    View view;
    target.sourcesView = Utils.findRequiredViewAsType(source, R.id.sources_list, "field 'sourcesView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClicked'");
    // The close view has no activity field, so this reference is the only way unbind can remove
    // its listener.
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SourceSelectionForCategoryActivity target = this.target;
    // A repeated unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sourcesView = null;

    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
