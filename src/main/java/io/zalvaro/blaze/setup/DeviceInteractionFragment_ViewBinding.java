/*
 * Binds a DeviceInteractionFragment's layout, scroll view, title, subtitle, picture and three hint
 * views from a given root view, and wires the troubleshoot button to onClickTroubleshoot. There is
 * only a two-argument constructor, so the caller must supply the fragment's inflated view as the
 * source. unbind nulls every assigned field, detaches the listener, and may run only once.
 */
package io.zalvaro.blaze.setup;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class DeviceInteractionFragment_ViewBinding implements Unbinder {
  private DeviceInteractionFragment target;

  private View actionTroubleshootView;

  public DeviceInteractionFragment_ViewBinding(final DeviceInteractionFragment target,
      View source) {
    this.target = target;

    target.constraintView = Utils.findRequiredViewAsType(source, R.id.content, "field 'constraintView'", ConstraintLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
    target.pictureView = Utils.findRequiredViewAsType(source, R.id.picture, "field 'pictureView'", ImageView.class);
    // The hint views are kept as plain View with no cast, so any view type placed under these ids
    // is accepted.
    target.hintPaulaView = Utils.findRequiredView(source, R.id.hint_paula, "field 'hintPaulaView'");
    target.hintPacoView = Utils.findRequiredView(source, R.id.hint_paco, "field 'hintPacoView'");
    target.hintManoloView = Utils.findRequiredView(source, R.id.hint_manolo, "field 'hintManoloView'");
    View view;
    // One lookup serves both the field and the click handler. The message names both uses, so a
    // missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.action_troubleshoot, "field 'troubleshootView' and method 'onClickTroubleshoot'");
    // castView fails if the view under action_troubleshoot is not a Button, even though the
    // listener alone would accept any view.
    target.troubleshootView = Utils.castView(view, R.id.action_troubleshoot, "field 'troubleshootView'", Button.class);
    actionTroubleshootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTroubleshoot();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceInteractionFragment target = this.target;
    // A second unbind throws here, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintView = null;
    target.scrollView = null;
    target.titleView = null;
    target.subtitleView = null;
    target.pictureView = null;
    target.hintPaulaView = null;
    target.hintPacoView = null;
    target.hintManoloView = null;
    target.troubleshootView = null;

    // Detaching goes through the binder's own reference, because target.troubleshootView was
    // already nulled above.
    this.actionTroubleshootView.setOnClickListener(null);
    this.actionTroubleshootView = null;
  }
}
