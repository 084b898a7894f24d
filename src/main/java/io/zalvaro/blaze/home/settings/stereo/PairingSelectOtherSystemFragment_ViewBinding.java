/*
 * Connects a PairingSelectOtherSystemFragment to its layout with Butter Knife. The constructor
 * finds the scroll view, title, subtitle, content container and next button in source, stores them
 * on the fragment and makes the button call onClickNext. unbind reverses this and may be called
 * only once per binding.
 */
package io.zalvaro.blaze.home.settings.stereo;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class PairingSelectOtherSystemFragment_ViewBinding implements Unbinder {
  private PairingSelectOtherSystemFragment target;

  private View actionNextView;

  public PairingSelectOtherSystemFragment_ViewBinding(
      final PairingSelectOtherSystemFragment target, View source) {
    this.target = target;

    // scrollView uses the untyped lookup, so it is stored as a plain View. The other views are
    // checked against their widget class and fail with the quoted field name if the type differs.
    target.scrollView = Utils.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentView'", LinearLayout.class);
    // The same view is cast for the fragment's field and also kept in this binding. That lets
    // unbind detach the listener after the fragment's fields have been set to null.
    View view = Utils.findRequiredView(source, R.id.action_next, "field 'actionNextView' and method 'onClickNext'");
    target.actionNextView = Utils.castView(view, R.id.action_next, "field 'actionNextView'", Button.class);
    actionNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
  }

  @Override
  public void unbind() {
    PairingSelectOtherSystemFragment target = this.target;
    // Clearing this.target before the fields are nulled makes a second unbind throw instead of
    // repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.titleView = null;
    target.subtitleView = null;
    target.contentView = null;
    target.actionNextView = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so a late click
    // cannot reach a fragment whose views are gone.
    actionNextView.setOnClickListener(null);
    actionNextView = null;
  }
}
