/*
 * Binds the general-volume row used in grouping: an icon, a SeekBar and a value label under a
 * LinearLayout root. inflate loads R.layout.item_grouping_general_volume and hands the root to
 * bind. bind finds the three children by id and either builds the holder or throws a
 * NullPointerException naming the first id it could not find.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class ItemGroupingGeneralVolumeBinding implements ViewBinding {
  /**
   * Read through getRoot; the LinearLayout type lets callers skip a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView volumeIcon;

  @NonNull
  public final SeekBar volumeSeekbar;

  @NonNull
  public final TextView volumeValue;

  /**
   * Private; only bind creates instances, and only with non-null views.
   */
  private ItemGroupingGeneralVolumeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView volumeIcon, @NonNull SeekBar volumeSeekbar, @NonNull TextView volumeValue) {
    this.rootView = rootView;
    this.volumeIcon = volumeIcon;
    this.volumeSeekbar = volumeSeekbar;
    this.volumeValue = volumeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupingGeneralVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupingGeneralVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so the return is the row root. Parent, when given, still
    // supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.item_grouping_general_volume, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupingGeneralVolumeBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so a break leaves it pointing at the absent view.
    int id;
    missingId: {
      // Order matters for reporting: if volume_icon and volume_value are both absent, only
      // volume_icon is named.
      id = R.id.volume_icon;
      ImageView volumeIcon = ViewBindings.findChildViewById(rootView, id);
      if (volumeIcon == null) {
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

      return new ItemGroupingGeneralVolumeBinding((LinearLayout) rootView, volumeIcon,
          volumeSeekbar, volumeValue);
    }
    // The resource name makes the message readable; a raw int id would not say which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
