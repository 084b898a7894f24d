/*
 * Gives typed access to the views of the dialog_shutdown layout: a FrameLayout root with cancel
 * and shutdown buttons, a progress bar, and title and subtitle texts. inflate() inflates the
 * layout without attaching it, optionally adds it to a parent, and hands the root to bind().
 * bind() resolves the five views in a fixed order and stops at the first one that is absent, so a
 * returned instance always carries all five.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

/**
 * Holds the views of the dialog_shutdown layout. Every field is required: bind() fails if any
 * view is absent.
 */
public final class DialogShutdownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button actionCancel;

  @NonNull
  public final Button actionShutdown;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private DialogShutdownBinding(@NonNull FrameLayout rootView, @NonNull Button actionCancel, @NonNull Button actionShutdown, @NonNull ProgressBar progress, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionShutdown = actionShutdown;
    this.progress = progress;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShutdownBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShutdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the returned view as the layout root rather than the parent, which
    // bind() relies on; attaching is handled separately below.
    View root = inflater.inflate(R.layout.dialog_shutdown, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShutdownBinding bind(@NonNull View rootView) {
    int id;
    // id lives outside the labeled block so that the throw below can name whichever lookup failed.
    missingId: {
      id = R.id.action_cancel;
      Button actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.action_shutdown;
      Button actionShutdown = ViewBindings.findChildViewById(rootView, id);
      if (actionShutdown == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new DialogShutdownBinding((FrameLayout) rootView, actionCancel, actionShutdown, progress, subtitle, title);
    }
    // Example: if both buttons are found but progress is missing, id is R.id.progress here,
    // subtitle and title are never searched, and the message ends in id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
