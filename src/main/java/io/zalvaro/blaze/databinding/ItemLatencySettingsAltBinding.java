/*
 * Wraps the views of the item_latency_settings_alt layout in typed final fields so callers reach
 * each child without repeated lookups. The layout is a CardView root holding collapse and reset
 * buttons, a header, a content area, labels, a latency text and a SeekBar. Both inflate overloads
 * end in bind, which resolves all ten children; the private constructor is reached only from bind,
 * after every lookup has succeeded. A layout missing any listed id fails at bind time with a
 * NullPointerException naming that id, rather than later at first use.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class ItemLatencySettingsAltBinding implements ViewBinding {
  /**
   * The layout root. bind casts the passed view to CardView, so a layout whose root is another
   * type fails there with a ClassCastException, and only after the child lookups.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each public field is non-null once a binding exists, because bind returns only after every
   * lookup has produced a view.
   */
  @NonNull
  public final ImageButton actionCollapse;

  @NonNull
  public final ImageButton actionReset;

  @NonNull
  public final TextView adjustLatency;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView latency;

  @NonNull
  public final TextView leftLabel;

  @NonNull
  public final TextView rightLabel;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView title;

  private ItemLatencySettingsAltBinding(@NonNull CardView rootView,
      @NonNull ImageButton actionCollapse, @NonNull ImageButton actionReset,
      @NonNull TextView adjustLatency, @NonNull ConstraintLayout content,
      @NonNull LinearLayout header, @NonNull TextView latency, @NonNull TextView leftLabel,
      @NonNull TextView rightLabel, @NonNull SeekBar seekbar, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionCollapse = actionCollapse;
    this.actionReset = actionReset;
    this.adjustLatency = adjustLatency;
    this.content = content;
    this.header = header;
    this.latency = latency;
    this.leftLabel = leftLabel;
    this.rightLabel = rightLabel;
    this.seekbar = seekbar;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLatencySettingsAltBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from a container and is not
    // attached; callers add it themselves.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since parent.addView is called on it directly.
   */
  @NonNull
  public static ItemLatencySettingsAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root rather than the parent, which is
    // what bind needs. The parent only supplies layout params for the root, and attaching is done
    // by the explicit addView below.
    View root = inflater.inflate(R.layout.item_latency_settings_alt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatencySettingsAltBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id as soon as a required view is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id of the view
      // that was not found. When several are missing, only the first in this order
      // (action_collapse through title) is reported.
      id = R.id.action_collapse;
      ImageButton actionCollapse = ViewBindings.findChildViewById(rootView, id);
      if (actionCollapse == null) {
        break missingId;
      }

      id = R.id.action_reset;
      ImageButton actionReset = ViewBindings.findChildViewById(rootView, id);
      if (actionReset == null) {
        break missingId;
      }

      id = R.id.adjust_latency;
      TextView adjustLatency = ViewBindings.findChildViewById(rootView, id);
      if (adjustLatency == null) {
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

      id = R.id.latency;
      TextView latency = ViewBindings.findChildViewById(rootView, id);
      if (latency == null) {
        break missingId;
      }

      id = R.id.left_label;
      TextView leftLabel = ViewBindings.findChildViewById(rootView, id);
      if (leftLabel == null) {
        break missingId;
      }

      id = R.id.right_label;
      TextView rightLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightLabel == null) {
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

      // Reached only when all ten lookups succeeded. The CardView cast comes last, so a missing
      // child is reported before a wrong root type.
      return new ItemLatencySettingsAltBinding((CardView) rootView, actionCollapse, actionReset,
          adjustLatency, content, header, latency, leftLabel, rightLabel, seekbar, title);
    }
    // getResourceName yields the full "package:type/entry" form, so a layout without seekbar gives
    // a message ending in ":id/seekbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
