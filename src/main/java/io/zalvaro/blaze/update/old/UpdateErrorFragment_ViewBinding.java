/*
 * ButterKnife binding for UpdateErrorFragment: binds the subtitle text view and routes clicks on
 * the OK view to onOkClicked, keeping that view so that unbind can remove its listener.
 */
package io.zalvaro.blaze.update.old;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public class UpdateErrorFragment_ViewBinding implements Unbinder {
  private UpdateErrorFragment target;

  private View view7f0a029a;

  public UpdateErrorFragment_ViewBinding(final UpdateErrorFragment target, View source) {
    this.target = target;

    View view;
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'mSubtitle'", TextView.class);
    // Only the click method is bound for OK, so the view is kept in view7f0a029a rather than on
    // the fragment.
    view = Utils.findRequiredView(source, R.id.ok, "method 'onOkClicked'");
    view7f0a029a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateErrorFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubtitle = null;

    view7f0a029a.setOnClickListener(null);
    view7f0a029a = null;
  }
}
