/*
 * Binds a ManoloSettingsFragment to views found under source. The title and recycler fields are
 * filled, and clicks on the back view call onClickBack through a listener that drops rapid
 * repeats. unbind undoes each of these steps.
 */
package io.zalvaro.blaze.home.settings.accessory;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class ManoloSettingsFragment_ViewBinding implements Unbinder {
  private ManoloSettingsFragment target;

  private View view7f0a0038;

  public ManoloSettingsFragment_ViewBinding(final ManoloSettingsFragment target, View source) {
    this.target = target;

    View view;
    // Both lookups fail with an error naming the field if the view is missing or has another type,
    // so the layout must hold these ids.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onClickBack'");
    view7f0a0038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    ManoloSettingsFragment target = this.target;
    // Calling unbind twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.recyclerView = null;

    view7f0a0038.setOnClickListener(null);
    view7f0a0038 = null;
  }
}
