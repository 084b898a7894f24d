/*
 * Binds the item_settings_manolo_line layout: a CardView root with a header holding a title, a
 * Switch and a reset button, and a content ConstraintLayout with a SeekBar, min, max, prompt and
 * value texts and a Barrier. The inflate overloads inflate the layout detached, attach it when
 * asked, and pass the root to bind. bind walks eleven ids in a fixed order and reaches the private
 * constructor only when each one was found. The first missing id ends bind with a
 * NullPointerException naming that resource, so every public field of a returned binding is
 * non-null.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class ItemSettingsManoloLineBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton actionReset;

  @NonNull
  public final Switch actionToggleLine;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView max;

  @NonNull
  public final TextView min;

  @NonNull
  public final TextView prompt;

  /**
   * A required lookup even though a Barrier only positions other views inside the
   * ConstraintLayout; a layout without seek_barrier makes bind throw.
   */
  @NonNull
  public final Barrier seekBarrier;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private ItemSettingsManoloLineBinding(@NonNull CardView rootView,
      @NonNull ImageButton actionReset, @NonNull Switch actionToggleLine,
      @NonNull ConstraintLayout content, @NonNull LinearLayout header, @NonNull TextView max,
      @NonNull TextView min, @NonNull TextView prompt, @NonNull Barrier seekBarrier,
      @NonNull SeekBar seekbar, @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.actionReset = actionReset;
    this.actionToggleLine = actionToggleLine;
    this.content = content;
    this.header = header;
    this.max = max;
    this.min = min;
    this.prompt = prompt;
    this.seekBarrier = seekBarrier;
    this.seekbar = seekbar;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsManoloLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsManoloLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the CardView root that bind expects. A true
    // attachToParent then calls addView on parent, which must not be null.
    View root = inflater.inflate(R.layout.item_settings_manolo_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsManoloLineBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id as soon as a required view is missing.
    int id;
    missingId: {
      // id tracks the current lookup. For a layout missing only value, every earlier check passes
      // and id ends as R.id.value.
      id = R.id.action_reset;
      ImageButton actionReset = ViewBindings.findChildViewById(rootView, id);
      if (actionReset == null) {
        break missingId;
      }

      id = R.id.action_toggle_line;
      Switch actionToggleLine = ViewBindings.findChildViewById(rootView, id);
      if (actionToggleLine == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.max;
      TextView max = ViewBindings.findChildViewById(rootView, id);
      if (max == null) {
        break missingId;
      }

      id = R.id.min;
      TextView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.prompt;
      TextView prompt = ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }

      id = R.id.seek_barrier;
      Barrier seekBarrier = ViewBindings.findChildViewById(rootView, id);
      if (seekBarrier == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // All eleven checks have passed. The cast to CardView comes last, so a wrong root type
      // surfaces only after all children are confirmed.
      return new ItemSettingsManoloLineBinding((CardView) rootView, actionReset, actionToggleLine,
          content, header, max, min, prompt, seekBarrier, seekbar, title, value);
    }
    // The resource name is the full "package:type/entry" form, for example ending in ":id/value"
    // in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
