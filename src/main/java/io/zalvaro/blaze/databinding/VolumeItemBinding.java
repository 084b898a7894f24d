/*
 * Binds the single volume item layout: a ConstraintLayout root holding a name text, a volume icon,
 * a SeekBar and a value text. inflate builds the tree from the layout resource and passes its root
 * to bind. bind finds the children by id and takes the root itself as volumeControl. Any missing
 * child stops it with an exception naming that view, so a binding is created only when all four
 * children were found.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class VolumeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  /**
   * Refers to the root view rather than a child; bind fills it from rootView.
   */
  @NonNull
  public final ConstraintLayout volumeControl;

  @NonNull
  public final ImageView volumeLogo;

  @NonNull
  public final SeekBar volumeSeekbar;

  @NonNull
  public final TextView volumeValue;

  private VolumeItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
      @NonNull ConstraintLayout volumeControl, @NonNull ImageView volumeLogo,
      @NonNull SeekBar volumeSeekbar, @NonNull TextView volumeValue) {
    this.rootView = rootView;
    this.name = name;
    this.volumeControl = volumeControl;
    this.volumeLogo = volumeLogo;
    this.volumeSeekbar = volumeSeekbar;
    this.volumeValue = volumeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VolumeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VolumeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the ConstraintLayout itself; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.volume_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VolumeItemBinding bind(@NonNull View rootView) {
    // After a break this still holds the id whose lookup returned null, which is what the error
    // reports.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast comes after the name lookup. A missing name is therefore reported before a wrong
      // root type would throw ClassCastException here.
      ConstraintLayout volumeControl = (ConstraintLayout) rootView;

      // The remaining lookups run in order, volume_logo, volume_seekbar, volume_value; the first
      // absent one is the only one reported.
      id = R.id.volume_logo;
      ImageView volumeLogo = ViewBindings.findChildViewById(rootView, id);
      if (volumeLogo == null) {
        break missingId;
      }

      id = R.id.volume_seekbar;
      SeekBar volumeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekbar == null) {
        break missingId;
      }

      id = R.id.volume_value;
      TextView volumeValue = ViewBindings.findChildViewById(rootView, id);
      if (volumeValue == null) {
        break missingId;
      }

      // Reached only when every child was found; rootView and volumeControl are the same view.
      return new VolumeItemBinding((ConstraintLayout) rootView, name, volumeControl, volumeLogo,
          volumeSeekbar, volumeValue);
    }
    // Turns the failing numeric id into its resource name so the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
