/*
 * Binds the item_system_settings_product layout, a CardView root with six views found below it by
 * id. inflate creates the tree, attaches it to a parent only on request, and hands it to bind.
 * bind checks chevron, content, icon, icon_frame, name and role in that order and throws naming
 * the first that is absent. The private constructor stores the checked views in final fields.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class ItemSystemSettingsProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView icon;

  /**
   * This CardView is a child found by id, so it is a different object from the CardView root
   * returned by getRoot.
   */
  @NonNull
  public final CardView iconFrame;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView role;

  private ItemSystemSettingsProductBinding(@NonNull CardView rootView, @NonNull ImageView chevron,
      @NonNull ConstraintLayout content, @NonNull ImageView icon, @NonNull CardView iconFrame,
      @NonNull TextView name, @NonNull TextView role) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.content = content;
    this.icon = icon;
    this.iconFrame = iconFrame;
    this.name = name;
    this.role = role;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemSettingsProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemSettingsProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape the root's layout params. The attach is the explicit
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_system_settings_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemSettingsProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups search below rootView and skip the root itself, so the root CardView cannot stand
      // in for icon_frame. For example, a missing chevron stops the block here and leaves id at
      // R.id.chevron, and the other five lookups never run.
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_frame;
      // findChildViewById returns whatever view carries this id, so a view of another type under
      // icon_frame fails with ClassCastException on assignment rather than with the missing-view
      // error.
      CardView iconFrame = ViewBindings.findChildViewById(rootView, id);
      if (iconFrame == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      // This is reached only after all six views are found. The root cast throws
      // ClassCastException if the layout root is not a CardView.
      return new ItemSystemSettingsProductBinding((CardView) rootView, chevron, content, icon,
          iconFrame, name, role);
    }
    // getResourceName turns the id left by the break into a package:type/entry string, so the
    // message ends like ...:id/icon_frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
