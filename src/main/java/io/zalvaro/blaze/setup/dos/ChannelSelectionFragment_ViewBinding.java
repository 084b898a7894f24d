/*
 * Binds the channel selection fragment's views from its root view: the title and subtitle text,
 * then for each of the left and right channels a box, a selection button and a label, then the
 * next and back buttons. Four click targets go to the fragment's onClickSelectLeftChannel,
 * onClickSelectRightChannel, onClickNext and onClickBack. The binding keeps each of those four
 * views so unbind can detach their listeners after it clears the fragment's fields.
 */
package io.zalvaro.blaze.setup.dos;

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
   * Kept apart from the fragment's field because unbind nulls that field first and still needs the
   * view to remove its listener.
   */
  private View selectLeftView;

  private View selectRightView;

  private View nextView;

  private View backView;

  /**
   * source is the root to search; with only this constructor, the caller must supply the
   * fragment's inflated view.
   */
  public ChannelSelectionFragment_ViewBinding(final ChannelSelectionFragment target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
    // Stored as a plain View with no type check, so any widget under this id is accepted.
    target.leftChannelLayout = Utils.findRequiredView(source, R.id.left_channel_box, "field 'leftChannelLayout'");
    view = Utils.findRequiredView(source, R.id.action_select_left_channel, "field 'actionSelectLeftView' and method 'onClickSelectLeftChannel'");
    target.actionSelectLeftView = Utils.castView(view, R.id.action_select_left_channel, "field 'actionSelectLeftView'", FloatingActionButton.class);
    selectLeftView = view;
    // After a click, further clicks on any debouncing listener are ignored until a re-enable
    // posted to the main thread runs, so quick repeated taps count once.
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
    selectRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectRightChannel();
      }
    });
    target.rightChannelLabelView = Utils.findRequiredViewAsType(source, R.id.right_channel, "field 'rightChannelLabelView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_next, "field 'actionNextView' and method 'onClickNext'");
    target.actionNextView = Utils.castView(view, R.id.action_next, "field 'actionNextView'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    // Back has a click handler but no fragment field; only this binding holds the view.
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onClickBack'");
    backView = view;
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
    // unbind may run only once; a second call throws.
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

    // Detaching the listeners stops these views from keeping the fragment reachable through the
    // callbacks, which capture it.
    selectLeftView.setOnClickListener(null);
    selectLeftView = null;
    selectRightView.setOnClickListener(null);
    selectRightView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
