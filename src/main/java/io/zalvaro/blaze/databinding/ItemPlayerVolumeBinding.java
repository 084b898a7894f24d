/*
 * Binds the item_player_volume layout: two text views found below the root, plus the root
 * LinearLayout itself exposed a second time as volumeTab. inflate creates the tree and passes it
 * to bind. bind throws an exception that names the first id it cannot find.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class ItemPlayerVolumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView volume;

  /**
   * This is the same object as the root. bind fills it by a cast rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout volumeTab;

  private ItemPlayerVolumeBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull TextView volume, @NonNull LinearLayout volumeTab) {
    this.rootView = rootView;
    this.name = name;
    this.volume = volume;
    this.volumeTab = volumeTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent.
    // addView then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_player_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerVolumeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.volume;
      TextView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      // findChildViewById never returns the root itself, so the root-level view is taken by a
      // cast. A root that is not a LinearLayout throws ClassCastException here, not the
      // missing-view error.
      LinearLayout volumeTab = (LinearLayout) rootView;

      return new ItemPlayerVolumeBinding((LinearLayout) rootView, name, volume, volumeTab);
    }
    // This is reached only through a break, when name or volume is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
