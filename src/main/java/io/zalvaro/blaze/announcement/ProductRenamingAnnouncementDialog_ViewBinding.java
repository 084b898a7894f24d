/*
 * Connects three buttons in a dialog's view tree to the dialog's dismiss, remind-later and
 * learn-more handlers through debouncing click listeners. Each button is kept here so unbind can
 * remove its listener. No views are stored on the dialog itself.
 */
package io.zalvaro.blaze.announcement;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class ProductRenamingAnnouncementDialog_ViewBinding implements Unbinder {
  private ProductRenamingAnnouncementDialog target;

  private View dismissButtonViewToUnbind;

  private View remindLaterButtonViewToUnbind;

  private View learnMoreButtonViewToUnbind;

  /**
   * Only this two-argument form exists, so callers must supply the view tree to search. A missing
   * button id makes findRequiredView throw.
   */
  public ProductRenamingAnnouncementDialog_ViewBinding(final ProductRenamingAnnouncementDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.action_dismiss, "method 'onClickDismiss'");
    dismissButtonViewToUnbind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDismiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_remind_later, "method 'onClickRemindLater'");
    remindLaterButtonViewToUnbind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRemindLater();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_learn_more, "method 'onClickLearnMore'");
    learnMoreButtonViewToUnbind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLearnMore();
      }
    });
  }

  @Override
  public void unbind() {
    // The dialog has no bound fields to clear, so the target reference serves only as the
    // already-unbound check. A second unbind throws here rather than failing on the nulled button
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    dismissButtonViewToUnbind.setOnClickListener(null);
    dismissButtonViewToUnbind = null;
    remindLaterButtonViewToUnbind.setOnClickListener(null);
    remindLaterButtonViewToUnbind = null;
    learnMoreButtonViewToUnbind.setOnClickListener(null);
    learnMoreButtonViewToUnbind = null;
  }
}
