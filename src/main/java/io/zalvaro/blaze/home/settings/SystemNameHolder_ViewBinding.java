/*
 * Looks up the name text view in a SystemNameHolder's root view and routes taps on the rename
 * action to onClickRename; unbind clears both and rejects a second call.
 */
package io.zalvaro.blaze.home.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class SystemNameHolder_ViewBinding implements Unbinder {
  private SystemNameHolder target;

  private View view7f0a007a;

  public SystemNameHolder_ViewBinding(final SystemNameHolder target, View source) {
    this.target = target;

    View view;
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
    // The rename action is bound only for its click, so the holder has no field for it and
    // view7f0a007a is the only reference unbind can use to detach the listener.
    view = Utils.findRequiredView(source, R.id.action_rename, "method 'onClickRename'");
    view7f0a007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRename();
      }
    });
  }

  @Override
  public void unbind() {
    SystemNameHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;

    view7f0a007a.setOnClickListener(null);
    view7f0a007a = null;
  }
}
