/*
 * Gives typed access to the fragment_update_success layout, a LinearLayout root with a single
 * required done button. inflate() inflates the layout and passes its root to bind(), which returns
 * an instance holding the root and the button, or throws if the button cannot be found.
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

/**
 * Holds the views of the fragment_update_success layout. Every field is required: bind() fails if any
 * view is absent.
 */
public final class FragmentUpdateSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionDone;

  private FragmentUpdateSuccessBinding(@NonNull LinearLayout rootView, @NonNull Button actionDone) {
    this.rootView = rootView;
    this.actionDone = actionDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; a non-null parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_update_success, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateSuccessBinding bind(@NonNull View rootView) {
    int id;
    // A break can only come from the action_done lookup, leaving id at R.id.action_done.
    missingId: {
      id = R.id.action_done;
      Button actionDone = ViewBindings.findChildViewById(rootView, id);
      if (actionDone == null) {
        break missingId;
      }

      return new FragmentUpdateSuccessBinding((LinearLayout) rootView, actionDone);
    }
    // Converts the failing numeric id into its resource name, ending in id/action_done, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
