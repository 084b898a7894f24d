/*
 * Binds a WifiCredentialsFragment to its layout: it stores the container, title, subtitle, network
 * and password fields and the next and forgot-password buttons in the fragment, and routes
 * debounced clicks on next, forgot password, back and change network to the matching handlers.
 * Back and change network have listeners but no fragment field. unbind clears the seven fields,
 * removes all four listeners and throws if the binding was already released.
 */
package io.zalvaro.blaze.setup.dos;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

import io.zalvaro.blaze.R;

public final class WifiCredentialsFragment_ViewBinding implements Unbinder {
  private WifiCredentialsFragment target;

  /**
   * The four clickable views are kept here because two of them exist nowhere else and unbind needs
   * all four to detach listeners that capture the fragment.
   */
  private View nextClickView;

  private View forgotPasswordClickView;

  private View backClickView;

  private View changeNetworkClickView;

  public WifiCredentialsFragment_ViewBinding(WifiCredentialsFragment target, View source) {
    this.target = target;

    target.constraintLayoutView = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayoutView'", ConstraintLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
    target.networkFieldView = Utils.findRequiredViewAsType(source, R.id.field_network, "field 'networkFieldView'", EditText.class);
    // The password field must be a TextInputEditText or findRequiredViewAsType throws, while the
    // network field only has to be an EditText.
    target.passwordFieldView = Utils.findRequiredViewAsType(source, R.id.field_password, "field 'passwordFieldView'", TextInputEditText.class);
    View view;
    // The next view is found once, cast to Button for actionNextView and reused for the listener;
    // a view under action_next that is not a Button makes castView throw IllegalStateException.
    view = Utils.findRequiredView(source, R.id.action_next, "field 'actionNextView' and method 'onClickNext'");
    target.actionNextView = Utils.castView(view, R.id.action_next, "field 'actionNextView'", Button.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_forgot_password, "field 'actionForgotPasswordView' and method 'onClickForgotPassword'");
    target.actionForgotPasswordView = Utils.castView(view, R.id.action_forgot_password, "field 'actionForgotPasswordView'", Button.class);
    forgotPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickForgotPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onClickBack'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_change_network, "method 'onClickChangeNetwork'");
    changeNetworkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickChangeNetwork();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call finds target null and throws before any listener removal, where the nulled
    // click views would otherwise fail.
    WifiCredentialsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintLayoutView = null;
    target.titleView = null;
    target.subtitleView = null;
    target.networkFieldView = null;
    target.passwordFieldView = null;
    target.actionNextView = null;
    target.actionForgotPasswordView = null;

    nextClickView.setOnClickListener(null);
    nextClickView = null;
    forgotPasswordClickView.setOnClickListener(null);
    forgotPasswordClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    changeNetworkClickView.setOnClickListener(null);
    changeNetworkClickView = null;
  }
}
