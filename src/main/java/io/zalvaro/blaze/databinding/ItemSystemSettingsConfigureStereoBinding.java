/*
 * Binds the item_system_settings_configure_stereo layout, a FrameLayout root around a single
 * Button. inflate builds the tree, attaches it only on request, and passes it to bind. bind
 * requires the button to be present below the root and otherwise throws with its resource name.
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

public final class ItemSystemSettingsConfigureStereoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button actionConfigure;

  private ItemSystemSettingsConfigureStereoBinding(@NonNull FrameLayout rootView,
      @NonNull Button actionConfigure) {
    this.rootView = rootView;
    this.actionConfigure = actionConfigure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemSettingsConfigureStereoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemSettingsConfigureStereoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params suited to that
    // parent. A true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_system_settings_configure_stereo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemSettingsConfigureStereoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The search covers the views below rootView only, so a root that itself carried
      // action_configure would not satisfy it.
      id = R.id.action_configure;
      Button actionConfigure = ViewBindings.findChildViewById(rootView, id);
      if (actionConfigure == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException when the root is some other type.
      return new ItemSystemSettingsConfigureStereoBinding((FrameLayout) rootView, actionConfigure);
    }
    // Only the break reaches here, and id then holds R.id.action_configure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
