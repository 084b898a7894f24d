/*
 * Links MigrationOnboardingFragment to its layout with ButterKnife. Two container fields are
 * looked up, and the back and confirm views get click listeners that call the fragment's
 * onClickBack and onClickConfirm. The clicked views are kept in this binding's own fields rather
 * than in the fragment, so unbind can remove their listeners after nulling the fragment's fields.
 */
package io.zalvaro.blaze.setup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class MigrationOnboardingFragment_ViewBinding implements Unbinder {
  private MigrationOnboardingFragment target;

  private View actionBackView;

  private View actionConfirmView;

  public MigrationOnboardingFragment_ViewBinding(final MigrationOnboardingFragment target,
      View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootLayout'", FrameLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentLayout'", ViewGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onClickBack'");
    actionBackView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly; the anonymous
    // listener holds the final target, which is why unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_confirm, "method 'onClickConfirm'");
    actionConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    MigrationOnboardingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.contentLayout = null;

    actionBackView.setOnClickListener(null);
    actionBackView = null;
    actionConfirmView.setOnClickListener(null);
    actionConfirmView = null;
  }
}
