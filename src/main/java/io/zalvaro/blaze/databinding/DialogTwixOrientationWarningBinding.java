/*
 * Wraps an inflated dialog layout whose root is a ConstraintLayout and gives typed access to six
 * of its child views. Callers can inflate the layout with either inflate method, both of which end
 * in bind, or they can pass an already inflated view straight to bind. bind resolves every child
 * ID once, so reading a field later needs no tree search. It builds an instance only when all six
 * views are present.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class DialogTwixOrientationWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once, so the binding always refers to the views of one
   * inflated tree.
   */
  @NonNull
  public final Button actionDismiss;

  @NonNull
  public final CardView card;

  @NonNull
  public final FrameLayout dismissBackground;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogTwixOrientationWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionDismiss, @NonNull CardView card,
      @NonNull FrameLayout dismissBackground, @NonNull ImageView picture,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionDismiss = actionDismiss;
    this.card = card;
    this.dismissBackground = dismissBackground;
    this.picture = picture;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwixOrientationWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a container and
    // stays detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwixOrientationWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // instead of this layout's root. The parent is still passed so that its layout parameters can
    // be applied to the root.
    View root = inflater.inflate(R.layout.dialog_twix_orientation_warning, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwixOrientationWarningBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id holding the first
    // missing view's ID. If both card and title are absent, the error names card.
    missingId: {
      id = R.id.action_dismiss;
      Button actionDismiss = ViewBindings.findChildViewById(rootView, id);
      if (actionDismiss == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.dismiss_background;
      FrameLayout dismissBackground = ViewBindings.findChildViewById(rootView, id);
      if (dismissBackground == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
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

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new DialogTwixOrientationWarningBinding((ConstraintLayout) rootView, actionDismiss,
          card, dismissBackground, picture, subtitle, title);
    }
    // Turns the numeric ID into its package:type/entry name so that the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
