/*
 * Connects a MigrationConfirmInstallFragment to its layout with Butter Knife. There is a subtitle,
 * a confirm text, a confirm checkbox, a next button and a back button. The confirm text, next and
 * back buttons get debounced click listeners. The checkbox gets a checked-change listener that
 * passes its new state to onCheckedConfirm. unbind clears the four fields and removes all four
 * listeners, and it works only once.
 */
package io.zalvaro.blaze.setup;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class MigrationConfirmInstallFragment_ViewBinding implements Unbinder {
  private MigrationConfirmInstallFragment target;

  /**
   * One kept View per listener. unbind needs them because the back button has no field on the
   * fragment, and the other fields are cleared before the listeners are removed.
   */
  private View confirmClickView;

  private View actionConfirmClickView;

  private View actionNextClickView;

  private View actionBackClickView;

  public MigrationConfirmInstallFragment_ViewBinding(MigrationConfirmInstallFragment target,
      View source) {
    this.target = target;

    View view;
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
    // The confirm view is a TextView used as a click target. Taps on the text call onClickConfirm,
    // debounced like the buttons.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirmView' and method 'onClickConfirm'");
    target.confirmView = Utils.castView(view, R.id.confirm, "field 'confirmView'", TextView.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
    // Must be a CheckBox for the field. It is kept as a plain View and cast to CompoundButton to
    // set the listener.
    view = Utils.findRequiredView(source, R.id.action_confirm, "field 'actionConfirmView' and method 'onCheckedConfirm'");
    target.actionConfirmView = Utils.castView(view, R.id.action_confirm, "field 'actionConfirmView'", CheckBox.class);
    actionConfirmClickView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // Not debounced. Each change of checked state calls onCheckedConfirm with the new value in
      // p1, whether the change came from a tap or from setChecked.
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedConfirm(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_next, "field 'actionNextView' and method 'onClickNext'");
    target.actionNextView = Utils.castView(view, R.id.action_next, "field 'actionNextView'", Button.class);
    actionNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    // The back button is found only to attach its listener. No field on the fragment refers to it.
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onClickBack'");
    actionBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    MigrationConfirmInstallFragment target = this.target;
    // Throws on a second call, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subtitleView = null;
    target.confirmView = null;
    target.actionConfirmView = null;
    target.actionNextView = null;

    // Each view has the same kind of listener removed that it was given. For the checkbox that is
    // the checked-change listener, not a click listener.
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    ((CompoundButton) actionConfirmClickView).setOnCheckedChangeListener(null);
    actionConfirmClickView = null;
    actionNextClickView.setOnClickListener(null);
    actionNextClickView = null;
    actionBackClickView.setOnClickListener(null);
    actionBackClickView = null;
  }
}
