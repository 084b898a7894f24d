/*
 * Binds the activity_audio_modes layout, whose LinearLayout root holds a back ImageButton, a
 * Switch and a CardView. inflate builds the tree from the resource and passes it to bind. bind
 * finds each child by id in declaration order and returns an immutable holder. If any of the three
 * ids is absent, bind throws instead of returning.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class ActivityAudioModesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final Switch actionToggleNightMode;

  @NonNull
  public final CardView nightMode;

  private ActivityAudioModesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionBack, @NonNull Switch actionToggleNightMode,
      @NonNull CardView nightMode) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionToggleNightMode = actionToggleNightMode;
    this.nightMode = nightMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioModesBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload leaves the root detached, with layout params taken only from the
    // layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioModesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by inflate itself, so the value passed to bind is always the
    // layout root; the explicit addView covers the attach case and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_audio_modes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioModesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block is the only way to reach the error path, and id at that moment
    // names the view that was not found.
    missingId: {
      id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_toggle_night_mode;
      Switch actionToggleNightMode = ViewBindings.findChildViewById(rootView, id);
      if (actionToggleNightMode == null) {
        break missingId;
      }

      id = R.id.night_mode;
      CardView nightMode = ViewBindings.findChildViewById(rootView, id);
      if (nightMode == null) {
        break missingId;
      }

      // All three views exist at this point; the cast assumes the layout's top element is a
      // LinearLayout.
      return new ActivityAudioModesBinding((LinearLayout) rootView, actionBack,
          actionToggleNightMode, nightMode);
    }
    // If both the Switch and the CardView are missing, only action_toggle_night_mode is reported,
    // because it is looked up first and ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
