/*
 * Connects a ProductHolder to its row layout by looking up four views by id and storing them in
 * the holder's fields. unbind sets all four to null and throws if called twice.
 */
package io.zalvaro.blaze.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.view.ProductView;

public final class ProductHolder_ViewBinding implements Unbinder {
  private ProductHolder target;

  /**
   * There is no single-argument constructor, so the caller must supply the row's root view to
   * search.
   */
  public ProductHolder_ViewBinding(ProductHolder target, View source) {
    this.target = target;

    // Each lookup fails immediately if its id is missing or its view has another type, so a layout
    // change surfaces here.
    target.productView = Utils.findRequiredViewAsType(source, R.id.product_icon, "field 'productView'", ProductView.class);
    target.productNameView = Utils.findRequiredViewAsType(source, R.id.product, "field 'productNameView'", TextView.class);
    target.warningIconView = Utils.findRequiredViewAsType(source, R.id.warning_icon, "field 'warningIconView'", ImageView.class);
    target.warningTextView = Utils.findRequiredViewAsType(source, R.id.warning_text, "field 'warningTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductHolder target = this.target;
    // Guard against a second unbind: the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productView = null;
    target.productNameView = null;
    target.warningIconView = null;
    target.warningTextView = null;
  }
}
