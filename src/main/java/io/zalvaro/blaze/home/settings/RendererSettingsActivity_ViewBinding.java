/*
 * Binds RendererSettingsActivity's title, recycler list and two navigation actions with Butter
 * Knife. The title and list are stored in activity fields. Back and close only get click handlers,
 * and each is kept privately so unbind can detach it.
 */
package io.zalvaro.blaze.home.settings;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class RendererSettingsActivity_ViewBinding implements Unbinder {
  private RendererSettingsActivity target;

  private View actionBackView;

  private View actionCloseView;

  public RendererSettingsActivity_ViewBinding(RendererSettingsActivity target) {
    // Uses the window's decor view as the root, which requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public RendererSettingsActivity_ViewBinding(final RendererSettingsActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class
    );
    // The type check means a layout whose recycler id points to a different widget fails here with
    // a clear message instead of with a cast error later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class
    );
    View view;
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onClickBack'");
    actionBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // Each listener calls the activity handler directly; the view argument is ignored.
    view = Utils.findRequiredView(source, R.id.action_close, "method 'onClickClose'");
    actionCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind() {
    RendererSettingsActivity target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.recyclerView = null;

    actionBackView.setOnClickListener(null);
    actionBackView = null;
    actionCloseView.setOnClickListener(null);
    actionCloseView = null;
  }
}
