/*
 * Connects a ConfigureManoloFragment to its layout: it stores a hint image, notes text, three
 * input selection views and the next button in the fragment, and wires clicks on them and on the
 * back button. The three selection views share one handler, onClickSelectInput, which receives the
 * clicked view, so the fragment can tell phono, line and digital apart. Five views are kept here
 * so unbind can remove their listeners, and unbind may be called once.
 */
package io.zalvaro.blaze.setup;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class ConfigureManoloFragment_ViewBinding implements Unbinder {
  private ConfigureManoloFragment target;

  /**
   * This and the next four fields each keep one listened view for unbind to detach.
   */
  private View view7f0a02f4;

  private View view7f0a02f3;

  private View view7f0a02f2;

  private View view7f0a006c;

  private View view7f0a003c;

  public ConfigureManoloFragment_ViewBinding(final ConfigureManoloFragment target, View source) {
    this.target = target;

    View view;
    target.hintView = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hintView'", ImageView.class);
    target.notesView = Utils.findRequiredViewAsType(source, R.id.notes, "field 'notesView'", TextView.class);
    // The selection views are stored as plain Views, so their layout type is not checked.
    view = Utils.findRequiredView(source, R.id.select_phono, "field 'selectPhonoView' and method 'onClickSelectInput'");
    target.selectPhonoView = view;
    view7f0a02f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, so onClickSelectInput must compare it with the
        // selection fields to know which input was chosen.
        target.onClickSelectInput(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_line, "field 'selectLineView' and method 'onClickSelectInput'");
    target.selectLineView = view;
    view7f0a02f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectInput(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_digital, "field 'selectDigitalView' and method 'onClickSelectInput'");
    target.selectDigitalView = view;
    view7f0a02f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectInput(p0);
      }
    });
    // castView checks that the next view is a Button before storing it; the same view also gets
    // the onClickNext listener.
    view = Utils.findRequiredView(source, R.id.action_next, "field 'actionNextView' and method 'onClickNext'");
    target.actionNextView = Utils.castView(view, R.id.action_next, "field 'actionNextView'", Button.class);
    view7f0a006c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    // The back button has no fragment field; only this binding holds it.
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onClickBack'");
    view7f0a003c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    ConfigureManoloFragment target = this.target;
    // A second unbind throws because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hintView = null;
    target.notesView = null;
    target.selectPhonoView = null;
    target.selectLineView = null;
    target.selectDigitalView = null;
    target.actionNextView = null;

    // All five listeners are removed and the held views dropped after the fragment's fields are
    // cleared.
    view7f0a02f4.setOnClickListener(null);
    view7f0a02f4 = null;
    view7f0a02f3.setOnClickListener(null);
    view7f0a02f3 = null;
    view7f0a02f2.setOnClickListener(null);
    view7f0a02f2 = null;
    view7f0a006c.setOnClickListener(null);
    view7f0a006c = null;
    view7f0a003c.setOnClickListener(null);
    view7f0a003c = null;
  }
}
