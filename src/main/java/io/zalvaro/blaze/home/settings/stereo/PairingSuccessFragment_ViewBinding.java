/*
 * Wires a PairingSuccessFragment to its layout with Butter Knife. The title, subtitle and the
 * front and back product images go into the fragment's fields. The next button is held only by
 * this binding and calls onClickNext$app_release. unbind clears all of these, and only once.
 */
package io.zalvaro.blaze.home.settings.stereo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class PairingSuccessFragment_ViewBinding implements Unbinder {
  private PairingSuccessFragment target;

  private View actionNextView;

  public PairingSuccessFragment_ViewBinding(final PairingSuccessFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
    target.frontProductView = Utils.findRequiredViewAsType(source, R.id.product_front, "field 'frontProductView'", ImageView.class);
    target.backProductView = Utils.findRequiredViewAsType(source, R.id.product_back, "field 'backProductView'", ImageView.class);
    // Unlike the other views, the next button is looked up only for its click handler. The
    // fragment gets no field for it, and this binding alone keeps the view.
    View view = Utils.findRequiredView(source, R.id.action_next, "method 'onClickNext$app_release'");
    actionNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Clicks are debounced, so a fast double tap on the button reaches this call only once.
        target.onClickNext$app_release();
      }
    });
  }

  @Override
  public void unbind() {
    PairingSuccessFragment target = this.target;
    // A null target means unbind already ran, so the second call throws before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitleView = null;
    target.frontProductView = null;
    target.backProductView = null;

    // actionNextView must be cleared here because no fragment field holds it. Removing its
    // listener also releases the fragment captured by the anonymous listener.
    actionNextView.setOnClickListener(null);
    actionNextView = null;
  }
}
