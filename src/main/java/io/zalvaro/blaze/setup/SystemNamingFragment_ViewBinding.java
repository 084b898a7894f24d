/*
 * Wires SystemNamingFragment's naming form to its layout. The constructor fills the fragment's
 * constraint layout, title, subtitle, text field, error label, suggestions container and three
 * clickable views. Clicks on clear, next and back are routed through debounced listeners to the
 * fragment's handlers. unbind nulls those fragment fields and then detaches the listeners using
 * the views this object keeps. Unlike the other bindings here this class is not final.
 */
package io.zalvaro.blaze.setup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public class SystemNamingFragment_ViewBinding implements Unbinder {
  private SystemNamingFragment target;

  private View clearFieldClickView;

  private View submitClickView;

  private View backClickView;

  /**
   * Every id must exist in source and, where a type is given, match it; otherwise construction
   * throws IllegalStateException before any later field is set.
   */
  public SystemNamingFragment_ViewBinding(final SystemNamingFragment target, View source) {
    this.target = target;

    View view;
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", ConstraintLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
    target.fieldView = Utils.findRequiredViewAsType(source, R.id.field_room_name, "field 'fieldView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.action_clear_field, "field 'clearFieldView' and method 'onClickClearField'");
    target.clearFieldView = Utils.castView(view, R.id.action_clear_field, "field 'clearFieldView'", ImageButton.class);
    clearFieldClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClearField();
      }
    });
    target.fieldErrorView = Utils.findRequiredViewAsType(source, R.id.character_limit_error, "field 'fieldErrorView'", TextView.class);
    // The suggestions container only needs to be some ViewGroup, so the layout can use any
    // container type for it.
    target.suggestionsView = Utils.findRequiredViewAsType(source, R.id.suggestions, "field 'suggestionsView'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.action_next, "field 'submitView' and method 'onClickNext'");
    target.submitView = Utils.castView(view, R.id.action_next, "field 'submitView'", Button.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    // backView is bound as a plain View with no cast, so the back control can be any view type.
    view = Utils.findRequiredView(source, R.id.action_back, "field 'backView' and method 'onBackClicked'");
    target.backView = view;
    backClickView = view;
    // Debounced, so rapid repeat taps on back reach onBackClicked once rather than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A null field means unbind already ran, so the second call throws.
    SystemNamingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintLayout = null;
    target.titleView = null;
    target.subtitleView = null;
    target.fieldView = null;
    target.clearFieldView = null;
    target.fieldErrorView = null;
    target.suggestionsView = null;
    target.submitView = null;
    target.backView = null;

    // Listeners are removed through the stored views because target's fields were nulled just
    // above.
    clearFieldClickView.setOnClickListener(null);
    clearFieldClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
