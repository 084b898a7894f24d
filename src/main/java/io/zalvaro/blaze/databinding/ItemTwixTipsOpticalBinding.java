/*
 * Wraps the item_twix_tips_optical layout, whose root is a ScrollView, and keeps direct references
 * to its title, description and optical image views. Either inflate overload turns the layout into
 * a view tree and hands its root to bind. bind looks up each required child once and builds the
 * binding, so callers read the public fields instead of searching the tree again.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class ItemTwixTipsOpticalBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView opticalImage;

  @NonNull
  public final TextView title;

  private ItemTwixTipsOpticalBinding(@NonNull ScrollView rootView,
      @NonNull TextView description, @NonNull ImageView opticalImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.opticalImage = opticalImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwixTipsOpticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwixTipsOpticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the parent supply layout parameters, and attaching is
    // done separately below. A true attachToParent therefore needs a non-null parent, or addView
    // fails with a NullPointerException.
    View root = inflater.inflate(R.layout.item_twix_tips_optical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwixTipsOpticalBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up, so when a lookup returns null the break leaves it
    // naming that view. For example, if description is present but optical_image is absent, the
    // message reports optical_image and title is never searched.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.optical_image;
      ImageView opticalImage = ViewBindings.findChildViewById(rootView, id);
      if (opticalImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ScrollView.
      return new ItemTwixTipsOpticalBinding((ScrollView) rootView, description, opticalImage,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
