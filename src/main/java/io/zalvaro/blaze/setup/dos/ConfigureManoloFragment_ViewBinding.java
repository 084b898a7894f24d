/*
 * Binds the fragment's hint image, notes text, three input selector views and next and back
 * buttons from its root view. The three selectors share one handler, onClickSelectInput, which
 * receives the clicked view, so the fragment must tell the choices apart from that argument. Next
 * and back go to onClickNext and onClickBack. unbind clears the fragment's fields and then
 * detaches every listener; it may be called only once.
 */
package io.zalvaro.blaze.setup.dos;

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

  private View selectPhonoView;

  private View selectLineView;

  private View selectDigitalView;

  private View nextView;

  private View backView;

  public ConfigureManoloFragment_ViewBinding(final ConfigureManoloFragment target, View source) {
    this.target = target;

    View view;
    target.hintView = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hintView'", ImageView.class);
    target.notesView = Utils.findRequiredViewAsType(source, R.id.notes, "field 'notesView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_phono, "field 'selectPhonoView' and method 'onClickSelectInput'");
    // Stored uncast as a View, so any widget under this id is accepted, and the same reference
    // goes into the binding's own field for unbind.
    target.selectPhonoView = view;
    selectPhonoView = view;
    // Debounced: once a click fires, further clicks on any debouncing listener are ignored until a
    // re-enable posted to the main thread runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view this listener was set on, so the handler receives the phono selector here
        // and the other selectors from their own listeners.
        target.onClickSelectInput(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_line, "field 'selectLineView' and method 'onClickSelectInput'");
    target.selectLineView = view;
    selectLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectInput(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_digital, "field 'selectDigitalView' and method 'onClickSelectInput'");
    target.selectDigitalView = view;
    selectDigitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectInput(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_next, "field 'actionNextView' and method 'onClickNext'");
    target.actionNextView = Utils.castView(view, R.id.action_next, "field 'actionNextView'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    // Back has no fragment field; only this binding holds the view.
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onClickBack'");
    backView = view;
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
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hintView = null;
    target.notesView = null;
    target.selectPhonoView = null;
    target.selectLineView = null;
    target.selectDigitalView = null;
    target.actionNextView = null;

    // The binding's own references still hold the views after the fragment's fields are cleared,
    // so the listeners can be removed here.
    selectPhonoView.setOnClickListener(null);
    selectPhonoView = null;
    selectLineView.setOnClickListener(null);
    selectLineView = null;
    selectDigitalView.setOnClickListener(null);
    selectDigitalView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
