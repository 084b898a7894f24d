/*
 * ButterKnife binding for CheckEmailFragment. The constructor looks up the subtitle and two
 * buttons in the inflated view and routes their clicks to onClickBack and onClickOpenMailApp;
 * unbind detaches all of it, and it may only run once.
 */
package io.zalvaro.blaze.registration;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class CheckEmailFragment_ViewBinding implements Unbinder {
  private CheckEmailFragment target;

  private View backClickView;

  private View openMailAppClickView;

  public CheckEmailFragment_ViewBinding(final CheckEmailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onClickBack'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_open_mail_app, "method 'onClickOpenMailApp'");
    openMailAppClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOpenMailApp();
      }
    });
  }

  @Override
  public void unbind() {
    CheckEmailFragment target = this.target;
    // A second unbind fails fast instead of clearing listeners on views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subtitleView = null;

    backClickView.setOnClickListener(null);
    backClickView = null;

    openMailAppClickView.setOnClickListener(null);
    openMailAppClickView = null;
  }
}
