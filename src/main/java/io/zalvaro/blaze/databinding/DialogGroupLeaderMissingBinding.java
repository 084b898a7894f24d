/*
 * Gives typed access to the views of the dialog_group_leader_missing layout: a FrameLayout root
 * that holds a dismiss button, a card and a dismiss background view. Both inflate() overloads end
 * in bind(), which looks the three views up by id in a fixed order. It either returns an instance
 * holding all of them or throws. Callers with an already inflated root call bind() directly.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

/**
 * Holds the views of the dialog_group_leader_missing layout. Every field is required: bind() fails if any
 * view is absent.
 */
public final class DialogGroupLeaderMissingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button actionDismiss;

  @NonNull
  public final CardView card;

  @NonNull
  public final View dismissBackground;

  private DialogGroupLeaderMissingBinding(@NonNull FrameLayout rootView, @NonNull Button actionDismiss, @NonNull CardView card, @NonNull View dismissBackground) {
    this.rootView = rootView;
    this.actionDismiss = actionDismiss;
    this.card = card;
    this.dismissBackground = dismissBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupLeaderMissingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupLeaderMissingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root, which bind()
    // needs. A non-null parent still sets the root's layout params, and attaching is done by hand
    // just below.
    View root = inflater.inflate(R.layout.dialog_group_leader_missing, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupLeaderMissingBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup returned null.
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
      View dismissBackground = ViewBindings.findChildViewById(rootView, id);
      if (dismissBackground == null) {
        break missingId;
      }

      return new DialogGroupLeaderMissingBinding((FrameLayout) rootView, actionDismiss, card, dismissBackground);
    }
    // Example: if action_dismiss is found but card is not, the block exits with id equal to
    // R.id.card, dismiss_background is never looked up, and the message ends in id/card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
