/*
 * Binds the item_settings_manolo_phono layout, whose children match the line variant except that
 * the header toggle is action_toggle_phono. It has a CardView root, a header, a title, a Switch, a
 * reset button, and a content ConstraintLayout with a SeekBar, a Barrier and min, max, prompt and
 * value texts. The inflate overloads inflate detached, add the root to a parent on request and
 * call bind. bind checks all eleven ids in order before calling the private constructor. Any
 * missing id makes bind throw a NullPointerException naming that id, so no partly bound instance
 * is returned.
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

public final class ItemSettingsManoloPhonoBinding implements ViewBinding {
  /**
   * The only private view; callers get it through getRoot, typed as a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton actionReset;

  @NonNull
  public final Switch actionTogglePhono;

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
   * Looked up and required like the visible views, though a Barrier only constrains the layout of
   * the views it references.
   */
  @NonNull
  public final Barrier seekBarrier;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private ItemSettingsManoloPhonoBinding(@NonNull CardView rootView,
      @NonNull ImageButton actionReset, @NonNull Switch actionTogglePhono,
      @NonNull ConstraintLayout content, @NonNull LinearLayout header, @NonNull TextView max,
      @NonNull TextView min, @NonNull TextView prompt, @NonNull Barrier seekBarrier,
      @NonNull SeekBar seekbar, @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.actionReset = actionReset;
    this.actionTogglePhono = actionTogglePhono;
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
  public static ItemSettingsManoloPhonoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsManoloPhonoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the CardView itself. With attachToParent
    // true, the root is added by addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_settings_manolo_phono, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsManoloPhonoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.action_reset;
      ImageButton actionReset = ViewBindings.findChildViewById(rootView, id);
      if (actionReset == null) {
        break missingId;
      }

      // The toggle is looked up second, after action_reset, so if both are missing the message
      // names action_reset.
      id = R.id.action_toggle_phono;
      Switch actionTogglePhono = ViewBindings.findChildViewById(rootView, id);
      if (actionTogglePhono == null) {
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

      // All eleven views exist at this point; the root is cast last.
      return new ItemSettingsManoloPhonoBinding((CardView) rootView, actionReset, actionTogglePhono,
          content, header, max, min, prompt, seekBarrier, seekbar, title, value);
    }
    // The message is built from the id left by the failed step. For example, a layout without
    // prompt gives text ending in ":id/prompt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
