/*
 * Connects a RenameSuccessFragment to its layout: the constructor looks up five views under the
 * source view by resource id into the fragment's fields and wires the action_next view so that a
 * click calls onClickNext(). unbind() undoes both steps and may run only once per binding.
 */
package io.zalvaro.blaze.home.settings.rename.old;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class RenameSuccessFragment_ViewBinding implements Unbinder {
  private RenameSuccessFragment target;

  /**
   * Held only so that unbind() can remove the click listener from the same view it was set on.
   */
  private View actionNextView;

  public RenameSuccessFragment_ViewBinding(final RenameSuccessFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // and the quoted string names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
    target.productView = Utils.findRequiredViewAsType(source, R.id.product, "field 'productView'", ImageView.class);
    target.frontProductView = Utils.findRequiredViewAsType(source, R.id.product_front, "field 'frontProductView'", ImageView.class);
    target.backProductView = Utils.findRequiredViewAsType(source, R.id.product_back, "field 'backProductView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.action_next, "method 'onClickNext'");
    actionNextView = view;
    // The debouncing listener ignores clicks that come too soon after the previous one, so a
    // double tap does not call onClickNext() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickNext();
      }
    });
  }

  @Override
  public void unbind() {
    RenameSuccessFragment target = this.target;
    // A null target means unbind() already ran, so a second call throws instead of touching fields
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.subtitleView = null;
    target.productView = null;
    target.frontProductView = null;
    target.backProductView = null;

    actionNextView.setOnClickListener(null);
    actionNextView = null;
  }
}
