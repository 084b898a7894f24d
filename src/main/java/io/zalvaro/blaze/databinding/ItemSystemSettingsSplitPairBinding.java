/*
 * Binds the item_system_settings_split_pair layout, a FrameLayout root with one Button below it.
 * inflate builds the tree and optionally attaches it, then calls bind. bind requires the button
 * and otherwise throws with its resource name.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class ItemSystemSettingsSplitPairBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button actionSplit;

  private ItemSystemSettingsSplitPairBinding(@NonNull FrameLayout rootView,
      @NonNull Button actionSplit) {
    this.rootView = rootView;
    this.actionSplit = actionSplit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemSettingsSplitPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemSettingsSplitPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params but is not attached to here. A true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_system_settings_split_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemSettingsSplitPairBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The search looks only below rootView, so the button must be a descendant, not the root
      // itself.
      id = R.id.action_split;
      Button actionSplit = ViewBindings.findChildViewById(rootView, id);
      if (actionSplit == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException for any other root type.
      return new ItemSystemSettingsSplitPairBinding((FrameLayout) rootView, actionSplit);
    }
    // This runs only after the break, with id still set to R.id.action_split.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
