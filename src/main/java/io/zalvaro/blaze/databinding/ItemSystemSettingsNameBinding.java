/*
 * Binds the item_system_settings_name layout. Its ConstraintLayout root is exposed both through
 * getRoot and as actionRename, alongside a name, a label and an icon found below it. inflate
 * builds the tree and defers to bind. bind casts the root first and then looks up the three
 * children, throwing with the name of the first one that is absent.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class ItemSystemSettingsNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root, not a separate child. It is filled by a cast in bind.
   */
  @NonNull
  public final ConstraintLayout actionRename;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final ImageView redirectIcon;

  private ItemSystemSettingsNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionRename, @NonNull TextView name, @NonNull TextView nameLabel,
      @NonNull ImageView redirectIcon) {
    this.rootView = rootView;
    this.actionRename = actionRename;
    this.name = name;
    this.nameLabel = nameLabel;
    this.redirectIcon = redirectIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemSettingsNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemSettingsNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView does the attach and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_system_settings_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemSettingsNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails at once with
      // ClassCastException, whatever children exist. findChildViewById would not return the root,
      // so the cast is the only way to get it.
      ConstraintLayout actionRename = (ConstraintLayout) rootView;

      // Order matters for the report. If both name and name_label are missing, the error names
      // name.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.redirect_icon;
      ImageView redirectIcon = ViewBindings.findChildViewById(rootView, id);
      if (redirectIcon == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as actionRename, so both fields end up pointing
      // at one object.
      return new ItemSystemSettingsNameBinding((ConstraintLayout) rootView, actionRename, name,
          nameLabel, redirectIcon);
    }
    // This runs only after a break, with id left on the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
