/*
 * Gives typed access to the progress bar and message of the fragment_loading_light layout.
 * inflate() creates the views from the layout resource and hands the root to bind(). bind()
 * resolves each required child by ID and builds the binding only when all of them are found.
 * Callers may bind an already inflated root themselves, and the binding holds those same view
 * objects for its whole life.
 */
package io.zalvaro.bigwilliestyle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import fr.castorflex.android.circularprogressbar.CircularProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.bigwilliestyle.R;

/**
 * Holds the views of the fragment_loading_light layout. Every field is required: bind() fails if any
 * view is absent.
 */
public final class FragmentLoadingLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressBar progress;

  @NonNull
  public final TextView message;

  private FragmentLoadingLightBinding(@NonNull LinearLayout rootView, @NonNull CircularProgressBar progress, @NonNull TextView message) {
    this.rootView = rootView;
    this.progress = progress;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadingLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadingLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the new root the parent's layout params
    // without adding it. Adding happens only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_loading_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadingLightBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. id is reassigned before each one, so
    // the thrown message carries the resource name of exactly that view, for example the name of
    // R.id.message when only that view is absent.
    missingId: {
      id = R.id.progress;
      CircularProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with any other root type fails here with a
      // ClassCastException.
      return new FragmentLoadingLightBinding((LinearLayout) rootView, progress, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
