/*
 * Connects a MyProductsActivity to its layout by storing the recycler view in the activity and
 * routing clicks on the back button to onClickBack. unbind undoes both and may be called only
 * once.
 */
package io.zalvaro.blaze.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class MyProductsActivity_ViewBinding implements Unbinder {
  private MyProductsActivity target;

  /**
   * Keeps the back button so unbind can remove its listener after the activity's own references
   * are cleared.
   */
  private View view7f0a003c;

  public MyProductsActivity_ViewBinding(MyProductsActivity target) {
    // Uses the window's decor view as the root to search, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyProductsActivity_ViewBinding(final MyProductsActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout has no view with this id or if it is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onClickBack'");
    view7f0a003c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    MyProductsActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view7f0a003c.setOnClickListener(null);
    view7f0a003c = null;
  }
}
