/*
 * Binds a MigrationOnboardingFragment's root and content containers to fields. It wires the back
 * and confirm controls to onClickBack and onClickConfirm through debounced click listeners. Only
 * this binding holds the two controls, which is what lets unbind detach their listeners after
 * nulling the fragment's two fields. unbind may be called once.
 */
package io.zalvaro.blaze.setup.dos;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class MigrationOnboardingFragment_ViewBinding implements Unbinder {
  private MigrationOnboardingFragment target;

  private View actionBackClickView;

  private View actionConfirmClickView;

  public MigrationOnboardingFragment_ViewBinding(final MigrationOnboardingFragment target,
      View source) {
    this.target = target;

    View view;
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootLayout'", FrameLayout.class);
    // The content view is typed only as ViewGroup, so any container subclass in the layout passes
    // the cast.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onClickBack'");
    actionBackClickView = view;
    // The debouncing listener ignores clicks that arrive after a previous click and before its
    // re-enable step has run, so a fast double tap reaches onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_confirm, "method 'onClickConfirm'");
    actionConfirmClickView = view;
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

    actionBackClickView.setOnClickListener(null);
    actionBackClickView = null;
    actionConfirmClickView.setOnClickListener(null);
    actionConfirmClickView = null;
  }
}
