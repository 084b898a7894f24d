/*
 * Binds the item_aux_audio_source layout to typed fields: a LinearLayout row holding a settings
 * button, a Button, an alternative LinearLayout, two ImageViews, a name TextView and a
 * PlayingWaveView. Inflation hands the root to bind, which resolves each of the seven children by
 * id in field order. The first child not found ends the search with an exception naming it;
 * otherwise all are passed to the private constructor. Every field is final, so a binding always
 * refers to the views it was created with.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.view.PlayingWaveView;

public final class ItemAuxAudioSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionSettings;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout buttonAlt;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  /**
   * The lookup result is assigned to this app view type, so a view of another class under the
   * playing id would fail with a ClassCastException in bind.
   */
  @NonNull
  public final PlayingWaveView playing;

  @NonNull
  public final ImageView rightIcon;

  private ItemAuxAudioSourceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionSettings, @NonNull Button button,
      @NonNull LinearLayout buttonAlt, @NonNull ImageView icon, @NonNull TextView name,
      @NonNull PlayingWaveView playing, @NonNull ImageView rightIcon) {
    this.rootView = rootView;
    this.actionSettings = actionSettings;
    this.button = button;
    this.buttonAlt = buttonAlt;
    this.icon = icon;
    this.name = name;
    this.playing = playing;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuxAudioSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuxAudioSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params without attaching it; attaching, when asked,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_aux_audio_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuxAudioSourceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The settings button is looked up first, so if it is missing none of the other six views
      // are searched for.
      id = R.id.action_settings;
      ImageButton actionSettings = ViewBindings.findChildViewById(rootView, id);
      if (actionSettings == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_alt;
      LinearLayout buttonAlt = ViewBindings.findChildViewById(rootView, id);
      if (buttonAlt == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.playing;
      PlayingWaveView playing = ViewBindings.findChildViewById(rootView, id);
      if (playing == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ItemAuxAudioSourceBinding((LinearLayout) rootView, actionSettings, button,
          buttonAlt, icon, name, playing, rightIcon);
    }
    // For a missing right icon this reads "io.zalvaro.blaze:id/right_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
