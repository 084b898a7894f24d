/*
 * Connects a ChannelSelectionFragment to its layout: it stores titles, the left and right channel
 * boxes, labels and buttons in the fragment, and routes clicks on the left, right, next and back
 * buttons to the matching fragment methods. Four views are kept here so unbind can remove their
 * listeners after clearing the fragment's fields. unbind may be called once only.
 */
package io.zalvaro.blaze.setup;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.zalvaro.blaze.R;

public class ChannelSelectionFragment_ViewBinding implements Unbinder {
  private ChannelSelectionFragment target;

  /**
   * This and the next three fields each hold one clicked view purely so unbind can detach its
   * listener.
   */
  private View view7f0a007f;

  private View view7f0a0082;

  private View view7f0a006c;

  private View view7f0a003c;

  /**
   * Only a two-argument constructor exists, so the caller passes the fragment's root view to
   * search.
   */
  public ChannelSelectionFragment_ViewBinding(final ChannelSelectionFragment target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
    // Stored as a plain View, so any view type with this id is accepted.
    target.leftChannelLayout = Utils.findRequiredView(source, R.id.left_channel_box, "field 'leftChannelLayout'");
    // One lookup serves both the field and the listener; castView then checks that the view is a
    // FloatingActionButton before it is stored.
    view = Utils.findRequiredView(source, R.id.action_select_left_channel, "field 'actionSelectLeftView' and method 'onClickSelectLeftChannel'");
    target.actionSelectLeftView = Utils.castView(view, R.id.action_select_left_channel, "field 'actionSelectLeftView'", FloatingActionButton.class);
    view7f0a007f = view;
    // The debouncing listener guards against repeated rapid clicks calling
    // onClickSelectLeftChannel again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectLeftChannel();
      }
    });
    target.leftChannelLabelView = Utils.findRequiredViewAsType(source, R.id.left_channel, "field 'leftChannelLabelView'", TextView.class);
    target.rightChannelLayout = Utils.findRequiredView(source, R.id.right_channel_box, "field 'rightChannelLayout'");
    view = Utils.findRequiredView(source, R.id.action_select_right_channel, "field 'actionSelectRightView' and method 'onClickSelectRightChannel'");
    target.actionSelectRightView = Utils.castView(view, R.id.action_select_right_channel, "field 'actionSelectRightView'", FloatingActionButton.class);
    view7f0a0082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectRightChannel();
      }
    });
    target.rightChannelLabelView = Utils.findRequiredViewAsType(source, R.id.right_channel, "field 'rightChannelLabelView'", TextView.class);
    // The next button is both stored as a Button and given a click listener that calls
    // onClickNext.
    view = Utils.findRequiredView(source, R.id.action_next, "field 'actionNextView' and method 'onClickNext'");
    target.actionNextView = Utils.castView(view, R.id.action_next, "field 'actionNextView'", Button.class);
    view7f0a006c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    // The back button has a listener but no field in the fragment, so only this class keeps a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onClickBack'");
    view7f0a003c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    ChannelSelectionFragment target = this.target;
    // Repeated unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.subtitleView = null;
    target.leftChannelLayout = null;
    target.actionSelectLeftView = null;
    target.leftChannelLabelView = null;
    target.rightChannelLayout = null;
    target.actionSelectRightView = null;
    target.rightChannelLabelView = null;
    target.actionNextView = null;

    // Listeners are removed after the fragment's fields are cleared; each held view is then
    // dropped.
    view7f0a007f.setOnClickListener(null);
    view7f0a007f = null;
    view7f0a0082.setOnClickListener(null);
    view7f0a0082 = null;
    view7f0a006c.setOnClickListener(null);
    view7f0a006c = null;
    view7f0a003c.setOnClickListener(null);
    view7f0a003c = null;
  }
}
