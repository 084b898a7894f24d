/*
 * Binds the item_ipc_unknown_system_assistant layout, whose FrameLayout root has no children
 * looked up by ID, so the binding holds only that root. bind does a null check and a cast; inflate
 * inflates, optionally adds the root to the parent, then calls bind.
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

public final class ItemIpcUnknownSystemAssistantBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemIpcUnknownSystemAssistantBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIpcUnknownSystemAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIpcUnknownSystemAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ipc_unknown_system_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIpcUnknownSystemAssistantBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation bind does; a null root throws
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new ItemIpcUnknownSystemAssistantBinding((FrameLayout) rootView);
  }
}
