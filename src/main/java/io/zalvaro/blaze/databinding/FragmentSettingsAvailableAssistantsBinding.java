package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class FragmentSettingsAvailableAssistantsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final FrameLayout toolbar;

  private FragmentSettingsAvailableAssistantsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionBack, @NonNull RecyclerView recycler,
      @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsAvailableAssistantsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the new tree is detached, and the layout attributes on its top view get no
    // parent to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsAvailableAssistantsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed over only so the inflater can create matching layout params; attaching
    // happens separately through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings_available_assistants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsAvailableAssistantsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup records its id before searching, so breaking out leaves id naming the first view
    // that is absent; for example, if action_back is found but recycler is not, the exception
    // reports the recycler resource and toolbar is never looked up.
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

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the tree's top view has another
      // type.
      return new FragmentSettingsAvailableAssistantsBinding((LinearLayout) rootView, actionBack,
          recycler, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
