/*
 * Binds the views of the fragment_setup_update_error layout, rooted in a ConstraintLayout, to
 * typed, non-null fields. inflate creates the layout and calls bind. bind looks up five child ids
 * and builds the binding only when all are found; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class FragmentSetupUpdateErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionNext;

  @NonNull
  public final ImageView error;

  /**
   * A child found by the id named linearLayout. It is not the root, which is the ConstraintLayout
   * held in rootView.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, once every view has been found.
   */
  private FragmentSetupUpdateErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionNext, @NonNull ImageView error, @NonNull LinearLayout linearLayout,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionNext = actionNext;
    this.error = error;
    this.linearLayout = linearLayout;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupUpdateErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root without LayoutParams and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupUpdateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root. A true attachToParent is handled by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_setup_update_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupUpdateErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run alphabetically, and id records each one so that the failure path can name the
      // first absent view.
      id = R.id.action_next;
      Button actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.error;
      ImageView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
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

      // Reached only when all five lookups have succeeded. rootView must be a ConstraintLayout, or
      // this cast throws.
      return new FragmentSetupUpdateErrorBinding((ConstraintLayout) rootView, actionNext, error,
          linearLayout, subtitle, title);
    }
    // Resolves the id to its resource name. A missing error view, for example, gives a message
    // ending in "id/error".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
