/*
 * Stores PreferredLocationActivity's RecyclerView in its recycler field and sends debounced clicks
 * on the back view to onBackClicked. unbind undoes both and can be called only once.
 */
package io.zalvaro.blaze.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class PreferredLocationActivity_ViewBinding implements Unbinder {
  private PreferredLocationActivity target;

  private View backView;

  public PreferredLocationActivity_ViewBinding(PreferredLocationActivity target) {
    // Uses the activity window's decor view as the search root, so the content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PreferredLocationActivity_ViewBinding(final PreferredLocationActivity target,
      View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PreferredLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    // Detaching the listener also releases the activity that the anonymous listener captured.
    backView.setOnClickListener(null);
    backView = null;
  }
}
