/*
 * ButterKnife binding for UpdateDialogFragment: the constructor finds the update card, the two
 * background frames and the skip button in the source view, stores them on the fragment, and
 * routes skip clicks to onSkipClicked. unbind clears those fields and the listener, and it throws
 * if called a second time.
 */
package io.zalvaro.blaze.update.old;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class UpdateDialogFragment_ViewBinding implements Unbinder {
  private UpdateDialogFragment target;

  private View view7f0a0348;

  public UpdateDialogFragment_ViewBinding(final UpdateDialogFragment target, View source) {
    this.target = target;

    View view;
    target.updateCard = Utils.findRequiredViewAsType(source, R.id.update_card, "field 'updateCard'", FrameLayout.class);
    target.mainBackground = Utils.findRequiredViewAsType(source, R.id.main_background, "field 'mainBackground'", FrameLayout.class);
    target.bottomBackground = Utils.findRequiredViewAsType(source, R.id.bottom_background, "field 'bottomBackground'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.skip_version_button, "field 'skipVersionButton' and method 'onSkipClicked'");
    // The skip button is declared as a TextView, so any view whose class extends TextView,
    // including Button, passes the cast.
    target.skipVersionButton = Utils.castView(view, R.id.skip_version_button, "field 'skipVersionButton'", TextView.class);
    view7f0a0348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateDialogFragment target = this.target;
    // target is set to null before the fields are cleared, so a second unbind fails here instead
    // of touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateCard = null;
    target.mainBackground = null;
    target.bottomBackground = null;
    target.skipVersionButton = null;

    view7f0a0348.setOnClickListener(null);
    view7f0a0348 = null;
  }
}
