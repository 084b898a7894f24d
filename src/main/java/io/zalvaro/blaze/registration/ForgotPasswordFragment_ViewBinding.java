/*
 * ButterKnife binding for ForgotPasswordFragment that reuses the whole email-entry binding and
 * adds one click handler on action_next that calls onClickNext.
 */
package io.zalvaro.blaze.registration;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class ForgotPasswordFragment_ViewBinding extends EnterEmailFragment_ViewBinding {
  private ForgotPasswordFragment target;

  private View nextClickView;

  public ForgotPasswordFragment_ViewBinding(final ForgotPasswordFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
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
    // This checks the subclass's own target, not the parent's. After clearing its listener it
    // calls super.unbind, which clears the shared email views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    nextClickView.setOnClickListener(null);
    nextClickView = null;

    super.unbind();
  }
}
