/*
 * Binds a SystemNamingFragment to its layout: the constructor stores the title, subtitle, name
 * field, error text and suggestions container in the fragment and wires debounced clicks on the
 * clear, next and back views to onClickClearField, onClickNext and onBackClicked. unbind clears
 * the nine view fields, then detaches the three listeners, and can run only once because it nulls
 * target first.
 */
package io.zalvaro.blaze.setup.dos;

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

  /**
   * These hold the clickable views for unbind, which needs them after the fragment's own fields
   * are cleared to detach listeners that still capture the fragment.
   */
  private View clearFieldClickView;

  private View nextClickView;

  private View backClickView;

  /**
   * Each lookup throws IllegalStateException when the id is missing from source or, for the typed
   * lookups, when the view has another class, so the layout must contain all of them.
   */
  public SystemNamingFragment_ViewBinding(SystemNamingFragment target, View source) {
    this.target = target;

    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", ConstraintLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
    target.fieldView = Utils.findRequiredViewAsType(source, R.id.field_room_name, "field 'fieldView'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.action_clear_field, "field 'clearFieldView' and method 'onClickClearField'");
    target.clearFieldView = Utils.castView(view, R.id.action_clear_field, "field 'clearFieldView'", ImageButton.class);
    clearFieldClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickClearField();
      }
    });
    target.fieldErrorView = Utils.findRequiredViewAsType(source, R.id.character_limit_error, "field 'fieldErrorView'", TextView.class);
    target.suggestionsView = Utils.findRequiredViewAsType(source, R.id.suggestions, "field 'suggestionsView'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.action_next, "field 'submitView' and method 'onClickNext'");
    target.submitView = Utils.castView(view, R.id.action_next, "field 'submitView'", Button.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickNext();
      }
    });
    // The back view is kept as a plain View with no cast, so any view class under action_back is
    // accepted.
    view = Utils.findRequiredView(source, R.id.action_back, "field 'backView' and method 'onBackClicked'");
    target.backView = view;
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SystemNamingFragment target = this.target;
    // Guards against a second unbind: target is null after the first, and the click view fields
    // would also be null by then.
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

    clearFieldClickView.setOnClickListener(null);
    clearFieldClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
