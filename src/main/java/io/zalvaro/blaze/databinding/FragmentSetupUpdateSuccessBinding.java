/*
 * Binds the fragment_setup_update_success layout: a ConstraintLayout root with a Button, a
 * LinearLayout, an ImageView and two TextViews. inflate creates the tree and passes it to bind,
 * and bind can also be called on a root inflated elsewhere. bind finds all five children before
 * building the instance, so the public fields can be used without null checks.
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

public final class FragmentSetupUpdateSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionNext;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView success;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so the only route to an instance is bind, which has already found
   * every argument.
   */
  private FragmentSetupUpdateSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionNext, @NonNull LinearLayout linearLayout, @NonNull TextView subtitle,
      @NonNull ImageView success, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionNext = actionNext;
    this.linearLayout = linearLayout;
    this.subtitle = subtitle;
    this.success = success;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupUpdateSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to create layout params for the
    // root. The root gets none until it is attached somewhere else.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupUpdateSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, and attachment is done by addView below. A true
    // attachToParent with a null parent therefore fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_setup_update_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupUpdateSuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is set before each lookup, so on a break it still identifies the view that was being
      // searched.
      id = R.id.action_next;
      Button actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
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

      id = R.id.success;
      ImageView success = ViewBindings.findChildViewById(rootView, id);
      if (success == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all five children are found. A root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      return new FragmentSetupUpdateSuccessBinding((ConstraintLayout) rootView, actionNext,
          linearLayout, subtitle, success, title);
    }
    // Only the first missing view is reported. If action_next and title are both absent, the
    // message reads Missing required view with ID: followed by the package:id/action_next name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
