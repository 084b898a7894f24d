package io.zalvaro.blaze.setup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

/**
 * Binds two product images, the title and subtitle, and the back, not-now and next actions.
 */
public final class ConfirmStereoSetup_ViewBinding implements Unbinder {
  private ConfirmStereoSetup target;

  private View backClickView;

  private View notNowClickView;

  private View nextClickView;

  public ConfirmStereoSetup_ViewBinding(final ConfirmStereoSetup target, View source) {
    this.target = target;

    // Every id must exist in source, or the lookup throws. In that case fields set earlier stay
    // set and no listeners are attached.
    target.firstProductView = Utils.findRequiredViewAsType(source, R.id.product_first, "field 'firstProductView'", ImageView.class);
    target.secondProductView = Utils.findRequiredViewAsType(source, R.id.product_second, "field 'secondProductView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
    View view;
    // The three actions get handlers but no fields. Their views are held here only for unbind().
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onClickBack'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_not_now, "method 'onClickNotNow'");
    notNowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickNotNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_next, "method 'onClickNext'");
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickNext();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmStereoSetup target = this.target;
    // A second unbind() throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstProductView = null;
    target.secondProductView = null;
    target.titleView = null;
    target.subtitleView = null;

    // Removing the listeners drops the handlers' reference to target, which the views would
    // otherwise keep reachable.
    backClickView.setOnClickListener(null);
    backClickView = null;
    notNowClickView.setOnClickListener(null);
    notNowClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
