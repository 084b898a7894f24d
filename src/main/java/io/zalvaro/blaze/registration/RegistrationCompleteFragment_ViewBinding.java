/*
 * Looks up the view with id message in the given root as a TextView and stores it in the
 * fragment's messageView field, clearing that field again on unbind.
 */
package io.zalvaro.blaze.registration;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class RegistrationCompleteFragment_ViewBinding implements Unbinder {
  private RegistrationCompleteFragment target;

  @UiThread
  public RegistrationCompleteFragment_ViewBinding(RegistrationCompleteFragment target, View source) {
    this.target = target;

    target.messageView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageView'", TextView.class);
  }

  @Override
  public void unbind() {
    RegistrationCompleteFragment target = this.target;
    // unbind works once per binding: the first call nulls target, so a second call reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageView = null;
  }
}
