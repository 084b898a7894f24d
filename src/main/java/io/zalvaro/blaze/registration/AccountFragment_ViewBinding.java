/*
 * ButterKnife binding for AccountFragment that builds on the email-entry binding. The parent
 * constructor binds the shared email form and back button; this class then binds the title texts,
 * the back and close buttons and the next action. unbind reverses the process, clearing this layer
 * before handing off to the parent.
 */
package io.zalvaro.blaze.registration;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class AccountFragment_ViewBinding extends EnterEmailFragment_ViewBinding {
  private AccountFragment target;

  private View closeClickView;

  private View nextClickView;

  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    // The parent must bind first. Its own target field is separate from this one, so each layer
    // later checks and clears only its own.
    super(target, source);

    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.actionBackView = Utils.findRequiredViewAsType(source, R.id.action_back, "field 'actionBackView'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.action_close, "field 'actionCloseView' and method 'onClickClose'");
    target.actionCloseView = Utils.castView(view, R.id.action_close, "field 'actionCloseView'", ImageButton.class);
    closeClickView = view;
    // The listener captures the constructor parameter, not the field, so it keeps calling the
    // fragment until unbind removes it; the debouncing base ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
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
    AccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.actionBackView = null;
    target.actionCloseView = null;

    closeClickView.setOnClickListener(null);
    closeClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;

    super.unbind();
  }
}
