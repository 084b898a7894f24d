/*
 * Binds the orientation fragment's title, picture and confirm button. Clicks on confirm go to
 * onClickConfirm and clicks on the change button go to onClickChange. The binding also keeps both
 * click views so unbind can remove their listeners after it clears the fragment's three fields.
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

public final class ConfigureTwixOrientationFragment_ViewBinding implements Unbinder {
  private ConfigureTwixOrientationFragment target;

  private View confirmView;

  private View changeView;

  public ConfigureTwixOrientationFragment_ViewBinding(final ConfigureTwixOrientationFragment target,
      View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.pictureView = Utils.findRequiredViewAsType(source, R.id.picture, "field 'pictureView'", ImageView.class);
    // Confirm is both a field and a click target: castView checks that it is a Button, and the
    // listener is set on the same view.
    view = Utils.findRequiredView(source, R.id.action_confirm, "field 'confirmButtonView' and method 'onClickConfirm'");
    target.confirmButtonView = Utils.castView(view, R.id.action_confirm, "field 'confirmButtonView'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
    // The change button has no fragment field, so only this binding holds it.
    view = Utils.findRequiredView(source, R.id.action_change, "method 'onClickChange'");
    changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChange();
      }
    });
  }

  @Override
  public void unbind() {
    ConfigureTwixOrientationFragment target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.pictureView = null;
    target.confirmButtonView = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    changeView.setOnClickListener(null);
    changeView = null;
  }
}
