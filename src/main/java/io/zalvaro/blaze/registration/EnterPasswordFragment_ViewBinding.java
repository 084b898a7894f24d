/*
 * ButterKnife binding for EnterPasswordFragment, and also the base of the login and registration
 * bindings. It binds the next button, the progress bar, and the password field together with its
 * TextInputLayout wrapper, and hooks the back button to onClickBack.
 */
package io.zalvaro.blaze.registration;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import io.zalvaro.blaze.R;

public class EnterPasswordFragment_ViewBinding implements Unbinder {
  private EnterPasswordFragment target;

  private View backClickView;

  public EnterPasswordFragment_ViewBinding(final EnterPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.actionNextView = Utils.findRequiredViewAsType(source, R.id.action_next, "field 'actionNextView'", ImageButton.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", CircularProgressBar.class);
    // Both the TextInputLayout wrapper and the inner EditText are looked up, so a layout lacking
    // either id fails here rather than later in the fragment.
    target.passwordLayoutView = Utils.findRequiredViewAsType(source, R.id.field_layout_password, "field 'passwordLayoutView'", TextInputLayout.class);
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.field_password, "field 'passwordView'", EditText.class);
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
    EnterPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks this binding as spent; each subclass keeps its own target field and
    // calls this method last.
    this.target = null;

    target.actionNextView = null;
    target.progressView = null;
    target.passwordLayoutView = null;
    target.passwordView = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
