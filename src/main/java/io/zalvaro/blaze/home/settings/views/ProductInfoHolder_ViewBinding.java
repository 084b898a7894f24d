/*
 * Binds a ProductInfoHolder's title and info text views found under a source view. unbind nulls
 * them and throws if it is called a second time.
 */
package io.zalvaro.blaze.home.settings.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class ProductInfoHolder_ViewBinding implements Unbinder {
  private ProductInfoHolder target;

  public ProductInfoHolder_ViewBinding(ProductInfoHolder target, View source) {
    this.target = target;

    // Both lookups are required, so a missing id or a view that is not a TextView throws
    // immediately.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.infoView = Utils.findRequiredViewAsType(source, R.id.info, "field 'infoView'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.infoView = null;
  }
}
