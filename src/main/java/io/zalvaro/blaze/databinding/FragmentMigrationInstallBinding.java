/*
 * Collects the views of the migration install layout, rooted in a CardView, in one object with
 * typed final fields. bind looks up seven child views in a fixed order and throws, naming the
 * first one absent; otherwise it casts the root to CardView and passes all views to the private
 * constructor. Both inflate overloads create the hierarchy and end in bind.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class FragmentMigrationInstallBinding implements ViewBinding {
  /**
   * The CardView root, returned by getRoot; constraintLayout is a separate view found below it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView headline;

  /**
   * A ProgressBar here, while the download binding types the same R.id.progress as a FrameLayout;
   * each binding searches only its own root, so the types do not clash.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressPercent;

  @NonNull
  public final TextView progressValue;

  @NonNull
  public final FrameLayout quoteContainer;

  private FragmentMigrationInstallBinding(@NonNull CardView rootView, @NonNull TextView caption,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView headline,
      @NonNull ProgressBar progress, @NonNull TextView progressPercent,
      @NonNull TextView progressValue, @NonNull FrameLayout quoteContainer) {
    this.rootView = rootView;
    this.caption = caption;
    this.constraintLayout = constraintLayout;
    this.headline = headline;
    this.progress = progress;
    this.progressPercent = progressPercent;
    this.progressValue = progressValue;
    this.quoteContainer = quoteContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMigrationInstallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root has no layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMigrationInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params; attaching waits for the flag check below.
    View root = inflater.inflate(R.layout.fragment_migration_install, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMigrationInstallBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null; with headline and quote_container
      // both missing, the message names headline.
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_percent;
      TextView progressPercent = ViewBindings.findChildViewById(rootView, id);
      if (progressPercent == null) {
        break missingId;
      }

      id = R.id.progress_value;
      TextView progressValue = ViewBindings.findChildViewById(rootView, id);
      if (progressValue == null) {
        break missingId;
      }

      id = R.id.quote_container;
      FrameLayout quoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (quoteContainer == null) {
        break missingId;
      }

      // A root other than CardView throws ClassCastException here once all children are found.
      return new FragmentMigrationInstallBinding((CardView) rootView, caption, constraintLayout,
          headline, progress, progressPercent, progressValue, quoteContainer);
    }
    // getResourceName turns the saved numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
