/*
 * Gives typed access to the radio button, description and title of one item_settings_check row.
 * inflate() builds the row from the layout resource and calls bind() on its root. bind() resolves
 * the three children in the order action_check, description, title, and throws before construction
 * on the first one that is missing. A bound instance keeps those same views and never looks them
 * up again.
 */
package io.zalvaro.bigwilliestyle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.bigwilliestyle.R;

/**
 * Holds the views of the item_settings_check layout. Every field is required: bind() fails if any
 * view is absent.
 */
public final class ItemSettingsCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton actionCheck;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private ItemSettingsCheckBinding(@NonNull LinearLayout rootView, @NonNull RadioButton actionCheck, @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionCheck = actionCheck;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view, because the parent only supplies layout params. The
    // explicit addView below runs only when attachToParent is true, and it requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_settings_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsCheckBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it still holds the ID that failed. For
    // example, with action_check and description present but title absent, the exception reports
    // title's resource name.
    missingId: {
      id = R.id.action_check;
      RadioButton actionCheck = ViewBindings.findChildViewById(rootView, id);
      if (actionCheck == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed; any other root type
      // throws a ClassCastException.
      return new ItemSettingsCheckBinding((LinearLayout) rootView, actionCheck, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
