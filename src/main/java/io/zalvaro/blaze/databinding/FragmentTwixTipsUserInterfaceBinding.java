/*
 * Gives typed access to the fragment_twix_tips_user_interface layout: a LinearLayout root with a
 * back image button and a description text. inflate() inflates the layout unattached, optionally
 * adds it to a parent, and passes the root to bind(). bind() finds both views in order and throws
 * on the first one that is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

/**
 * Holds the views of the fragment_twix_tips_user_interface layout. Every field is required: bind() fails if any
 * view is absent.
 */
public final class FragmentTwixTipsUserInterfaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final TextView description;

  private FragmentTwixTipsUserInterfaceBinding(@NonNull LinearLayout rootView, @NonNull ImageButton actionBack, @NonNull TextView description) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwixTipsUserInterfaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout params are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwixTipsUserInterfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind() expects.
    View root = inflater.inflate(R.layout.fragment_twix_tips_user_interface, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwixTipsUserInterfaceBinding bind(@NonNull View rootView) {
    int id;
    // id is kept outside the block so that the failing id survives the break.
    missingId: {
      id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      return new FragmentTwixTipsUserInterfaceBinding((LinearLayout) rootView, actionBack, description);
    }
    // Example: if action_back exists but description does not, id equals R.id.description here and
    // the message ends in id/description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
