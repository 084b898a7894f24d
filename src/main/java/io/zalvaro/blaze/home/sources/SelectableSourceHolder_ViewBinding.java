/*
 * Binds the row views of a SelectableSourceHolder from its item view and wires three clickable
 * views to the holder's handlers. The constructor looks up each view by id, stores it on the
 * holder, and keeps its own reference to every clicked view. It keeps those references so unbind
 * can still detach the listeners after the holder's fields are nulled. button_alt and button both
 * call onClick, while action_settings calls onClickSettings. unbind can succeed only once per
 * binding.
 */
package io.zalvaro.blaze.home.sources;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.view.PlayingWaveView;

public final class SelectableSourceHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where setting it to null marks the bindings as
   * cleared.
   */
  private SelectableSourceHolder target;

  private View buttonAltView;

  private View buttonView;

  private View actionSettingsView;

  public SelectableSourceHolder_ViewBinding(final SelectableSourceHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the requested type,
    // and the quoted description names the field in that error.
    target.sourceNameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'sourceNameView'", TextView.class);
    target.sourceIconView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'sourceIconView'", ImageView.class);
    target.playingIndicatorView = Utils.findRequiredViewAsType(source, R.id.playing, "field 'playingIndicatorView'", PlayingWaveView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    // No cast follows because buttonAltView is held as a plain View, unlike the Button and
    // ImageButton below.
    view = Utils.findRequiredView(source, R.id.button_alt, "field 'buttonAltView' and method 'onClick'");
    target.buttonAltView = view;
    buttonAltView = view;
    // The listener captures the final target parameter, not this.target, so it keeps calling the
    // holder until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button, "field 'buttonView' and method 'onClick'");
    target.buttonView = Utils.castView(view, R.id.button, "field 'buttonView'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_settings, "field 'actionSettingsView' and method 'onClickSettings'");
    target.actionSettingsView = Utils.castView(view, R.id.action_settings, "field 'actionSettingsView'", ImageButton.class);
    actionSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSettings();
      }
    });
  }

  @Override
  public void unbind() {
    SelectableSourceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sourceNameView = null;
    target.sourceIconView = null;
    target.playingIndicatorView = null;
    target.rightIcon = null;
    target.buttonAltView = null;
    target.buttonView = null;
    target.actionSettingsView = null;

    // Listeners are cleared through this class's own copies, because the holder's fields were
    // already nulled above.
    buttonAltView.setOnClickListener(null);
    buttonAltView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    actionSettingsView.setOnClickListener(null);
    actionSettingsView = null;
  }
}
