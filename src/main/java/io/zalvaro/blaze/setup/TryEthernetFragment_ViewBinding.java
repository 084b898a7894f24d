/*
 * Binds TryEthernetFragment's subtitle, picture container, picture and hint button. Taps on the
 * next, wireless-methods and back controls are routed to the fragment through debounced listeners.
 * Those three clickable views get no fragment field, so this object keeps the only references
 * unbind uses to detach them.
 */
package io.zalvaro.blaze.setup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.zalvaro.blaze.R;

public final class TryEthernetFragment_ViewBinding implements Unbinder {
  private TryEthernetFragment target;

  private View nextClickView;

  private View wirelessMethodClickView;

  private View backClickView;

  public TryEthernetFragment_ViewBinding(final TryEthernetFragment target, View source) {
    this.target = target;

    View view;
    // The hint is cast to FloatingActionButton, so the layout's R.id.hint must be one or
    // construction throws.
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
    target.pictureLayoutView = Utils.findRequiredViewAsType(source, R.id.picture_layout, "field 'pictureLayoutView'", ConstraintLayout.class);
    target.pictureView = Utils.findRequiredViewAsType(source, R.id.picture, "field 'pictureView'", ImageView.class);
    target.hintView = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hintView'", FloatingActionButton.class);
    // The description names only the method because no field receives this view; a missing id
    // still throws.
    view = Utils.findRequiredView(source, R.id.action_next, "method 'onClickNext'");
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_wireless_methods, "method 'onClickWirelessMethod'");
    wirelessMethodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWirelessMethod();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onBackClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TryEthernetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only these four view fields exist on the fragment; the clickable views are cleared below.
    target.subtitleView = null;
    target.pictureLayoutView = null;
    target.pictureView = null;
    target.hintView = null;

    nextClickView.setOnClickListener(null);
    nextClickView = null;
    wirelessMethodClickView.setOnClickListener(null);
    wirelessMethodClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
