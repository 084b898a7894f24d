/*
 * Binds a RenameActivity's close button. The same view is stored in closeView and given a
 * debouncing listener that calls onClickClose, and unbind clears both.
 */
package io.zalvaro.blaze.home.settings.rename.old;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class RenameActivity_ViewBinding implements Unbinder {
  private RenameActivity target;

  private View view7f0a0048;

  /**
   * Looks views up under the window's decor view, so the layout must already be set.
   */
  public RenameActivity_ViewBinding(RenameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RenameActivity_ViewBinding(final RenameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.action_close, "field 'closeView' and method 'onClickClose'");
    // castView checks the found view against ImageButton and throws, naming the quoted field, if
    // the view is some other type.
    target.closeView = Utils.castView(view, R.id.action_close, "field 'closeView'", ImageButton.class);
    view7f0a0048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind() {
    RenameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeView = null;

    view7f0a0048.setOnClickListener(null);
    view7f0a0048 = null;
  }
}
