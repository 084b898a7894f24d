/*
 * Gives typed access to the three children of the item_mics_status layout: a ConstraintLayout
 * holding a description text, an image named mics and a title text. Either inflate overload
 * inflates the layout and hands the root to bind. bind finds each child in turn and only then
 * calls the private constructor, so every field is non-null once a binding exists.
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

public final class ItemMicsStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView mics;

  @NonNull
  public final TextView title;

  private ItemMicsStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ImageView mics, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.mics = mics;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMicsStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMicsStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind gets the layout root itself. A true attachToParent then adds
    // it with parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mics_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMicsStatusBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // If description was found but mics is not, id now holds R.id.mics and the message names
      // mics, not description.
      id = R.id.mics;
      ImageView mics = ViewBindings.findChildViewById(rootView, id);
      if (mics == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three children exist.
      return new ItemMicsStatusBinding((ConstraintLayout) rootView, description, mics, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
