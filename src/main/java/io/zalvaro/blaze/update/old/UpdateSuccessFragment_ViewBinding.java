/*
 * ButterKnife binding for UpdateSuccessFragment that binds no fields; it only routes clicks on the
 * OK view to onOkClicked and detaches that listener on unbind.
 */
package io.zalvaro.blaze.update.old;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public class UpdateSuccessFragment_ViewBinding implements Unbinder {
  private UpdateSuccessFragment target;

  private View view7f0a029a;

  public UpdateSuccessFragment_ViewBinding(final UpdateSuccessFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ok, "method 'onOkClicked'");
    // Held so that the listener can be removed later.
    view7f0a029a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateSuccessFragment target = this.target;
    // unbind works once per binding; the second call finds target null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0a029a.setOnClickListener(null);
    view7f0a029a = null;
  }
}
