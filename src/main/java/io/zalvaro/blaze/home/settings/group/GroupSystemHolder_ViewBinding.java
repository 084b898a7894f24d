/*
 * Binds a GroupSystemHolder to an item view. Three display views are looked up by id and stored on
 * the holder, and clicks on the item view go to onClickItem through a debouncing listener. unbind
 * clears the holder's fields and the listener, and a second call throws.
 */
package io.zalvaro.blaze.home.settings.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.view.ProductView;

public final class GroupSystemHolder_ViewBinding implements Unbinder {
  private GroupSystemHolder target;

  private View view7f0a0209;

  /**
   * Each lookup throws if its id is missing under source, with the quoted text naming the field or
   * method in the error. The only constructor takes source, so the caller always supplies the root
   * view.
   */
  public GroupSystemHolder_ViewBinding(final GroupSystemHolder target, View source) {
    this.target = target;

    View view;
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
    target.productIconView = Utils.findRequiredViewAsType(source, R.id.product_icon, "field 'productIconView'", ProductView.class);
    target.warningBadgeView = Utils.findRequiredViewAsType(source, R.id.warning_badge, "field 'warningBadgeView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item, "method 'onClickItem'");
    // Kept so unbind can remove the click listener from this view.
    view7f0a0209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem();
      }
    });
  }

  @Override
  public void unbind() {
    GroupSystemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.productIconView = null;
    target.warningBadgeView = null;

    view7f0a0209.setOnClickListener(null);
    view7f0a0209 = null;
  }
}
