/*
 * Gives typed, final references to the views of the fragment_migration_transmitting layout, whose
 * root is a CardView. Both inflate overloads build the view tree and hand its root to bind. bind
 * looks up seven children by id in a fixed order and constructs the binding only when every one is
 * found; the first absent id ends the search and is reported in a NullPointerException. Nothing is
 * cached between calls, so each inflate or bind returns a new instance over its own views.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class FragmentMigrationTransmittingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressPercent;

  @NonNull
  public final TextView progressValue;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private FragmentMigrationTransmittingBinding(@NonNull CardView rootView, @NonNull TextView caption,
      @NonNull TextView headline, @NonNull ProgressBar progress,
      @NonNull TextView progressPercent, @NonNull TextView progressValue,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.caption = caption;
    this.headline = headline;
    this.progress = progress;
    this.progressPercent = progressPercent;
    this.progressValue = progressValue;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMigrationTransmittingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMigrationTransmittingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; parent only supplies layout parameters. Attaching
    // happens below instead, so attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_migration_transmitting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMigrationTransmittingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that failed;
    // if caption and title were both absent, caption is reported because it is checked first.
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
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

      // The cast throws ClassCastException when rootView is not a CardView, such as a root taken
      // from a different layout.
      return new FragmentMigrationTransmittingBinding((CardView) rootView, caption, headline,
          progress, progressPercent, progressValue, subtitle, title);
    }
    // Builds the message from a name such as "io.zalvaro.blaze:id/caption".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
