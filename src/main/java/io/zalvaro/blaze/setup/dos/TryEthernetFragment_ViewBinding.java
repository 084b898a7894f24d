/*
 * Binds a TryEthernetFragment to its layout, filling its subtitle, picture container, picture and
 * hint fields and routing debounced clicks on the next, wireless-methods and back views to the
 * fragment's handlers. The three clickable views are not stored in the fragment at all, so this
 * binding holds the only references to them and unbind uses those to detach the listeners after
 * clearing the four fields.
 */
package io.zalvaro.blaze.setup.dos;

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

  public TryEthernetFragment_ViewBinding(TryEthernetFragment target, View source) {
    this.target = target;

    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
    target.pictureLayoutView = Utils.findRequiredViewAsType(source, R.id.picture_layout, "field 'pictureLayoutView'", ConstraintLayout.class);
    target.pictureView = Utils.findRequiredViewAsType(source, R.id.picture, "field 'pictureView'", ImageView.class);
    target.hintView = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hintView'", FloatingActionButton.class);
    View view;
    // Only the listener is wanted here, so the view is found without a type check; a layout
    // lacking action_next still makes the constructor throw.
    view = Utils.findRequiredView(source, R.id.action_next, "method 'onClickNext'");
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_wireless_methods, "method 'onClickWirelessMethod'");
    wirelessMethodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickWirelessMethod();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onBackClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClicked();
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, because target is already null; clearing fields
   * and removing listeners can happen in either order since neither step reads the other's
   * references.
   */
  @Override
  public void unbind() {
    TryEthernetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
