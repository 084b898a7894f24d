/*
 * Collects the views of the migration download layout in one object with typed final fields. bind
 * looks up five child views in a fixed order, throws for the first one absent and casts the root
 * to ConstraintLayout; both inflate overloads end in bind.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.view.BlazeProgressBar;

public final class FragmentMigrationDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout distinct from progressBar; the two are looked up separately by their own ids.
   */
  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final BlazeProgressBar progressBar;

  @NonNull
  public final TextView progressValue;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private FragmentMigrationDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout progress, @NonNull BlazeProgressBar progressBar,
      @NonNull TextView progressValue, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.progress = progress;
    this.progressBar = progressBar;
    this.progressValue = progressValue;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMigrationDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: nothing is attached and the root gets no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMigrationDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_migration_download, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, as addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMigrationDownloadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Order matters only for the error: with progress and title both missing, id still holds
      // progress when the block is left.
      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The lookup's result is assigned to BlazeProgressBar; a view of another class under
      // progress_bar throws ClassCastException here.
      BlazeProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_value;
      TextView progressValue = ViewBindings.findChildViewById(rootView, id);
      if (progressValue == null) {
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

      // A root other than ConstraintLayout throws ClassCastException here, after every child was
      // found.
      return new FragmentMigrationDownloadBinding((ConstraintLayout) rootView, progress,
          progressBar, progressValue, subtitle, title);
    }
    // getResourceName gives the qualified name of the saved id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
