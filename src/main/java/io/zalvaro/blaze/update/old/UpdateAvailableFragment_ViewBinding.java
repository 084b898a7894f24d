/*
 * ButterKnife binding for UpdateAvailableFragment: the constructor looks up the root layout,
 * title, subtitle and remind-later button in the given view, stores them on the fragment, and
 * wires both buttons to the fragment's click methods. unbind reverses this and can run only once
 * per binding.
 */
package io.zalvaro.blaze.update.old;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class UpdateAvailableFragment_ViewBinding implements Unbinder {
  private UpdateAvailableFragment target;

  private View view7f0a02f0;

  private View view7f0a03c5;

  public UpdateAvailableFragment_ViewBinding(final UpdateAvailableFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text only
    // names the field in that error.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.remind_later_button, "field 'remindLaterButton' and method 'onRemindMeLaterClicked'");
    target.remindLaterButton = Utils.castView(view, R.id.remind_later_button, "field 'remindLaterButton'", Button.class);
    // Kept so that unbind can detach the listener later.
    view7f0a02f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemindMeLaterClicked();
      }
    });
    // The update-now button gets a listener but no fragment field, so only this binding holds a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.update_now_button, "method 'onUpdateNowClicked'");
    view7f0a03c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateNowClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateAvailableFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.title = null;
    target.subtitle = null;
    target.remindLaterButton = null;

    view7f0a02f0.setOnClickListener(null);
    view7f0a02f0 = null;
    view7f0a03c5.setOnClickListener(null);
    view7f0a03c5 = null;
  }
}
