/*
 * Binds a RenameFailFragment to its layout. Five views are looked up under source and stored on
 * the fragment, and clicks on the next button are forwarded to onClickNext. unbind nulls those
 * fields and detaches the listener, so the fragment stops holding the views.
 */
package io.zalvaro.blaze.home.settings.rename.old;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class RenameFailFragment_ViewBinding implements Unbinder {
  private RenameFailFragment target;

  private View view7f0a006e;

  /**
   * Every lookup is required: a missing id throws, and the quoted text names the field or method
   * in the message. A layout that lacks any of these six ids therefore fails here rather than
   * later.
   */
  public RenameFailFragment_ViewBinding(final RenameFailFragment target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
    target.productView = Utils.findRequiredViewAsType(source, R.id.product, "field 'productView'", ImageView.class);
    target.frontProductView = Utils.findRequiredViewAsType(source, R.id.product_front, "field 'frontProductView'", ImageView.class);
    target.backProductView = Utils.findRequiredViewAsType(source, R.id.product_back, "field 'backProductView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.action_next, "method 'onClickNext'");
    view7f0a006e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
  }

  @Override
  public void unbind() {
    RenameFailFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.subtitleView = null;
    target.productView = null;
    target.frontProductView = null;
    target.backProductView = null;

    // Detaching the listener drops the anonymous class's reference to the fragment.
    view7f0a006e.setOnClickListener(null);
    view7f0a006e = null;
  }
}
