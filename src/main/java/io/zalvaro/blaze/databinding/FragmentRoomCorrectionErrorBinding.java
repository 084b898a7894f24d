/*
 * Binds the fragment_room_correction_error layout, whose LinearLayout root carries two Button
 * children, retry and skip. inflate builds the tree and calls bind, which looks up action_retry
 * and then action_skip. The binding is built only when both are present; otherwise bind throws a
 * NullPointerException with the missing id's resource name.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class FragmentRoomCorrectionErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionRetry;

  @NonNull
  public final Button actionSkip;

  private FragmentRoomCorrectionErrorBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionRetry, @NonNull Button actionSkip) {
    this.rootView = rootView;
    this.actionRetry = actionRetry;
    this.actionSkip = actionSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomCorrectionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root gets no layout parameters from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomCorrectionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the return value the layout root; the addView below attaches it
    // when requested.
    View root = inflater.inflate(R.layout.fragment_room_correction_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomCorrectionErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.action_retry;
      Button actionRetry = ViewBindings.findChildViewById(rootView, id);
      if (actionRetry == null) {
        break missingId;
      }

      id = R.id.action_skip;
      Button actionSkip = ViewBindings.findChildViewById(rootView, id);
      if (actionSkip == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new FragmentRoomCorrectionErrorBinding((LinearLayout) rootView, actionRetry,
          actionSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
