/*
 * Looks up the bug report screen's views by id, stores them in the activity's fields, and sends
 * their events to the activity. Text edits in the name, email and message fields go to
 * onFormTextChanged, the send button goes to onClickSend, and the back button goes to
 * onBackClicked. The binding keeps its own references to each view that got a listener, and to the
 * three watchers, so that unbind can later detach exactly those listeners. Binding happens once,
 * in a constructor. unbind reverses it and may be called only once.
 */
package io.zalvaro.blaze.settings.bugReport;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import io.zalvaro.blaze.R;

public final class BugReportActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and null marks the binding as cleared, so a second unbind call
   * throws.
   */
  private BugReportActivity target;

  private View nameFieldView;

  /**
   * Kept so unbind can pass this same instance to removeTextChangedListener, because a new watcher
   * would not match and the old one would stay attached.
   */
  private TextWatcher nameTextWatcher;

  private View emailFieldView;

  private TextWatcher emailTextWatcher;

  private View contentFieldView;

  private TextWatcher contentTextWatcher;

  private View sendView;

  private View backView;

  public BugReportActivity_ViewBinding(BugReportActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set on its
    // window, or the id lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public BugReportActivity_ViewBinding(final BugReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent, and
    // castView on the next line throws if the view is not an EditText.
    view = Utils.findRequiredView(source, R.id.field_name, "field 'nameView' and method 'onFormTextChanged'");
    target.nameView = Utils.castView(view, R.id.field_name, "field 'nameView'", EditText.class);
    nameFieldView = view;
    nameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only the new text is passed on, not which field changed, so edits in all three fields
        // reach the same handler with no way to tell them apart from the argument alone. This runs
        // on every change to the text.
        target.onFormTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(nameTextWatcher);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'nameLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.field_email, "field 'emailView' and method 'onFormTextChanged'");
    target.emailView = Utils.castView(view, R.id.field_email, "field 'emailView'", EditText.class);
    emailFieldView = view;
    emailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onFormTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(emailTextWatcher);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'emailLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.field_content, "field 'contentView' and method 'onFormTextChanged'");
    target.contentView = Utils.castView(view, R.id.field_content, "field 'contentView'", EditText.class);
    contentFieldView = view;
    contentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onFormTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(contentTextWatcher);
    view = Utils.findRequiredView(source, R.id.action_send, "field 'actionSendView' and method 'onClickSend'");
    target.actionSendView = Utils.castView(view, R.id.action_send, "field 'actionSendView'", ImageView.class);
    sendView = view;
    // After one click, further clicks on any debouncing listener are ignored until a re-enable
    // posted to the main thread runs, so a quick double tap triggers onClickSend once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend();
      }
    });
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", CircularProgressBar.class);
    // Back is bound only as a click method, so the activity gets no field for it and only this
    // binding holds the view for unbind.
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BugReportActivity target = this.target;
    // Makes unbind single-use: a repeated call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views of the layout being torn down.
    target.nameView = null;
    target.nameLayout = null;
    target.emailView = null;
    target.emailLayout = null;
    target.contentView = null;
    target.actionSendView = null;
    target.progressView = null;

    ((TextView) nameFieldView).removeTextChangedListener(nameTextWatcher);
    nameTextWatcher = null;
    nameFieldView = null;
    ((TextView) emailFieldView).removeTextChangedListener(emailTextWatcher);
    emailTextWatcher = null;
    emailFieldView = null;
    ((TextView) contentFieldView).removeTextChangedListener(contentTextWatcher);
    contentTextWatcher = null;
    contentFieldView = null;

    sendView.setOnClickListener(null);
    sendView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
