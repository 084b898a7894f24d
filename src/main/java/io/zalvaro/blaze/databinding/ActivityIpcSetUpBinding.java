/*
 * Binds the IPC set-up activity layout: a FrameLayout root with two FrameLayout children,
 * container and permissionContainer. inflate creates the layout unattached, optionally adds it to
 * a parent, and calls bind. bind finds both children and fails with a NullPointerException naming
 * the first one that is missing.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class ActivityIpcSetUpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Unlike in the Chromecast and Diablo tips bindings, container here is a child found by ID, not
   * the root view itself.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout permissionContainer;

  private ActivityIpcSetUpBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout permissionContainer) {
    this.rootView = rootView;
    this.container = container;
    this.permissionContainer = permissionContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIpcSetUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIpcSetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ipc_set_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIpcSetUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is looked up first, so if both children are missing the error names container.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.permission_container;
      FrameLayout permissionContainer = ViewBindings.findChildViewById(rootView, id);
      if (permissionContainer == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityIpcSetUpBinding((FrameLayout) rootView, container, permissionContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
