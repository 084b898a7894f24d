/*
 * Binds the item_latency_setting layout: a CardView root holding a reset ImageButton, a SeekBar
 * and four TextViews, each required and exposed as a public final field. inflate inflates the
 * layout unattached, adds it to the parent when asked, and hands the root to bind. bind checks
 * children in the order action_reset, latency, left_label, right_label, seekbar, title, and throws
 * NullPointerException naming the first one it cannot find.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class ItemLatencySettingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton actionReset;

  @NonNull
  public final TextView latency;

  @NonNull
  public final TextView leftLabel;

  @NonNull
  public final TextView rightLabel;

  /**
   * The view under seekbar must be a SeekBar or a subclass of it, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView title;

  private ItemLatencySettingBinding(@NonNull CardView rootView, @NonNull ImageButton actionReset,
      @NonNull TextView latency, @NonNull TextView leftLabel, @NonNull TextView rightLabel,
      @NonNull SeekBar seekbar, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionReset = actionReset;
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
  public static ItemLatencySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatencySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_latency_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatencySettingBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw below can name the missing child.
    int id;
    missingId: {
      id = R.id.action_reset;
      ImageButton actionReset = ViewBindings.findChildViewById(rootView, id);
      if (actionReset == null) {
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

      // The root must be a CardView or this cast throws ClassCastException.
      return new ItemLatencySettingBinding((CardView) rootView, actionReset, latency, leftLabel,
          rightLabel, seekbar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
