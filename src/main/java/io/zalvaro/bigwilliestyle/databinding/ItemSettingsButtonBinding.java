/*
 * Gives typed access to the single action Button inside the item_settings_button layout. The
 * layout's root is a FrameLayout around that button. inflate() creates the tree and passes the
 * root to bind(), which requires the button to be present before building the binding.
 */
package io.zalvaro.bigwilliestyle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.bigwilliestyle.R;

/**
 * Holds the views of the item_settings_button layout. Every field is required: bind() fails if any
 * view is absent.
 */
public final class ItemSettingsButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button action;

  private ItemSettingsButtonBinding(@NonNull FrameLayout rootView, @NonNull Button action) {
    this.rootView = rootView;
    this.action = action;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent here only supplies layout params. The view joins
    // the parent below only when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_settings_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsButtonBinding bind(@NonNull View rootView) {
    int id;
    // There is a single required child, so the block has one exit. If R.id.action is not found,
    // control falls to the error path with id still holding that ID, and the message names the
    // action view.
    missingId: {
      id = R.id.action;
      Button action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new ItemSettingsButtonBinding((FrameLayout) rootView, action);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
