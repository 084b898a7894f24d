/*
 * ButterKnife binding for LoginFragment built on the password-entry binding. The parent binds the
 * password form and back button, and this layer adds the forgot-password link and the next action.
 */
package io.zalvaro.blaze.registration;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class LoginFragment_ViewBinding extends EnterPasswordFragment_ViewBinding {
  private LoginFragment target;

  private View forgotPasswordClickView;

  private View nextClickView;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.action_forgot_password, "field 'forgotPasswordView' and method 'onClickForgotPassword'");
    // Stored as a plain View with no cast, so a view of any type with this id is accepted.
    target.forgotPasswordView = view;
    forgotPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForgotPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_next, "method 'onClickNext'");
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This target field shadows the parent's private one, so the parent's own check still passes
    // when super.unbind runs.
    this.target = null;

    target.forgotPasswordView = null;

    forgotPasswordClickView.setOnClickListener(null);
    forgotPasswordClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;

    // Parent unbinding runs last, so its fields and back listener are cleared after this layer's.
    super.unbind();
  }
}
