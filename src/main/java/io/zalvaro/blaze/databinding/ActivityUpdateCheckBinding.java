package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

/**
 * Holds the views of the activity_update_check layout. Every field is required: bind() fails if any
 * view is absent.
 */
public final class ActivityUpdateCheckBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView progressComplete;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after all five lookups succeed.
   */
  private ActivityUpdateCheckBinding(@NonNull FrameLayout rootView, @NonNull ImageView actionBack, @NonNull LinearLayout content, @NonNull ProgressBar progress, @NonNull ImageView progressComplete, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.content = content;
    this.progress = progress;
    this.progressComplete = progressComplete;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false; the addView
    // below attaches it when asked, and needs parent to be non-null then.
    View root = inflater.inflate(R.layout.activity_update_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here action_back is bound as an ImageView; the lookup result is cast at the assignment, so
      // a view of an unrelated class under this id throws ClassCastException instead of breaking
      // to the error path.
      id = R.id.action_back;
      ImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // progress and progress_complete are separate ids with separate views; with progress present
      // and progress_complete absent, id is R.id.progress_complete at the break and title is not
      // searched.
      id = R.id.progress_complete;
      ImageView progressComplete = ViewBindings.findChildViewById(rootView, id);
      if (progressComplete == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ActivityUpdateCheckBinding((FrameLayout) rootView, actionBack, content, progress, progressComplete, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
