/*
 * Binds the activity_ipc_troubleshoot layout, whose root is itself a FrameLayout exposed as
 * container. inflate() builds the view tree and bind() wraps it, so getRoot() and container both
 * point at the same view.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.zalvaro.blaze.R;

public final class ActivityIpcTroubleshootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ActivityIpcTroubleshootBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIpcTroubleshootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIpcTroubleshootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind() always sees the layout root. Attaching is done
    // separately below, only when requested.
    View root = inflater.inflate(R.layout.activity_ipc_troubleshoot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIpcTroubleshootBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" instead of failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed, but the root must be a FrameLayout, otherwise the cast throws
    // ClassCastException.
    FrameLayout container = (FrameLayout) rootView;

    return new ActivityIpcTroubleshootBinding((FrameLayout) rootView, container);
  }
}
