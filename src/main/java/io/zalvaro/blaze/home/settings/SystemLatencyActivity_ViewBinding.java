/*
 * Connects a SystemLatencyActivity to its layout: it looks up the content container and attaches
 * debounced click listeners that forward back and close clicks to the activity's handlers. The
 * binding keeps the target and both clicked views until unbind, which clears them and may succeed
 * only once.
 */
package io.zalvaro.blaze.home.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class SystemLatencyActivity_ViewBinding implements Unbinder {
  private SystemLatencyActivity target;

  private View view2131361808;

  private View view2131361820;

  @UiThread
  public SystemLatencyActivity_ViewBinding(SystemLatencyActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set, or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemLatencyActivity_ViewBinding(final SystemLatencyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has the wrong type, and the
    // quoted description names the field in that error.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentView'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onClickBack'");
    view2131361808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_close, "method 'onClickClose'");
    view2131361820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind() {
    SystemLatencyActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;

    // Removing the listeners drops the anonymous classes that still reference the old target.
    view2131361808.setOnClickListener(null);
    view2131361808 = null;
    view2131361820.setOnClickListener(null);
    view2131361820 = null;
  }
}
