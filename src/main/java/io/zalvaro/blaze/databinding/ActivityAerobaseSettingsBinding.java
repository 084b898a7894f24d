/*
 * Gives typed access to the activity_aerobase_settings layout: a LinearLayout root with a back
 * ImageButton, a RecyclerView and a title TextView. inflate turns the layout resource into a view
 * tree and hands it to bind. bind resolves the three children by id and builds the holder only
 * when all of them are found, so callers never see a partly filled binding.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class ActivityAerobaseSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityAerobaseSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionBack, @NonNull RecyclerView recycler,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.recycler = recycler;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAerobaseSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAerobaseSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that bind receives the layout root; with true, inflate
    // would return the parent instead and the cast in bind would target the wrong view.
    View root = inflater.inflate(R.layout.activity_aerobase_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAerobaseSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is a single failure exit: any lookup that returns null breaks out with id
    // still holding that lookup's id, skipping the constructor.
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

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the layout's top element to
      // be a LinearLayout.
      return new ActivityAerobaseSettingsBinding((LinearLayout) rootView, actionBack, recycler,
          toolbarTitle);
    }
    // getResourceName turns the failing int id into a readable name; for example, a missing
    // toolbar_title is reported as a name ending in id/toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
