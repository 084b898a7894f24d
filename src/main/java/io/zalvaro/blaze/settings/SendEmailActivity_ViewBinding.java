/*
 * Binds SendEmailActivity to its views. It looks up seven view fields, checking each view's type,
 * and attaches debounced click listeners for the send and back buttons. unbind nulls those fields
 * and detaches the listeners, and it works only once.
 */
package io.zalvaro.blaze.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import io.zalvaro.blaze.R;

public class SendEmailActivity_ViewBinding implements Unbinder {
  private SendEmailActivity target;

  private View view2131362203;

  private View view2131361892;

  @UiThread
  public SendEmailActivity_ViewBinding(SendEmailActivity target) {
    // Uses the window's decor view, so the activity must have set its content view first, as its
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendEmailActivity_ViewBinding(final SendEmailActivity target, View source) {
    this.target = target;

    View view;
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    target.mNameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'mNameLayout'", TextInputLayout.class);
    target.mAddressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'mAddressLayout'", TextInputLayout.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", EditText.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", EditText.class);
    // One lookup serves both the mSend field and the send click handler; castView then checks that
    // the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.send, "field 'mSend' and method 'onSendClicked'");
    target.mSend = Utils.castView(view, R.id.send, "field 'mSend'", ImageView.class);
    view2131362203 = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onSendClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClicked();
      }
    });
    // The progress bar is bound here because handleAvailability fades it in and out.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.bug_report_progress, "field 'mProgress'", CircularProgressBar.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    view2131361892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  /**
   * Subclasses that override unbind must call this one so the fields and listeners are still
   * cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    SendEmailActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mNameLayout = null;
    target.mAddressLayout = null;
    target.mAddress = null;
    target.mContent = null;
    // After unbind every view field on the activity is null, so the activity must not touch these
    // views afterwards.
    target.mSend = null;
    target.mProgress = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    view2131362203.setOnClickListener(null);
    view2131362203 = null;
    view2131361892.setOnClickListener(null);
    view2131361892 = null;
  }
}
