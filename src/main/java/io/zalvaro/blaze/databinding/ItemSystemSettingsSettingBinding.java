/*
 * Binds the item_system_settings_setting layout. Its LinearLayout root doubles as actionInfo, and
 * it holds an icon, a subtitle and a title found below it. inflate builds the tree, attaches it
 * only when asked, and passes the root to bind. bind casts the root, then looks up the three
 * children in order and throws naming the first one that is absent.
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

public final class ItemSystemSettingsSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This points at the same LinearLayout as the root. bind assigns it by a cast, not by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout actionInfo;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ItemSystemSettingsSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionInfo, @NonNull ImageView icon, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionInfo = actionInfo;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemSettingsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemSettingsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields layout params for that parent. addView
    // attaches afterward and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_system_settings_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemSettingsSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before the lookups, so a root of the wrong type throws ClassCastException
      // before any child is checked. The root has to come from a cast because findChildViewById
      // skips rootView.
      LinearLayout actionInfo = (LinearLayout) rootView;

      // If icon is present but subtitle and title are both missing, id holds R.id.subtitle at the
      // break, and the title lookup is skipped.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root object is passed as both rootView and actionInfo.
      return new ItemSystemSettingsSettingBinding((LinearLayout) rootView, actionInfo, icon,
          subtitle, title);
    }
    // This is reached only through a break. The message ends like ...:id/subtitle for the case
    // traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
