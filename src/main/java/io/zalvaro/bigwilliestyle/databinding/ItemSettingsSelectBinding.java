/*
 * Gives typed access to the description, selection image and title of one item_settings_select
 * row. inflate() builds the row from the layout resource and passes the root to bind(). bind()
 * resolves description, image_select and title in that order, and stops with an error at the first
 * one that is absent. A finished binding holds the found views and never looks them up again.
 */
package io.zalvaro.bigwilliestyle.databinding;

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

import io.zalvaro.bigwilliestyle.R;

/**
 * Holds the views of the item_settings_select layout. Every field is required: bind() fails if any
 * view is absent.
 */
public final class ItemSettingsSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imageSelect;

  @NonNull
  public final TextView title;

  private ItemSettingsSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView description, @NonNull ImageView imageSelect, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.imageSelect = imageSelect;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, because attachToRoot is false. It receives the
    // view below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_settings_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsSelectBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so the shared error path can report it.
    // For example, if description is found but image_select is not, the exception names
    // image_select, and title is not searched for.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image_select;
      ImageView imageSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageSelect == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws a
      // ClassCastException here.
      return new ItemSettingsSelectBinding((LinearLayout) rootView, description, imageSelect, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
