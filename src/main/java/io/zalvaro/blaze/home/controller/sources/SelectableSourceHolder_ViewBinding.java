/*
 * Binds a SelectableSourceHolder to an item view: the clickable root item is cast to
 * ConstraintLayout and stored as buttonView with a debounced listener calling onClickItem, and the
 * icon, title and two Space views fill the remaining fields. unbind() reverses this once, clearing
 * the holder's fields and the item's listener.
 */
package io.zalvaro.blaze.home.controller.sources;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class SelectableSourceHolder_ViewBinding implements Unbinder {
  private SelectableSourceHolder target;

  /**
   * Kept apart from target.buttonView so unbind() can still reach the view after the holder's
   * fields are nulled.
   */
  private View itemView;

  public SelectableSourceHolder_ViewBinding(final SelectableSourceHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item, "field 'buttonView' and method 'onClickItem'");
    target.buttonView = Utils.castView(view, R.id.item, "field 'buttonView'", ConstraintLayout.class);
    itemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem();
      }
    });
    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.title, "field 'nameView'", TextView.class);
    target.spaceLeftView = Utils.findRequiredViewAsType(source, R.id.space1, "field 'spaceLeftView'", Space.class);
    target.spaceRightView = Utils.findRequiredViewAsType(source, R.id.space2, "field 'spaceRightView'", Space.class);
  }

  @Override
  public void unbind() {
    SelectableSourceHolder target = this.target;
    // Calling unbind() twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonView = null;
    target.iconView = null;
    target.nameView = null;
    target.spaceLeftView = null;
    target.spaceRightView = null;

    itemView.setOnClickListener(null);
    itemView = null;
  }
}
