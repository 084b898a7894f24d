/*
 * Finds the source list and the warning text in a SourceSelectionFragment's layout and assigns
 * them to the fragment. No listeners are set, so unbind only nulls the two fields.
 */
package io.zalvaro.blaze.home.sources;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class SourceSelectionFragment_ViewBinding implements Unbinder {
  private SourceSelectionFragment target;

  public SourceSelectionFragment_ViewBinding(SourceSelectionFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from source or names a view of another type.
    target.sourceListView = Utils.findRequiredViewAsType(source, R.id.sources_list, "field 'sourceListView'", RecyclerView.class);
    target.warningView = Utils.findRequiredViewAsType(source, R.id.sources_warning, "field 'warningView'", TextView.class);
  }

  @Override
  public void unbind() {
    SourceSelectionFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sourceListView = null;
    target.warningView = null;
  }
}
