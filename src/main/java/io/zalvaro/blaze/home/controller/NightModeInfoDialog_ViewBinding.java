/*
 * Connects a NightModeInfoDialog to its layout using Butter Knife. The constructor finds the card
 * and three clickable views inside the given source view. It stores the card in the dialog and
 * routes each click to a dialog handler. unbind undoes all of it and may run only once. Tapping
 * the background and tapping the dismiss action both reach onClickBackground, so they behave the
 * same.
 */
package io.zalvaro.blaze.home.controller;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class NightModeInfoDialog_ViewBinding implements Unbinder {
  private NightModeInfoDialog target;

  /**
   * Kept only so unbind can remove its listener; the dialog itself never receives this view.
   */
  private View dismissBackgroundView;

  private View actionDismissView;

  private View actionDontShowView;

  public NightModeInfoDialog_ViewBinding(final NightModeInfoDialog target, View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.card, "field 'cardView'", CardView.class
    );
    View view;
    view = Utils.findRequiredView(source, R.id.dismiss_background, "method 'onClickBackground'");
    dismissBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackground();
      }
    });
    // Reuses onClickBackground, so the dismiss button and a tap outside the card run the same
    // handler.
    view = Utils.findRequiredView(source, R.id.action_dismiss, "method 'onClickBackground'");
    actionDismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackground();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_dont_show, "method 'onClickDontShowAgain'");
    actionDontShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDontShowAgain();
      }
    });
  }

  @Override
  public void unbind() {
    NightModeInfoDialog target = this.target;
    // The first call sets target to null, so a second unbind throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;

    dismissBackgroundView.setOnClickListener(null);
    dismissBackgroundView = null;
    actionDismissView.setOnClickListener(null);
    actionDismissView = null;
    actionDontShowView.setOnClickListener(null);
    actionDontShowView = null;
  }
}
