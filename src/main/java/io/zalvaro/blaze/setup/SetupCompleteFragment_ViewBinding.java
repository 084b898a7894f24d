/*
 * Connects a SetupCompleteFragment to its layout: the constructor stores the root FrameLayout,
 * subtitle TextView and register Button in the fragment's fields, and attaches listeners on three
 * action views that call onClickRegister, onClickSetupAnotherProduct and onClickLater. unbind
 * reverses this, nulling the fields and detaching the listeners.
 */
package io.zalvaro.blaze.setup;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class SetupCompleteFragment_ViewBinding implements Unbinder {
  private SetupCompleteFragment target;

  /**
   * These views are kept here so unbind can detach their listeners; only the register view is also
   * a fragment field.
   */
  private View registerActionView;
  private View setupAgainActionView;
  private View laterActionView;

  @UiThread
  public SetupCompleteFragment_ViewBinding(final SetupCompleteFragment target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootLayout'", FrameLayout.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
    // The register view is found once untyped, then cast to Button for the field, so one lookup
    // serves both the field and its listener.
    registerActionView = Utils.findRequiredView(source, R.id.action_register, "field 'actionRegisterView' and method 'onClickRegister'");
    target.actionRegisterView = Utils.castView(registerActionView, R.id.action_register, "field 'actionRegisterView'", Button.class);
    // DebouncingOnClickListener calls doClick but drops a click that follows right after a handled
    // one, so a quick double tap runs the handler once.
    registerActionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegister();
      }
    });
    setupAgainActionView = Utils.findRequiredView(source, R.id.action_setup_again, "method 'onClickSetupAnotherProduct'");
    setupAgainActionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetupAnotherProduct();
      }
    });
    laterActionView = Utils.findRequiredView(source, R.id.action_later, "method 'onClickLater'");
    laterActionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLater();
      }
    });
  }

  @Override
  public void unbind() {
    SetupCompleteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated unbind throws at the check above.
    this.target = null;

    target.rootLayout = null;
    target.subtitleView = null;
    target.actionRegisterView = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable.
    registerActionView.setOnClickListener(null);
    registerActionView = null;
    setupAgainActionView.setOnClickListener(null);
    setupAgainActionView = null;
    laterActionView.setOnClickListener(null);
    laterActionView = null;
  }
}
