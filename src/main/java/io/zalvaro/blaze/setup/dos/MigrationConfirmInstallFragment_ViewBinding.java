/*
 * Connects a MigrationConfirmInstallFragment to the views of its inflated layout. The constructor
 * looks up each required view under source and stores four of them in the fragment's fields. It
 * routes three clicks and one checkbox change to the fragment's handler methods. unbind reverses
 * all of this by clearing the fragment's fields and detaching every listener. The constructor runs
 * first, and unbind may run only once per instance.
 */
package io.zalvaro.blaze.setup.dos;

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
  /**
   * Set to null by unbind, which also makes it the marker that the bindings are already cleared.
   */
  private MigrationConfirmInstallFragment target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners. The fragment's
   * own fields may not cover them, as with the back control, which has no field.
   */
  private View confirmClickView;

  private View actionConfirmCheckBoxView;

  private View actionNextClickView;

  private View actionBackClickView;

  public MigrationConfirmInstallFragment_ViewBinding(final MigrationConfirmInstallFragment target,
      View source) {
    this.target = target;

    View view;
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
    // The view is looked up once and used for both the field cast and the listener. The quoted
    // text only feeds the exception thrown when the id is missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirmView' and method 'onClickConfirm'");
    target.confirmView = Utils.castView(view, R.id.confirm, "field 'confirmView'", TextView.class);
    confirmClickView = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_confirm, "field 'actionConfirmView' and method 'onCheckedConfirm'");
    target.actionConfirmView = Utils.castView(view, R.id.action_confirm, "field 'actionConfirmView'", CheckBox.class);
    actionConfirmCheckBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // The boolean passed on is the new checked state. The listener also fires when the state
        // is changed in code, not only when the user taps.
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
    // Back is bound only to a handler, so no fragment field is set here or cleared in unbind.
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
    // A second call throws here because the first one set this.target to null. The check runs
    // before the view fields below, which the first call already nulled, are dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subtitleView = null;
    target.confirmView = null;
    target.actionConfirmView = null;
    target.actionNextView = null;

    // Detaching the listeners drops the views' references to the captured fragment.
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    ((CompoundButton) actionConfirmCheckBoxView).setOnCheckedChangeListener(null);
    actionConfirmCheckBoxView = null;
    actionNextClickView.setOnClickListener(null);
    actionNextClickView = null;
    actionBackClickView.setOnClickListener(null);
    actionBackClickView = null;
  }
}
