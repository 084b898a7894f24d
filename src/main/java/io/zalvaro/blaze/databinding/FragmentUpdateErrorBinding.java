/*
 * Gives typed access to the fragment_update_error layout, a LinearLayout root with a single
 * required next button. inflate() inflates the layout and hands its root to bind(), which either
 * wraps the root and button or throws if the button is absent.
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
 * Holds the views of the fragment_update_error layout. Every field is required: bind() fails if any
 * view is absent.
 */
public final class FragmentUpdateErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionNext;

  private FragmentUpdateErrorBinding(@NonNull LinearLayout rootView, @NonNull Button actionNext) {
    this.rootView = rootView;
    this.actionNext = actionNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; adding to the parent is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_update_error, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateErrorBinding bind(@NonNull View rootView) {
    int id;
    // A break can only come from the action_next lookup, so id then holds R.id.action_next.
    missingId: {
      id = R.id.action_next;
      Button actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      return new FragmentUpdateErrorBinding((LinearLayout) rootView, actionNext);
    }
    // getResourceName turns the int id into a readable package:id/action_next name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
