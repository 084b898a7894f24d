/*
 * Wraps the activity_source_settings_list layout, exposing its back button and RecyclerView as
 * final fields next to the root. inflate creates the tree and delegates to bind, while bind alone
 * serves trees that already exist. Both lookups must succeed or bind throws instead of building
 * the binding.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class ActivitySourceSettingsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final RecyclerView recycler;

  private ActivitySourceSettingsListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionBack, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySourceSettingsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without a container's layout parameters and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySourceSettingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_source_settings_list, parent, false);
    // attachToParent true requires a non-null parent; addView runs here, after detached inflation,
    // so the returned root stays the inflated layout rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySourceSettingsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first miss: if both views are absent, only
    // action_back is named.
    missingId: {
      id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new ActivitySourceSettingsListBinding((LinearLayout) rootView, actionBack, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
