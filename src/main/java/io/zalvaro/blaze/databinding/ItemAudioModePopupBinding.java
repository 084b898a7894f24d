/*
 * Binds the popup variant of the audio-mode item, rooted at a ConstraintLayout, to typed
 * references for its checkbox, icon, name and progress bar. inflate loads
 * R.layout.item_audio_mode_popup and passes the root to bind. bind finds each child by id, in
 * order, and throws a NullPointerException with the resource name of the first one absent. Unlike
 * the list-item variant, this layout has no description view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import io.zalvaro.blaze.R;

public final class ItemAudioModePopupBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, so callers can use constraint APIs on it without
   * casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox actionSelectMode;

  @NonNull
  public final ImageView modeIcon;

  @NonNull
  public final TextView modeName;

  @NonNull
  public final CircularProgressBar progress;

  /**
   * Private; instances come only from bind, after every view has passed its null check.
   */
  private ItemAudioModePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox actionSelectMode, @NonNull ImageView modeIcon, @NonNull TextView modeName,
      @NonNull CircularProgressBar progress) {
    this.rootView = rootView;
    this.actionSelectMode = actionSelectMode;
    this.modeIcon = modeIcon;
    this.modeName = modeName;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioModePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not applied until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioModePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to the addView below. Passing parent here only supplies
    // LayoutParams, and keeps the return value the layout's own root.
    View root = inflater.inflate(R.layout.item_audio_mode_popup, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioModePopupBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception below can name the view that failed.
    int id;
    // Lookups run in a fixed order; the first null breaks out, and the remaining ids are never
    // checked.
    missingId: {
      id = R.id.action_select_mode;
      CheckBox actionSelectMode = ViewBindings.findChildViewById(rootView, id);
      if (actionSelectMode == null) {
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

      // The root cast happens only after all children were found, so a wrong root type surfaces as
      // ClassCastException rather than a missing-view error.
      return new ItemAudioModePopupBinding((ConstraintLayout) rootView, actionSelectMode, modeIcon,
          modeName, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
