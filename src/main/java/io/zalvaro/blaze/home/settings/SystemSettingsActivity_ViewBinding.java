/*
 * Binds SystemSettingsActivity's back and close buttons, title and recycler, either from the
 * activity window or from a given root. It wires the two buttons to onClickBack and onClickClose,
 * and unbind undoes this and may run only once.
 */
package io.zalvaro.blaze.home.settings;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class SystemSettingsActivity_ViewBinding implements Unbinder {
  private SystemSettingsActivity target;

  private View view7f0a0038;

  private View view7f0a0048;

  /**
   * Uses the window's decor view as the root, so it must run after the activity's content view is
   * set; otherwise each required lookup throws IllegalStateException.
   */
  public SystemSettingsActivity_ViewBinding(SystemSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SystemSettingsActivity_ViewBinding(final SystemSettingsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.action_back, "field 'actionBackView' and method 'onClickBack'");
    // castView throws, naming the field, if the action_back view is not an ImageButton; the close
    // button below has the same rule.
    target.actionBackView = Utils.castView(view, R.id.action_back, "field 'actionBackView'", ImageButton.class);
    view7f0a0038 = view;
    // Calls the captured target and is debounced, so a second tap arriving before the first is
    // handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_close, "field 'actionCloseView' and method 'onClickClose'");
    target.actionCloseView = Utils.castView(view, R.id.action_close, "field 'actionCloseView'", ImageButton.class);
    view7f0a0048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SystemSettingsActivity target = this.target;
    // Nulling target first makes any second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBackView = null;
    target.actionCloseView = null;
    target.title = null;
    target.recycler = null;

    // Listener removal uses the saved view fields, because the activity's own button fields were
    // nulled just above.
    view7f0a0038.setOnClickListener(null);
    view7f0a0038 = null;
    view7f0a0048.setOnClickListener(null);
    view7f0a0048 = null;
  }
}
