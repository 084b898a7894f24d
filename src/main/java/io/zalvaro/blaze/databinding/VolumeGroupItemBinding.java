/*
 * Binds the volume group item layout: a ConstraintLayout root holding a name text, a volume icon,
 * a SeekBar and a value text. inflate builds the tree from the layout resource and passes its root
 * to bind. bind first takes the root as groupVolumeControl, then resolves the four children by id
 * in a fixed order. It creates the binding only if every one is found; otherwise it throws with
 * the missing view's resource name.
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

/**
 * A view binding for {@link io.zalvaro.blaze.R.layout#volume_group_item} from layout file {@code
 * res/layout/volume_group_item.xml}
 */
public final class VolumeGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout groupVolumeControl;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView volumeLogo;

  /**
   * The slider itself; this binding sets no listener or range on it, so whoever uses the binding
   * configures it.
   */
  @NonNull
  public final SeekBar volumeSeekbar;

  @NonNull
  public final TextView volumeValue;

  private VolumeGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout groupVolumeControl, @NonNull TextView name,
      @NonNull ImageView volumeLogo, @NonNull SeekBar volumeSeekbar,
      @NonNull TextView volumeValue) {
    this.rootView = rootView;
    this.groupVolumeControl = groupVolumeControl;
    this.name = name;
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
  public static VolumeGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VolumeGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated ConstraintLayout is returned instead of parent;
    // attaching afterwards needs a non-null parent.
    View root = inflater.inflate(io.zalvaro.blaze.R.layout.volume_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VolumeGroupItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type fails with ClassCastException before
      // any missing-view check. No id is assigned yet, and none is needed, since this step never
      // breaks out of the block.
      ConstraintLayout groupVolumeControl = (ConstraintLayout) rootView;

      // From here each failed lookup breaks out with id naming it. If volume_seekbar is absent,
      // name and volume_logo succeed and the error reports volume_seekbar.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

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

      // Reached only when all four lookups succeeded; the root is passed twice, as rootView and as
      // groupVolumeControl.
      return new VolumeGroupItemBinding((ConstraintLayout) rootView, groupVolumeControl, name,
          volumeLogo, volumeSeekbar, volumeValue);
    }
    // Produces the package:type/entry name of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
