/*
 * Exposes the item_twix_tips_audio_mode_header layout's root LinearLayout and three children: an
 * ImageView and two TextViews. Both inflate overloads inflate the layout unattached, add it to the
 * parent only when asked, then pass the root to bind. bind looks up every child by id and
 * constructs the instance only when all of them are found.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

/**
 * Holds the views of the item_twix_tips_audio_mode_header layout. Every field is required: bind() fails if any
 * view is absent.
 */
public final class ItemTwixTipsAudioModeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView audioModeIcon;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private ItemTwixTipsAudioModeHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView audioModeIcon, @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.audioModeIcon = audioModeIcon;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwixTipsAudioModeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwixTipsAudioModeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent, because attaching is done by hand below. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_twix_tips_audio_mode_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwixTipsAudioModeHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order audio_mode_icon, description, title. The first one missing breaks
    // out with id set to it, so only that id is reported even if later views are also absent.
    missingId: {
      id = R.id.audio_mode_icon;
      ImageView audioModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioModeIcon == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemTwixTipsAudioModeHeaderBinding((LinearLayout) rootView, audioModeIcon, description, title);
    }
    // getResourceName turns the int id into its readable name for the message, and it runs only on
    // the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
