/*
 * Binds the audio-mode list item layout, whose root is a CardView, to a holder with five typed
 * child views. inflate loads R.layout.item_audio_mode, optionally adds it to a parent, and passes
 * the root to bind. bind looks up the children in a fixed order and stops at the first one that is
 * absent, reporting that id in a NullPointerException. The fields are final, so a holder always
 * refers to the same view tree it was bound from.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import io.zalvaro.blaze.R;

public final class ItemAudioModeBinding implements ViewBinding {
  /**
   * Typed as CardView so getRoot can return the card directly.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox actionSelectMode;

  @NonNull
  public final TextView modeDescription;

  @NonNull
  public final ImageView modeIcon;

  @NonNull
  public final TextView modeName;

  /**
   * CircularProgressBar comes from a third-party library. bind still finds it by id in the same
   * way as the platform widgets.
   */
  @NonNull
  public final CircularProgressBar progress;

  /**
   * Private; bind is the only path that creates a holder, so no field is ever null.
   */
  private ItemAudioModeBinding(@NonNull CardView rootView, @NonNull CheckBox actionSelectMode,
      @NonNull TextView modeDescription, @NonNull ImageView modeIcon, @NonNull TextView modeName,
      @NonNull CircularProgressBar progress) {
    this.rootView = rootView;
    this.actionSelectMode = actionSelectMode;
    this.modeDescription = modeDescription;
    this.modeIcon = modeIcon;
    this.modeName = modeName;
    this.progress = progress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root receives parent-derived LayoutParams
    // while the call still returns the card itself.
    View root = inflater.inflate(R.layout.item_audio_mode, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioModeBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup; when control breaks out, this is the id of the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.action_select_mode;
      // findChildViewById is generic, so a view with this id but a different class fails with
      // ClassCastException here instead of reaching the null check.
      CheckBox actionSelectMode = ViewBindings.findChildViewById(rootView, id);
      if (actionSelectMode == null) {
        break missingId;
      }

      id = R.id.mode_description;
      TextView modeDescription = ViewBindings.findChildViewById(rootView, id);
      if (modeDescription == null) {
        break missingId;
      }

      id = R.id.mode_icon;
      ImageView modeIcon = ViewBindings.findChildViewById(rootView, id);
      if (modeIcon == null) {
        break missingId;
      }

      id = R.id.mode_name;
      TextView modeName = ViewBindings.findChildViewById(rootView, id);
      if (modeName == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ItemAudioModeBinding((CardView) rootView, actionSelectMode, modeDescription,
          modeIcon, modeName, progress);
    }
    // Reached only through a break, with id set to the first absent view, for example mode_icon
    // when mode_description was found but mode_icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
