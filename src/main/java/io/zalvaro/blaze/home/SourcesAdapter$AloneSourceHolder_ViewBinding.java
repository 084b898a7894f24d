/*
 * Binds AloneSourceHolder's button to the item view, the same view the base binding wires for
 * clicks; unbind clears the button, then the base binding.
 */
package io.zalvaro.blaze.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class SourcesAdapter$AloneSourceHolder_ViewBinding extends SourcesAdapter$BaseSourceHolder_ViewBinding {
  private SourcesAdapter.AloneSourceHolder target;

  @UiThread
  public SourcesAdapter$AloneSourceHolder_ViewBinding(SourcesAdapter.AloneSourceHolder target, View view) {
    super(target, view);
    this.target = target;

    // Fails with an exception if the inflated layout has no view with this id or if that view is
    // not a Button.
    target.button = Utils.findRequiredViewAsType(view, R.id.item, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    SourcesAdapter.AloneSourceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;

    super.unbind();
  }
}
