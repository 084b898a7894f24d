/*
 * ButterKnife binding for EnterEmailFragment, and the base of the account and forgot-password
 * bindings. It binds the next button, progress bar, email field and error text, but wires only the
 * back button's click; subclasses add the next-click handler themselves.
 */
package io.zalvaro.blaze.registration;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import io.zalvaro.blaze.R;

public class EnterEmailFragment_ViewBinding implements Unbinder {
  private EnterEmailFragment target;

  private View backClickView;

  public EnterEmailFragment_ViewBinding(final EnterEmailFragment target, View source) {
    this.target = target;

    View view;
    // actionNextView is bound as a field here without a listener, so a subclass can attach its own
    // click handler to the same action_next view.
    target.actionNextView = Utils.findRequiredViewAsType(source, R.id.action_next, "field 'actionNextView'", ImageButton.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", CircularProgressBar.class);
    target.emailView = Utils.findRequiredViewAsType(source, R.id.field_email, "field 'emailView'", EditText.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error, "field 'errorView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onClickBack'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    EnterEmailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionNextView = null;
    target.progressView = null;
    target.emailView = null;
    target.errorView = null;

    // Removing the listener drops the view's reference to the anonymous class and, through it, to
    // the fragment.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
