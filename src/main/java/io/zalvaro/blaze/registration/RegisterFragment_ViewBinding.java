/*
 * ButterKnife binding for RegisterFragment built on the password-entry binding. It adds the
 * newsletter box, a checkbox whose checked changes call onCheckSubscribeNewsletter, the next
 * action, and a prompt that calls onClickSubscribePrompt.
 */
package io.zalvaro.blaze.registration;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class RegisterFragment_ViewBinding extends EnterPasswordFragment_ViewBinding {
  private RegisterFragment target;

  private View unsubscribeClickView;

  private View nextClickView;

  private View subscribePromptClickView;

  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.unsubscribeBoxView = Utils.findRequiredView(source, R.id.unsubscribe_box, "field 'unsubscribeBoxView'");
    view = Utils.findRequiredView(source, R.id.unsubscribe, "field 'unsubscribeView' and method 'onCheckSubscribeNewsletter'");
    target.unsubscribeView = Utils.castView(view, R.id.unsubscribe, "field 'unsubscribeView'", CheckBox.class);
    // The checkbox uses a checked-change listener, not a debounced click, so it fires on every
    // state change, including changes made through setChecked; neither the new state nor the
    // button is passed on to the handler.
    unsubscribeClickView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckSubscribeNewsletter();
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
    view = Utils.findRequiredView(source, R.id.unsubscribe_prompt, "method 'onClickSubscribePrompt'");
    subscribePromptClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubscribePrompt();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unsubscribeBoxView = null;
    target.unsubscribeView = null;

    ((CompoundButton) unsubscribeClickView).setOnCheckedChangeListener(null);
    // The previous line removes the checked-change listener through the same cast used to set it,
    // since setOnClickListener(null) would not remove it.
    unsubscribeClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    subscribePromptClickView.setOnClickListener(null);
    subscribePromptClickView = null;

    // The parent unbind runs last and clears the password form and the back listener.
    super.unbind();
  }
}
