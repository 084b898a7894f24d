/*
 * Binds a ProductNotReactingFragment's title, subtitle, picture and select-another button from a
 * supplied root view, and routes the select-another and back controls to the fragment's handlers.
 * The select-another view is stored twice: on the fragment as a Button, and in this binder as a
 * View for removing its listener. unbind clears both, and may be called only once.
 */
package io.zalvaro.blaze.setup;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class ProductNotReactingFragment_ViewBinding implements Unbinder {
  private ProductNotReactingFragment target;

  private View actionSelectAnotherView;

  private View actionBackView;

  public ProductNotReactingFragment_ViewBinding(final ProductNotReactingFragment target,
      View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
    target.pictureView = Utils.findRequiredViewAsType(source, R.id.picture, "field 'pictureView'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.action_select_another, "field 'actionSelectAnotherView' and method 'onClickSelectAnother'");
    // The name actionSelectAnotherView appears twice. target.actionSelectAnotherView is the
    // fragment's Button field, and the unqualified one on the next line is this binder's own
    // field. Casting fails if the view is not a Button.
    target.actionSelectAnotherView = Utils.castView(view, R.id.action_select_another, "field 'actionSelectAnotherView'", Button.class);
    actionSelectAnotherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectAnother();
      }
    });
    // The back control gets only a listener. The fragment holds no field for it, so its reference
    // lives only in this binder.
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onClickBack'");
    actionBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    ProductNotReactingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw above instead of nulling fields twice.
    this.target = null;

    target.titleView = null;
    target.subtitleView = null;
    target.pictureView = null;
    target.actionSelectAnotherView = null;

    // Uses the binder's own field, because the fragment's field of the same name was nulled just
    // above.
    this.actionSelectAnotherView.setOnClickListener(null);
    this.actionSelectAnotherView = null;
    this.actionBackView.setOnClickListener(null);
    this.actionBackView = null;
  }
}
