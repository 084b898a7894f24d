/*
 * Binds two product images and the title and subtitle text of the stereo setup confirmation
 * screen. It wires the back, not-now and next buttons to onClickBack, onClickNotNow and
 * onClickNext. The three buttons have no fields in the target; only the binding keeps them, so
 * unbind can detach their listeners after it clears the four fields.
 */
package io.zalvaro.blaze.setup.dos;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class ConfirmStereoSetup_ViewBinding implements Unbinder {
  private ConfirmStereoSetup target;

  private View backView;

  private View notNowView;

  private View nextView;

  public ConfirmStereoSetup_ViewBinding(final ConfirmStereoSetup target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field, if the id is absent or the view
    // is not of the given class.
    target.firstProductView = Utils.findRequiredViewAsType(source, R.id.product_first, "field 'firstProductView'", ImageView.class);
    target.secondProductView = Utils.findRequiredViewAsType(source, R.id.product_second, "field 'secondProductView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onClickBack'");
    backView = view;
    // After a click, further clicks on any debouncing listener are ignored until a re-enable
    // posted to the main thread runs, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_not_now, "method 'onClickNotNow'");
    notNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNotNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_next, "method 'onClickNext'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmStereoSetup target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstProductView = null;
    target.secondProductView = null;
    target.titleView = null;
    target.subtitleView = null;

    // Removing the listeners drops the callbacks, which capture the target, from these views.
    backView.setOnClickListener(null);
    backView = null;
    notNowView.setOnClickListener(null);
    notNowView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
